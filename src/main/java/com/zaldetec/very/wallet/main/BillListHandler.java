package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * 账单列表页面的消息处理
 */
final class BillListHandler extends Handler {

	final BillActivity activity;

	BillListHandler(BillActivity billActivity) {
		super();
		activity = billActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Message codes: 0 is the last page reached, 1 is data received, 2 is no further data, 3
		// is a toast only, and 4 is a toast followed by a reload from page 1.
		switch (message.what) {
			case 0:
				activity.listView.onRefreshComplete();
				activity.listView.onLoadMoreComplete();
				activity.showToast("已经到最后一页了");
				if (activity.bills.size() == 0) {
					// The values 4 and 0 are View.INVISIBLE and View.VISIBLE: the list is hidden
					// and the empty view is shown.
					activity.listView.setVisibility(4);
					activity.noDataView.setVisibility(0);
				}
				break;
			case 1:
				List responseList = (List) message.obj;
				activity.listView.requestLayout();
				// A pending refresh replaces the list instead of appending to it and resets paging
				// to page 1.
				if (activity.resumed) {
					activity.bills.clear();
					activity.resumed = false;
					activity.page = 1;
					activity.listView.onRefreshComplete();
				}

				if (activity.pending) {
					activity.listView.onLoadMoreComplete();
				}

				activity.bills.addAll(responseList);
				activity.adapter.notifyDataSetChanged();

				if (activity.bills.size() == 0) {
					activity.listView.setVisibility(4);
					activity.noDataView.setVisibility(0);
				}
				break;
			case 2:
				activity.adapter.notifyDataSetChanged();
				activity.listView.onLoadMoreComplete();
				if (activity.bills.size() == 0) {
					activity.listView.setVisibility(4);
					activity.noDataView.setVisibility(0);
				}
				break;
			case 3:
				activity.showToast(message.obj.toString());
				break;
			case 4:
				activity.showToast(message.obj.toString());
				// Setting resumed makes the next case 1 clear the old bills before the fresh page
				// is added.
				activity.resumed = true;
				activity.loadOrders(activity.userUuid, 1);
				break;
			default:
				break;
		}
	}
}
