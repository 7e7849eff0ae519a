package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.veryshop.GoodsListActivity;

/**
 * 超市
 */
final class ServiceGoodsClickListener implements View.OnClickListener {

    /**
     * Host screen, used for its context.
     */
    final ServiceFragment fragment;

    ServiceGoodsClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the shop only while MyApplication.shopEnabled is set; otherwise the shared "敬请期待"
     * notice is shown.
     */
    @Override
    public final void onClick(View view) {
        if (MyApplication.shopEnabled) {
            GoodsListActivity.start(fragment.hostContext);
        } else {
            ServiceFragment.showComingSoon(fragment);
        }
    }
}
