/*
 * Checks a view fixed at construction, cast to RadioButton, on every touch event and tells the
 * RadioGroup through checkButton. The touched view passed in is ignored, and every event is
 * consumed.
 */
package com.zaldetec.very.wallet.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

final class RadioViewTouchListener implements View.OnTouchListener {
	final RadioGroup group;

	RadioViewTouchListener(RadioGroup group, View v) {
		this.group = group;
		this.view = v;
	}

	private final View view;

	@Override
	public boolean onTouch(View touchedView, MotionEvent event) {
		((RadioButton) view).setChecked(true);
		RadioGroup.checkButton(group, (RadioButton) view);
		if (group.onRadioSelectListener != null) {
			OnRadioSelectListener listener = group.onRadioSelectListener;
			RadioGroup radioGroup = group;
			view.getId();
		}
		return true;
	}
}
