/*
 * When the animation ends, the view gets a black background with alpha 0x40 (64 of 255, about a
 * quarter opacity), which dims what lies behind it; start and repeat events are ignored.
 */
package com.zaldetec.very.wallet.main;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;

/** 
 * 动画结束后给视图加上半透明背景
 */
final class YouHuiCardPopupAnimationListener implements Animation.AnimationListener {
	final YouHuiCardActivity activity;
	private final View view;

	YouHuiCardPopupAnimationListener(YouHuiCardActivity youHuiCardActivity, View view) {
		this.activity = youHuiCardActivity;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ColorDrawable dw = new ColorDrawable(0x40000000);
		view.setBackgroundDrawable(dw);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
