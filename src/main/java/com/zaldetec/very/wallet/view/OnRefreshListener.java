package com.zaldetec.very.wallet.view;

/**
 * Callback with a single no-argument method, onRefresh.
 */
public interface OnRefreshListener {
	
	public void onRefresh();
}
