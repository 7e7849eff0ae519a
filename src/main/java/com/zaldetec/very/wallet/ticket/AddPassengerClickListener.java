/*
 * Opens the add-passenger screen from the bill detail screen as a result request with code 3000.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;

final class AddPassengerClickListener implements View.OnClickListener {

  AddPassengerClickListener(AirBillDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    // The source context is the static currentActivity, not the stored activity field.
    intent.setClass(AirBillDetailActivity.currentActivity, 
        AirAddPassengerActivity.class);
    activity.startActivityForResult(intent, 3000);
  }
  
  final AirBillDetailActivity activity;
  
}
