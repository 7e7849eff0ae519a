/*
 * Handles taps in the payment type list using the tapped CardInfo's cardType, grantStatus and
 * canGrant. A tap can end the screen with result 33338 or 33339, show a toast, open card adding,
 * or open the quick pay agreement dialog before authorization.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.CardInfo;
import com.zaldetec.very.wallet.usersetting.AddBankCardActivity;

final class PayTypeCardClickListener implements AdapterView.OnItemClickListener {
   final PayTypeSelectAcivity activity;

   PayTypeCardClickListener(PayTypeSelectAcivity activity) {
      this.activity = activity;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      CardInfo info = (CardInfo)this.activity.cardList.get(position);
      String cardType = info.cardType;
      // The cardType checks run first, so an entry of type "00", "03" or "11" never reaches the
      // grant checks.
      if(cardType.equals("00")) {
         this.activity.setResult(33338);
         this.activity.finish();
      } else if(cardType.equals("03")) {
         this.activity.showToast("暂不支持单位宝支付，请选择其他支付方式");
      } else if(cardType.equals("11")) {
         AddBankCardActivity.start(this.activity);
      } else if(!info.grantStatus.equals("1")) {
         if(info.canGrant.equals("1")) {
            this.activity.remark = info.bak_seq;
            PayTypeSelectAcivity.showQuickPayDialog(this.activity);
         } else {
            this.activity.showToast("该卡暂不支持快捷支付");
         }
      } else {
         // A granted card returns result 33339 with its number, last digits, bank name and type as
         // extras.
         String cardNumber = ((CardInfo)this.activity.cardList.get(position)).cardNumber;
         Intent intent = new Intent();
         intent.putExtra("cardNum", cardNumber);
         intent.putExtra("endNum", ((CardInfo)this.activity.cardList.get(position)).endNumber);
         intent.putExtra("bankName", ((CardInfo)this.activity.cardList.get(position)).bankName);
         intent.putExtra("cardType", ((CardInfo)this.activity.cardList.get(position)).cardType);
         this.activity.setResult(33339, intent);
         this.activity.finish();
      }
   }
}
