/*
 * Forwards a click on the bill detail screen to the activity's refreshPriceDetail and holds no
 * state of its own.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

  RefreshClickListener(AirBillDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Shows or hides the price breakdown.
    activity.refreshPriceDetail();
    
  }
  
  final AirBillDetailActivity activity;
  
}
