/*
 * Toggles agreement to the quick pay terms. Each tap flips activity.quickPayChecked and sets the
 * tick icon, the button's clickability and the button's text color to match.
 * BankCardPayClickListener reads the flag before it requests payment authorization.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zaldetec.very.wallet.R;

final class BankCardAgreeToggleListener implements View.OnClickListener {
	final BankCardCenterActivity activity;
	private final ImageView imageView;
	private final Button button;

	BankCardAgreeToggleListener(BankCardCenterActivity activity,
			ImageView imageView, Button button) {
		this.activity = activity;
		this.imageView = imageView;
		this.button = button;
	}

	@Override
	public void onClick(View paramView) {
		// The old value picks the branch. When it is true, the tap turns everything off and
		// returns early. When it is false, the tap turns everything on.
		if (activity.quickPayChecked) {
			imageView.setImageResource(R.drawable.icon_nocheck);
			button.setClickable(false);
			button.setTextColor(activity.getResources().getColor(
					R.color.textcolor3));
			activity.quickPayChecked = false;
			return;
		}
		imageView.setImageResource(R.drawable.icon_check);
		button.setClickable(true);
		button.setTextColor(activity.getResources().getColor(
				R.color.white));
		activity.quickPayChecked = true;
	}
}
