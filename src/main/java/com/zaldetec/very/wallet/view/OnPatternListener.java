/*
 * PatternView calls onSuccess when the drawn pattern matches and onFailure otherwise.
 */
package com.zaldetec.very.wallet.view;

public interface OnPatternListener {
	public void onSuccess();
	
	public void onFailure();
}
