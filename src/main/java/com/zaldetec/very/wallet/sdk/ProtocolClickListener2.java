/*
 * Opens the protocol screen with the argument "4" from the add-bank activity's current activity;
 * the constructor argument is not kept.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class ProtocolClickListener2
  implements View.OnClickListener
{
  ProtocolClickListener2(SDKAddBankActivity addBankActivity)
  {
  }

  public final void onClick(View view)
  {
	  SDKProtocolActivity.start(SDKAddBankActivity.currentActivity, "4");
  }
}
