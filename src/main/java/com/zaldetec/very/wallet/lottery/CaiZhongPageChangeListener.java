/*
 * Keeps the banner's five indicator dots in step with the ViewPager: on each page selection it
 * stores the index as the activity's currentIndex, which AutoScrollThread also advances, and marks
 * only the matching dot as checked.
 */
package com.zaldetec.very.wallet.lottery;

import android.support.v4.view.ViewPager;

import com.zaldetec.very.wallet.R;

final class CaiZhongPageChangeListener implements ViewPager.OnPageChangeListener {
    final CaiZhongActivity activity;

    CaiZhongPageChangeListener(CaiZhongActivity caiZhongActivity) {
        this.activity = caiZhongActivity;
    }

    /**
     * Drag offsets and scroll states are not used.
     */
    public final void onPageScrollStateChanged(int i) {}

    public final void onPageScrolled(int i, float f, int i2) {}

    /**
     * Runs after a page becomes current, whether swiped by the user or set in code; the index is
     * written back first so auto-scrolling continues from the page actually shown.
     */
    public final void onPageSelected(int i) {
        this.activity.currentIndex = i;
        // Each case sets all five dots so no earlier checked dot survives; selecting page 2 leaves
        // adIndex3 checked and the other four unchecked.
        switch (i) {
            case 0:
                this.activity.adIndex1.setImageResource(R.drawable.main_index_checked);
                this.activity.adIndex2.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex3.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex4.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex5.setImageResource(R.drawable.main_index_unchecked);
                return;

            case 1:
                this.activity.adIndex1.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex2.setImageResource(R.drawable.main_index_checked);
                this.activity.adIndex3.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex4.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex5.setImageResource(R.drawable.main_index_unchecked);
                return;

            case 2:
                this.activity.adIndex1.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex2.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex3.setImageResource(R.drawable.main_index_checked);
                this.activity.adIndex4.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex5.setImageResource(R.drawable.main_index_unchecked);
                return;

            case 3:
                this.activity.adIndex1.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex2.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex3.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex4.setImageResource(R.drawable.main_index_checked);
                this.activity.adIndex5.setImageResource(R.drawable.main_index_unchecked);
                return;

            case 4:
                this.activity.adIndex1.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex2.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex3.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex4.setImageResource(R.drawable.main_index_unchecked);
                this.activity.adIndex5.setImageResource(R.drawable.main_index_checked);
                return;

            // Indices 5 and above leave the dots untouched, so with more than five ads they keep
            // whatever the previous selection set.
            case 5:
                return;

            default:
                return;
        }
    }
}
