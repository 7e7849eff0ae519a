/*
 * A Runnable run on the UI thread that installs a freshly parsed banner list on MainActivity and
 * tells the banner adapter to rebuild its pages.
 */
package com.zaldetec.very.wallet.notuse;

import java.util.List;

final class MainAdListUpdater implements Runnable {
	final MainNetworkCallback outer;
	private final List listTmp;

	MainAdListUpdater(MainNetworkCallback outer,
			List list) {
		this.outer = outer;
		this.listTmp = list;
	}

	@Override
	public final void run() {
		outer.mainActivity.banners = listTmp;
		outer.mainActivity.bannerAdapter.notifyDataSetChanged();
	}
}
