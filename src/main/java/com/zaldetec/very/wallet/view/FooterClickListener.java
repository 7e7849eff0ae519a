/*
 * Starts a load-more on a footer click, but only when loading is enabled and the list's state is
 * not 1. While more data is pending, the mode must also not be 2. prepareLoadMore runs right
 * before loadMore in both branches.
 */
package com.zaldetec.very.wallet.view;

import android.view.View;

final class FooterClickListener implements View.OnClickListener {
	final SingleLayoutListView listView;

	FooterClickListener(SingleLayoutListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View view) {
		if (!listView.loadEnabled)
			return;
		if (listView.hasMoreData) {
			if ((listView.state != 1)
					&& (listView.mode != 2)) {
				SingleLayoutListView.prepareLoadMore(listView);
				listView.loadMore();
			}
		} else {
			if (listView.state == 1)
				return;
			SingleLayoutListView.prepareLoadMore(listView);
			listView.loadMore();
		}
	}
}
