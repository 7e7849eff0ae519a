/*
 * On each pull-to-refresh, starts a new thread running DelayedMessageRunnable, so the two-second
 * delay never blocks the calling thread.
 */
package com.zaldetec.very.wallet.notuse;

import com.zaldetec.very.wallet.view.OnRefreshListener;

/**
 * “刷新收支明细”视图监听器
 */
final class DelayedRefreshListener implements OnRefreshListener {

	final IncomeExpenditureDetailsActivity activity;
	
	DelayedRefreshListener(IncomeExpenditureDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new Thread(new DelayedMessageRunnable(this)).start();
	}
}
