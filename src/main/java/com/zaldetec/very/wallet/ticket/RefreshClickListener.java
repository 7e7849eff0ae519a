package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

  RefreshClickListener(AirBillDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Refresh is done by calling getMacAddress again.
    activity.getMacAddress();
    
  }
  
  final AirBillDetailActivity activity;
  
}
