/*
 * Ties one banner page's ProgressBar to the image loader's callbacks: the bar becomes visible when
 * loading starts and is set to GONE whether loading completes or fails. Each instance is created
 * per page by ImagePagerAdapter and reaches the ViewPager through that adapter's activity.
 */
package com.zaldetec.very.wallet.lottery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PagerImageLoadingListener extends SimpleImageLoadingListener {
    final ImagePagerAdapter pagerAdapter;
    private final ProgressBar progressBar;

    PagerImageLoadingListener(ImagePagerAdapter pagerAdapter2, ProgressBar progressBar2) {
        this.pagerAdapter = pagerAdapter2;
        this.progressBar = progressBar2;
    }

    /**
     * Hides the spinner with visibility GONE and redraws the pager after the image arrives.
     */
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.progressBar.setVisibility(View.GONE);
        // Invalidating the pager asks it to redraw so the new bitmap appears.
        this.pagerAdapter.activity.adViewPager.invalidate();
    }

    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Every failure type breaks out with no action, so each failure only ends in the spinner
        // being hidden below.
        switch (failReason.getType()) {
            case IO_ERROR: {
                break;
            }
            case DECODING_ERROR: {
                break;
            }
            case NETWORK_DENIED: {
                break;
            }
            case OUT_OF_MEMORY: {
                break;
            }
            case UNKNOWN: {
                break;
            }
        }
        this.progressBar.setVisibility(View.GONE); // 移除进度条
    }

    public final void onLoadingStarted(String imageUri, View view) {
        // The spinner is shown until loading completes or fails.
        this.progressBar.setVisibility(View.VISIBLE); // 显示进度条
    }
}
