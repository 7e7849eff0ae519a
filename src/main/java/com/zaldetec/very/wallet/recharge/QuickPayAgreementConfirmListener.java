/*
 * Confirm button of the quick pay dialog, which sends the authorization request with the stored
 * remark only when the agreement box is ticked.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

final class QuickPayAgreementConfirmListener implements View.OnClickListener {
   final PayTypeSelectAcivity activity;

   QuickPayAgreementConfirmListener(PayTypeSelectAcivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      if(!this.activity.agreementChecked) {
         // With the box unticked the dialog stays open, so the user can tick it and confirm again.
         this.activity.showToast("请阅读并同意示例应用借记卡快捷支付（代扣）服务协议");
      } else {
         PayTypeSelectAcivity.requestCcbAuth(this.activity, this.activity.remark);
         this.activity.quickPayDialog.dismiss();
      }
   }
}
