/*
 * Checks its radio button on any touch event and tells the RadioGroup through checkButton.
 * Returning true consumes the touch, so the button's own touch handling does not run.
 */
package com.zaldetec.very.wallet.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

final class RadioButtonTouchListener implements View.OnTouchListener {
	final RadioGroup group;
	private final RadioButton rButton;

	RadioButtonTouchListener(RadioGroup group, RadioButton rb) {
		this.group = group;
		this.rButton = rb;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		rButton.setChecked(true);
		RadioGroup.checkButton(group, rButton);
		if (group.onRadioSelectListener != null) {
			OnRadioSelectListener listener = group.onRadioSelectListener;
			RadioGroup radioGroup = group;
			rButton.getId();
		}
		return true;
	}
}
