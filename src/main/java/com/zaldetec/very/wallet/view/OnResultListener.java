package com.zaldetec.very.wallet.view;

/**
 * Callback receiving one String item.
 */
public interface OnResultListener {
	public void onResult(String item);
}
