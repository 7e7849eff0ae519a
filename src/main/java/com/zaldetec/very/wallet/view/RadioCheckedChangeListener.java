/*
 * Keeps one button checked in a RadioGroup: on a change, it unchecks the previously recorded id
 * and records the changed button's id. protectFromCheckedChange is set around the uncheck, so the
 * change event that the uncheck causes returns at once instead of recursing.
 */
package com.zaldetec.very.wallet.view;

import android.widget.CompoundButton;

final class RadioCheckedChangeListener implements
		CompoundButton.OnCheckedChangeListener {
	final RadioGroup group;

	@Override
	public void onCheckedChanged(CompoundButton button,
			boolean isChecked) {
		if (group.protectFromCheckedChange)
			return;
		group.protectFromCheckedChange = true;
		if (group.mCheckedId != -1)
			RadioGroup.uncheckButton(group, group.mCheckedId);
		group.protectFromCheckedChange = false;
		int i = button.getId();
		group.mCheckedId = i;
	}

	private RadioCheckedChangeListener(RadioGroup group) {
		this.group = group;
	}

	RadioCheckedChangeListener(RadioGroup group, byte unused) {
		this(group);
	}

}
