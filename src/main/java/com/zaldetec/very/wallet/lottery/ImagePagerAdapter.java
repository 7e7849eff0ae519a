/*
 * Supplies one inflated image page per URL string in the activity's adList and loads each through
 * the activity's imageLoader and imageOptions, with a PagerImageLoadingListener per page driving
 * that page's spinner. getItemPosition returns POSITION_NONE (-2), so every notifyDataSetChanged,
 * as after adList is replaced, destroys and rebuilds all pages.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zaldetec.very.wallet.R;

final class ImagePagerAdapter extends PagerAdapter {
    final CaiZhongActivity activity;

    private ImagePagerAdapter(CaiZhongActivity caiZhongActivity) {
        this.activity = caiZhongActivity;
    }

    /**
     * The byte parameter is ignored; this constructor only makes the private one reachable.
     */
    ImagePagerAdapter(CaiZhongActivity caiZhongActivity, byte b) {
        this(caiZhongActivity);
    }

    public final void destroyItem(ViewGroup viewGroup, int index, Object object) {
        viewGroup.removeView((View) object);
    }

    public final int getCount() {
        return this.activity.adList.size();
    }

    public final int getItemPosition(Object object) {
        return -2;
    }

    public final Object instantiateItem(ViewGroup container, int index) {
        View view = this.activity.inflater.inflate(R.layout.item_pager_image, container, false);
        assert view != null;
        ImageView imageView = (ImageView) view.findViewById(R.id.image); // 图片
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading); // 加载进度
        this.activity.adList.get(index);
        this.activity.imageLoader.displayImage((String) this.activity.adList.get(index), imageView, this.activity.imageOptions, new PagerImageLoadingListener(this, progressBar));
        container.addView(view, 0);
        return view;
    }

    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {}

    /**
     * No state is saved, and restoreState ignores its input, so pages are rebuilt from adList
     * after recreation.
     */
    public final Parcelable saveState() {
        return null;
    }
}
