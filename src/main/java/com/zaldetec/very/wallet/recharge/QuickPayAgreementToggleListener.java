/*
 * Flips the activity's agreementChecked flag on each tap and swaps the given check icon to match,
 * and the confirm listener reads that flag.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;
import android.widget.ImageView;

import com.zaldetec.very.wallet.R;

final class QuickPayAgreementToggleListener implements View.OnClickListener {
   final PayTypeSelectAcivity activity;
   /**
    * The icon view comes from the creator, so the listener updates that view directly and does not
    * look it up.
    */
   private final ImageView checkIcon;

   QuickPayAgreementToggleListener(PayTypeSelectAcivity activity, ImageView checkIcon) {
      this.activity = activity;
      this.checkIcon = checkIcon;
   }

   public final void onClick(View view) {
      if(this.activity.agreementChecked) {
         this.checkIcon.setImageResource(R.drawable.icon_nocheck);
         this.activity.agreementChecked = false;
      } else {
         this.checkIcon.setImageResource(R.drawable.icon_check);
         this.activity.agreementChecked = true;
      }
   }
}
