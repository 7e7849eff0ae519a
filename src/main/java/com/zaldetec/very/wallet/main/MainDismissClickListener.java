/*
 * Closes MainActivity's updateDialog on click; the field must be set before this fires, or dismiss
 * throws a NullPointerException.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class MainDismissClickListener
	implements View.OnClickListener
{

	@Override
	public final void onClick(View v)
	{
		activity.updateDialog.dismiss();
	}

	final MainActivity activity;

	MainDismissClickListener(MainActivity mainactivity)
	{
		activity = mainactivity;
	}
}
