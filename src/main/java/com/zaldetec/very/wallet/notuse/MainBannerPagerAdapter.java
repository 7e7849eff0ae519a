/*
 * Feeds MainActivity's banner ViewPager from the shared mainActivity.banners list. Each page is
 * inflated from item_pager_image, and its image is loaded through the activity's image loader with
 * a spinner listener; a click listener then opens the item's ad URL. Returning POSITION_NONE makes
 * the pager recreate all pages after notifyDataSetChanged, so a replaced list appears. No state is
 * saved or restored.
 */
package com.zaldetec.very.wallet.notuse;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zaldetec.very.wallet.R;

/**
 * Pager的适配器
 */
final class MainBannerPagerAdapter extends PagerAdapter {
	final MainActivity mainActivity;

	private MainBannerPagerAdapter(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	// 供 MainActivity 创建实例
	MainBannerPagerAdapter(MainActivity mainActivity, byte marker) {
		// The marker byte is ignored; this constructor only delegates to the private one.
		this(mainActivity);
	}

	@Override
	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		// The count follows the list's current size, so the list must be replaced on the UI thread
		// and followed by notifyDataSetChanged, as MainAdListUpdater does.
		return mainActivity.banners.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View itemView = mainActivity.inflater.inflate(
				R.layout.item_pager_image, container, false);
		assert itemView != null;
		ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
		final ProgressBar progressBar = (ProgressBar) itemView
				.findViewById(R.id.loading);
		// position indexes banners directly; getCount keeps it below the size while the list is
		// unchanged.
		final String url = ((AdItem) mainActivity.banners.get(position))
				.getAdUrl();
		mainActivity.imageLoader.displayImage(((AdItem) mainActivity.banners
				.get(position)).getImageUrl(), imageView,
				mainActivity.imageOptions, new BannerImageLoadingListener(this,
						progressBar));
		container.addView(itemView, 0);
		itemView.setOnClickListener(new BannerClickListener(this, url));
		return itemView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Each page is keyed by its own view, because instantiateItem returns the view itself.
		return view.equals(object);
	}

	@Override
	public final void restoreState(Parcelable state,
			ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

}
