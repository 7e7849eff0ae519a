package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.lottery.LotteryCenterActivity;

/**
 * 彩票
 */
final class ServiceLotteryClickListener implements View.OnClickListener {

    /**
     * Host screen, used for its context.
     */
    final ServiceFragment fragment;

    ServiceLotteryClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the lottery centre only while MyApplication.lotteryEnabled is set; otherwise the
     * shared "敬请期待" notice is shown.
     */
    @Override
    public final void onClick(View view) {
        if (MyApplication.lotteryEnabled) {
            LotteryCenterActivity.start(fragment.hostContext);
        } else {
            ServiceFragment.showComingSoon(fragment);
        }
    }

}
