package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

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
		// Message codes: 0 is a failure or the last page reached, 1 is data received, 2 is no further data, 3
		// is a toast only, and 4 is a toast followed by a reload from page 1.
		switch (message.what) {
			case 0:
				activity.isLoadding = false;
				activity.listView.onRefreshComplete();
				activity.listView.onLoadMoreComplete();
				// A reply's own text (network failure, the server's msg) is shown when it has one.
				activity.showToast(message.obj != null ? message.obj.toString() : "已经到最后一页了");
				if (activity.bills.size() == 0) {
					// The list is hidden and the empty view is shown.
					activity.listView.setVisibility(View.INVISIBLE);
					activity.noDataView.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				List responseList = (List) message.obj;
				activity.listView.requestLayout();
				// A pending refresh replaces the list instead of appending to it and resets paging
				// to page 1.
				if (activity.isFirst) {
					activity.bills.clear();
					activity.isFirst = false;
					activity.page = 1;
					activity.listView.onRefreshComplete();
				}

				if (activity.isLoadding) {
					activity.isLoadding = false;
					activity.page = activity.page + 1;
					activity.listView.onLoadMoreComplete();
				}

				activity.bills.addAll(responseList);
				activity.adapter.notifyDataSetChanged();

				if (activity.bills.size() == 0) {
					activity.listView.setVisibility(View.INVISIBLE);
					activity.noDataView.setVisibility(View.VISIBLE);
				} else {
					// Bills that arrive after an empty or failed load bring the list back.
					activity.listView.setVisibility(View.VISIBLE);
					activity.noDataView.setVisibility(View.GONE);
				}
				break;
			case 2:
				activity.adapter.notifyDataSetChanged();
				activity.listView.onLoadMoreComplete();
				if (activity.bills.size() == 0) {
					activity.listView.setVisibility(View.INVISIBLE);
					activity.noDataView.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				activity.isLoadding = false;
				activity.showToast(message.obj.toString());
				break;
			case 4:
				activity.showToast(message.obj.toString());
				// Setting isFirst makes the next case 1 clear the old bills before the fresh page
				// is added.
				activity.isFirst = true;
				activity.loadOrders(activity.userUuid, 1);
				break;
			default:
				break;
		}
	}
}
