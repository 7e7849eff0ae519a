package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnRefreshListener;

/**
 * Loads the next page of the bill list on a pull-up refresh.
 */
final class BillPageCallback implements OnRefreshListener {

    final BillActivity activity;

    BillPageCallback(BillActivity activity) {
        this.activity = activity;
    }

    //上拉刷新
    @Override
    public final void onRefresh() {
        // isLoadding is set before the load of the next page starts, so the screen knows a load is
        // running; the page number goes up only when that page has arrived.
        activity.isLoadding = true;
        activity.loadOrders(activity.userUuid, activity.page + 1);
    }

}
