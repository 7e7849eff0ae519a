/*
 * Acts on the message codes that MainActivityRequestCallback sends. Code 1 stores message.obj's
 * text as "user_surplus" in PennyPrefs, code 2 opens the update dialog, and every other code,
 * including the 0 used for errors, is ignored.
 */
package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class MainActivityHandler extends Handler
{

	MainActivityHandler(MainActivity mainactivity)
	{
		activity = mainactivity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what) {
		case 1:
			PennyPrefs.putString(MainActivity.currentActivity, "user_surplus", message.obj.toString());
			break;
		case 2:
			MainActivity.showUpdateDialog(activity);
			break;
		default:
			break;
		}
	}

	final MainActivity activity;
}
