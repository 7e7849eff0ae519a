/*
 * When a banner is tapped, opens its target address with an ACTION_VIEW intent started from
 * MainActivity.currentActivity.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

final class BannerClickListener implements View.OnClickListener {
	final MainBannerPagerAdapter adapter;
	private final String url;

	BannerClickListener(MainBannerPagerAdapter adapter, String string) {
		this.adapter = adapter;
		this.url = string;
	}

	@Override
	public final void onClick(View v) {
		// A null or empty url makes the tap do nothing, so banners without a target simply ignore
		// clicks.
		if (!TextUtils.isEmpty(this.url)) {
			Intent intent = new Intent();
			intent.setData(Uri.parse(this.url));
			intent.setAction(Intent.ACTION_VIEW);
			MainActivity.currentActivity.startActivity(intent);
		}
	}
}
