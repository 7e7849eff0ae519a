/*
 * Toggles agreement acceptance on the add-bank screen. Each click flips the activity's shared
 * enabled flag. It also updates the check icon and the next button's clickability and text colour,
 * so all three always show the same state.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class AgreementToggleListener implements View.OnClickListener {
  final SDKAddBankActivity activity;

  AgreementToggleListener(SDKAddBankActivity addBankActivity) {
    activity = addBankActivity;
  }

  @Override
  public final void onClick(View view) {
    // While accepted, a click withdraws acceptance. The submit listener also refuses to continue
    // while enabled is false.
    if (activity.enabled) {
      activity.agreementIcon.setImageResource(R.drawable.icon_nocheck);
      activity.nextButton.setClickable(false);
      activity.nextButton.setTextColor(activity.getResources().getColor(R.color.textcolor3));
      activity.enabled = false;
    } else {
      activity.agreementIcon.setImageResource(R.drawable.icon_check);
      activity.nextButton.setClickable(true);
      activity.nextButton.setTextColor(activity.getResources().getColor(R.color.white));
      activity.enabled = true;
    }
  }
}
