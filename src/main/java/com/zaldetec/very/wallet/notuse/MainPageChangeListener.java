/*
 * Keeps MainActivity's five banner indicator dots in step with the pager. Each page selection
 * stores the position in currentIndex and marks exactly one of bannerIndex1 to bannerIndex5 as
 * checked, with the rest unchecked. Scroll progress callbacks are ignored.
 */
package com.zaldetec.very.wallet.notuse;

import android.support.v4.view.ViewPager;

import com.zaldetec.very.wallet.R;

/**
 * 广告条目变化监听器
 */
final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity mainActivity;

	MainPageChangeListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onPageSelected(int position) {
		// Writing currentIndex here keeps the auto-scroll thread's next step based on where a
		// manual swipe left the pager.
		mainActivity.currentIndex = position;
		// Positions outside 0 to 4 match no case, so with more than five banners the dots keep
		// their previous images while currentIndex still updates.
		switch (position) {
		// Example: position 0 checks bannerIndex1 and position 3 checks bannerIndex4. Every case
		// sets all five dots, so no earlier check is left behind.
		case 0:
			mainActivity.bannerIndex1
					.setImageResource(R.drawable.main_index_checked);
			mainActivity.bannerIndex2
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex3
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex4
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex5
					.setImageResource(R.drawable.main_index_unchecked);
			break;
		case 1:
			mainActivity.bannerIndex1
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex2
					.setImageResource(R.drawable.main_index_checked);
			mainActivity.bannerIndex3
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex4
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex5
					.setImageResource(R.drawable.main_index_unchecked);
			break;
		case 2:
			mainActivity.bannerIndex1
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex2
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex3
					.setImageResource(R.drawable.main_index_checked);
			mainActivity.bannerIndex4
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex5
					.setImageResource(R.drawable.main_index_unchecked);
			break;
		case 3:
			mainActivity.bannerIndex1
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex2
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex3
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex4
					.setImageResource(R.drawable.main_index_checked);
			mainActivity.bannerIndex5
					.setImageResource(R.drawable.main_index_unchecked);
			break;
		case 4:
			mainActivity.bannerIndex1
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex2
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex3
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex4
					.setImageResource(R.drawable.main_index_unchecked);
			mainActivity.bannerIndex5
					.setImageResource(R.drawable.main_index_checked);
			break;
		}
	}

	/**
	 * Only the settled selection drives the dots, so intermediate offsets need no handling.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Drag and settle state changes do not affect the dots either.
	 */
	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}
