package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.ticket.TrainActivity;

/**
 * 火车
 */
final class ServiceTrainClickListener implements View.OnClickListener {

    /**
     * Host screen, used for its context.
     */
    final ServiceFragment fragment;

    ServiceTrainClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens train tickets only while MyApplication.trainEnabled is set; otherwise the shared
     * "敬请期待" notice is shown.
     */
    @Override
    public final void onClick(View view) {
        if (MyApplication.trainEnabled) {
            TrainActivity.launch(fragment.hostContext);
        } else {
            ServiceFragment.showComingSoon(fragment);
        }
    }

}
