package com.zaldetec.very.wallet.view;

/**
 * Callback with a single no-argument method, onComplete.
 */
public interface OnCompleteListener {
	public void onComplete();
}
