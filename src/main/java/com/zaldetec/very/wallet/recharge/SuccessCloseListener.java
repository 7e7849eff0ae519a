/*
 * Click listener for the success screen's left button; it closes the given SuccessActivity by
 * calling finish.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

final class SuccessCloseListener implements View.OnClickListener {
	  // 父Activity
	  final SuccessActivity activity;

	SuccessCloseListener(final SuccessActivity paramSuccessActivity) {
		activity = paramSuccessActivity;	
	}
	
	  @Override
	  public final void onClick(final View paramView)
	  {
	    activity.finish();
	  }
	}
