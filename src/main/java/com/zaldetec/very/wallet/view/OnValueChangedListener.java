package com.zaldetec.very.wallet.view;

/**
 * Callback receiving a week index and an item index.
 */
public interface OnValueChangedListener {
	public void onValueChanged(int weekIndex, int index);
}
