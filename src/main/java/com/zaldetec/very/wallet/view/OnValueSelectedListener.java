package com.zaldetec.very.wallet.view;

/**
 * Callback receiving a week index and a String; DayClickListener passes the clicked column and
 * that cell's value.
 */
public interface OnValueSelectedListener {
	public void onValueSelected(int weekIndex, String value);
}
