/*
 * Agreement checkbox handler for the phone recharge screen: each tap flips canSubmit and keeps the
 * check icon, the submit button's clickability and its text color in step with it.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class RechargeAgreementToggleListener implements View.OnClickListener {
   final NewPhoneRechargeActivity activity;

   RechargeAgreementToggleListener(NewPhoneRechargeActivity activity) {
      this.activity = activity;
   }

   public final void onClick(View view) {
      // Unticking makes the button unclickable with textcolor3 text, and ticking makes it
      // clickable with white text, so the button state always follows canSubmit.
      if(this.activity.canSubmit) {
         this.activity.agreementButton.setImageResource(R.drawable.icon_nocheck);
         this.activity.submitButton.setClickable(false);
         this.activity.submitButton.setTextColor(this.activity.getResources().getColor(R.color.textcolor3));
         this.activity.canSubmit = false;
      } else {
         this.activity.agreementButton.setImageResource(R.drawable.icon_check);
         this.activity.submitButton.setClickable(true);
         this.activity.submitButton.setTextColor(this.activity.getResources().getColor(R.color.white));
         this.activity.canSubmit = true;
      }

   }
}
