/*
 * Click handler that closes the particular PopupWindow given to its constructor, rather than a
 * popup field of the activity.
 */
package com.zaldetec.very.wallet;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissListener implements View.OnClickListener {
	private final PopupWindow popupWindow;
	final ForgotActivity activity;

	PopupDismissListener(ForgotActivity forgotActivity, PopupWindow popupWindow) {
		this.activity = forgotActivity;
		this.popupWindow = popupWindow;
	}

	public final void onClick(View view) {
		this.popupWindow.dismiss();
	}
}
