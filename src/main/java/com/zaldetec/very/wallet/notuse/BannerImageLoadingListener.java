/*
 * Ties one banner page's progress spinner to the image loader's lifecycle: the spinner is shown
 * when loading starts and hidden on failure or completion. On success the activity's banner pager
 * is invalidated so that it redraws with the new bitmap.
 */
package com.zaldetec.very.wallet.notuse;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class BannerImageLoadingListener extends SimpleImageLoadingListener {
	final MainBannerPagerAdapter adapter;
	private final ProgressBar progressBar;

	BannerImageLoadingListener(MainBannerPagerAdapter adapter,
			ProgressBar progressBar) {
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		this.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		// 失败原因不做区分处理
		switch (failReason.getType()) {
		case IO_ERROR:
		case DECODING_ERROR:
		case NETWORK_DENIED:
		case OUT_OF_MEMORY:
		case UNKNOWN:
			break;
		}
		// The spinner is hidden for every failure type, since the switch above acts on none of
		// them.
		this.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view,
			Bitmap bitmap) {
		this.progressBar.setVisibility(View.GONE);
		// Redraws the pager so the page shows the bitmap just placed in its ImageView.
		adapter.mainActivity.bannerPager.invalidate();
	}
}
