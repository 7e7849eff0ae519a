package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.tuan.TuanListActivity;

/**
 * 团购
 */
final class ServiceTuanClickListener implements View.OnClickListener {

    /**
     * Host screen, used for its context.
     */
    final ServiceFragment fragment;

    ServiceTuanClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens group buying only while MyApplication.tuanEnabled is set; otherwise the shared
     * "敬请期待" notice is shown.
     */
    @Override
    public final void onClick(View view) {
        if (MyApplication.tuanEnabled) {
            TuanListActivity.start(fragment.hostContext);
        } else {
            ServiceFragment.showComingSoon(fragment);
        }
    }

}
