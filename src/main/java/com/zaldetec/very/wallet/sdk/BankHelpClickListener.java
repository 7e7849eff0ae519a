/*
 * Click handler that opens CommonDialog's cancel-pay dialog over the add-bank activity whenever
 * its view is clicked.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class BankHelpClickListener implements View.OnClickListener {
  final SDKAddBankActivity activity;

  BankHelpClickListener(SDKAddBankActivity addBankActivity) {
    activity = addBankActivity;
  }

  @Override
  public final void onClick(View view) {
	  CommonDialog.showCancelPayDialog(activity);
  }
}
