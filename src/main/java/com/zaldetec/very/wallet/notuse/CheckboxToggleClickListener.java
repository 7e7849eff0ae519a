/*
 * Toggles the step-one screen's checkbox by flipping activity.checked and swapping the icon to
 * match, so the flag and the image stay in step.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * 切换复选框的选中状态
 */
final class CheckboxToggleClickListener implements View.OnClickListener {
	
	final LivingPayStep1Activity activity;
	
	CheckboxToggleClickListener(LivingPayStep1Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the flag is read to decide the new state, so the icon's initial image must agree
		// with the activity's initial checked value.
		if (activity.checked) {
			activity.checkIcon.setImageResource(R.drawable.checkbox_unchecked);
            activity.checked = false;
        } else {
        	 activity.checkIcon.setImageResource(R.drawable.checkbox_checked);
             activity.checked = true;
        }
	}

}
