package com.zaldetec.very.wallet.view;

/**
 * Callback receiving a left and a right int value.
 */
public interface OnRangeChangedListener {
	public void onRangeChanged(int leftValue,int rightValue);
}
