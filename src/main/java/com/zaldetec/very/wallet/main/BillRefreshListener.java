package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnCompleteListener;

/**
 * 刷新监听器
 */
final class BillRefreshListener implements OnCompleteListener {

    final BillActivity activity;
    BillRefreshListener(final BillActivity bill) {
        activity = bill;
    }

    @Override
    public final void onComplete() {
        // When a refresh completes, isFirst is set and orders are reloaded from page 1 for the
        // current user.
        activity.isFirst = true;
        activity.loadOrders(activity.userUuid, 1);
    }

}
