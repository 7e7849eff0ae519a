/*
 * Toggles the pay-type screen's shared isAgreed flag on each click and keeps the check icon and
 * confirm button in step with it. Agreed shows the checked icon and a clickable button with white
 * text, while not agreed shows the unchecked icon and a button that can't be clicked.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zaldetec.very.wallet.R;

class AgreementCheckToggleListener implements View.OnClickListener {
	final SDKPayTypeSelectAcivity activity;
	private final ImageView checkIcon;
	private final Button confirmButton;

	AgreementCheckToggleListener(SDKPayTypeSelectAcivity sdkPayTypeSelectAcivity,
			ImageView imageview, Button button) {

		activity = sdkPayTypeSelectAcivity;
		checkIcon = imageview;
		confirmButton = button;
	}

	public void onClick(View v) {
		
		// The flag is read before it is flipped, so each branch sets the opposite of the current
		// state.
		if (activity.isAgreed) {
			checkIcon.setImageResource(R.drawable.icon_nocheck);
			confirmButton.setClickable(false);
			confirmButton.setTextColor(activity.getResources().getColor(R.color.textcolor3));
			activity.isAgreed = false;
		} else {
			checkIcon.setImageResource(R.drawable.icon_check);
			confirmButton.setClickable(true);
			confirmButton.setTextColor(activity.getResources().getColor(R.color.white));
			activity.isAgreed = true;
		}

	}

}
