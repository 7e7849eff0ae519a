package com.zaldetec.very.wallet.lottery;

import java.util.List;

/**
 * Task that refreshes the banner ad view pager and updates certain attributes of the activity that are used in that view pager.
 */
final class DataRefreshTask implements Runnable {
    /**
     * Holds the banner callback only to reach its activity, whose ad list and pager adapter this
     * task updates.
     */
    final BannerCallback owner;
    private final List list;

    DataRefreshTask(BannerCallback bannerCallback, List list) {
        this.owner = bannerCallback;
        this.list = list;
    }

    /**
     * The list must be assigned before notifying, because the adapter reads its page count and
     * images from the activity's list.
     */
    public final void run() {
        owner.activity.adList = this.list; // set this data to the activity's object
        owner.activity.adPagerAdapter.notifyDataSetChanged(); // refresh the pager
    }
}
