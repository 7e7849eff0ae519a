package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.usersetting.QuickPayBindActivity;

import java.util.List;

/**
 * what 0 shows the error text, what 1 rebuilds the payment type list; what 5 opens quick-pay
 * binding with the received URL.
 */
final class PayTypeSelectHandler extends Handler {
   final PayTypeSelectAcivity activity;

   PayTypeSelectHandler(PayTypeSelectAcivity activity) {
      this.activity = activity;
   }

   public final void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         // Network and server errors of the card list (1049) and the card authorization (1075).
         this.activity.showToast(message.obj.toString());
         return;
      case 1:
         // The balance entry is always re-added first, so it stays at position 0 after each
         // reload.
         this.activity.cardList.clear();
         PayTypeSelectAcivity.addBalanceOption(this.activity.cardList);
         if(MyApplication.quickPayEnabled) {
            // Cards are added only with quickPayEnabled set; otherwise only the balance entry is listed.
            this.activity.cardList.addAll((List)message.obj);
            this.activity.addAddCardOption();
         }

         this.activity.payTypeAdapter.notifyDataSetChanged();
         return;
      case 5:
         Object obj = message.obj;
         String bindUrl = (String)message.obj;
         Intent intent = new Intent();
         // Uses the static currentActivity as context, so it must be set before this message
         // arrives.
         intent.setClass(PayTypeSelectAcivity.currentActivity, QuickPayBindActivity.class);
         intent.putExtra("BindUrl", bindUrl);
         this.activity.startActivity(intent);
      default:
      }
   }
}
