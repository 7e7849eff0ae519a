/*
 * Handles a tap on the overlay that showGuide adds. It removes the overlay image from its
 * FrameLayout and appends the screen's class name to the stored guide list through GuidePrefs.
 * showGuide checks that list, so the guide does not appear again for that class.
 */
package com.zaldetec.very.wallet.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaldetec.very.wallet.util.GuidePrefs;

final class GuideDismissListener implements View.OnClickListener {
	final BaseActivity activity;
	private final FrameLayout layout;
	private final ImageView imageView;

	GuideDismissListener(BaseActivity activity, FrameLayout layout,
			ImageView imageView) {
		this.activity = activity;
		this.layout = layout;
		this.imageView = imageView;
	}

	@Override
	public final void onClick(View paramView) {
		layout.removeView(imageView);
		String str = "guide_name-" + this.activity.getClass().getName();
		GuidePrefs.appendGuideActivity(this.activity.getApplicationContext(),
				this.activity.getClass().getName());
	}
}
