/*
 * Removes one passenger, given as its info map and row view, from the shared
 * MyApplication.passengerList and from the bill detail screen, then refreshes passengers and
 * prices.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

import java.util.HashMap;

final class RemovePassengerClickListener implements View.OnClickListener {

  RemovePassengerClickListener(AirBillDetailActivity activity, HashMap passengerInfo, View passengerView) {
    this.activity = activity;
    this.passengerInfo = passengerInfo;
    this.passengerView = passengerView;
  }

  @Override
  public void onClick(View v) {
    MyApplication.passengerList.remove(passengerInfo);
    activity.personListLayout.removeView(passengerView);
    // List and view are removed first, so both refreshes see the smaller list.
    activity.refreshPassengers(false);
    activity.refreshPriceDetail();
  }

  final AirBillDetailActivity activity;
  /**
   * Raw HashMap kept as passed; it is the value removed from the shared list.
   */
  private final HashMap passengerInfo;
  private final View passengerView;
  
}
