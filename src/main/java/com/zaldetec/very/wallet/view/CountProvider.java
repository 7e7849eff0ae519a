/*
 * Declares one method that reports a count as an int.
 */
package com.zaldetec.very.wallet.view;

public interface CountProvider {
	public int getCount();
}
