/*
 * Confirm button of the MainActivity update dialog. It opens activity.updateInfo as a URI with
 * ACTION_VIEW, and it only dismisses the dialog when the update is optional.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "更新": opens the download address from the version reply (updateInfo, the "url" field) in a
 * browser. A forced update (forceUpdate 1) keeps its dialog, so the app stays blocked.
 */
final class UpdateConfirmClickListener implements View.OnClickListener {
	final MainActivity activity;

	UpdateConfirmClickListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	@Override
	public final void onClick(View v) {
		// Any forceUpdate value other than 1, 0 included, counts as optional. The browser is
		// launched in both cases.
		if (activity.forceUpdate != 1) {
			activity.updateDialog.dismiss();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.updateInfo));
		activity.startActivity(intent);
	}
}
