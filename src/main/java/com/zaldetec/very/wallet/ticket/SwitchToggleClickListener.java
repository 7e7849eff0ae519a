/*
 * Toggles the pay screen's enabled flag and swaps the switch icon to match; CardPayClickListener
 * sends the card check only while enabled is true.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class SwitchToggleClickListener implements View.OnClickListener {

  SwitchToggleClickListener(AirBillPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.enabled) {
      activity.enabled = false;
      activity.useSwitch.setImageResource(R.drawable.icon_switch_close);
    } else {
      activity.enabled = true;
      activity.useSwitch.setImageResource(R.drawable.icon_switch_open);
    }
    
  }
  
  final AirBillPayActivity activity;
  
}
