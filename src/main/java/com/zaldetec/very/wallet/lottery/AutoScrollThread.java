/*
 * Moves the banner index forward on a background thread while the activity's adsLoaded flag stays
 * true, sleeping autoScrollDelay milliseconds between steps and posting what 0 to
 * autoScrollHandler after each step; once the flag goes false it posts what 1. With 3 ads the
 * index runs 0, 1, 2, 0.
 */
package com.zaldetec.very.wallet.lottery;

final class AutoScrollThread extends Thread {
    final CaiZhongActivity activity;

    AutoScrollThread(CaiZhongActivity caiZhongActivity) {
        this.activity = caiZhongActivity;
    }

    @Override
    public final void run() {
        super.run();
        while (this.activity.adsLoaded) {
            try {
                // The flag is checked only before each sleep, so a stop that comes during the
                // sleep still gets one more step and one more what 0 before the final what 1.
                sleep(this.activity.autoScrollDelay);
                if (this.activity.currentIndex != this.activity.adList.size() - 1) {
                    this.activity.currentIndex = this.activity.currentIndex + 1;
                } else { // 到最后一页后回到第一页
                    this.activity.currentIndex = 0;
                }
                this.activity.autoScrollHandler.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } // 循环结束后通知停止滚动
        this.activity.autoScrollHandler.sendEmptyMessage(1);
    }
}
