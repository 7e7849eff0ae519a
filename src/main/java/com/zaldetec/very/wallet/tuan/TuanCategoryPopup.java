/*
 * Builds the full-width category dropdown. It inflates its layout, fades it in with
 * DimBackgroundListener attached, and wires two lists. The left list shows activity.regionList
 * through the activity's tuanAdapter. That adapter is created here only when the activity has none
 * yet, so later popups reuse the same instance. The right list shows activity.categoryList; a tap
 * there stores the category, calls loadTuans and dismisses. A touch on the content view that ends
 * outside container also dismisses, via TuanCategoryTouchListener.
 */
package com.zaldetec.very.wallet.tuan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.TuanAdapter;
import com.zaldetec.very.wallet.adapter.TuanRightAdapter;

final class TuanCategoryPopup extends PopupWindow {
    private View contentView;
    private ListView leftList;
    private ListView rightList;
    /**
     * Package-visible because TuanCategoryTouchListener reads its bounds to decide whether a
     * finger lifted outside it.
     */
    LinearLayout container;

    /**
     * All three listeners reach shared adapters, lists, cityName and loadTuans through this
     * reference.
     */
    final TuanListActivity activity;
    
    public TuanCategoryPopup(TuanListActivity activity, Context context) {
        super(context);
        this.activity = activity;
        this.contentView = this.activity.inflater.inflate(R.layout.food_pop_layout, null);
        this.setContentView(this.contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        this.contentView.startAnimation(animation);
        // DimBackgroundListener is given the activity and the content view along with the fade's
        // callbacks.
        animation.setAnimationListener(new DimBackgroundListener(activity, this.contentView));
        this.container = (LinearLayout)this.contentView.findViewById(R.id.layout);
        this.leftList = (ListView)this.contentView.findViewById(R.id.left_list);
        this.rightList = (ListView)this.contentView.findViewById(R.id.right_list);
        // The adapter is stored back on the activity, so it outlives this popup and is not rebuilt
        // on the next open.
        if(activity.tuanAdapter == null) {
            activity.tuanAdapter = new TuanAdapter(activity, activity.regionList, true);
        }

        this.leftList.setAdapter(activity.tuanAdapter);
        // The selection is forced to row 1, the second row, every time the popup is built,
        // whatever row was picked earlier.
        activity.tuanAdapter.setSelectNum(1);
        this.leftList.setOnItemClickListener(new TuanCategoryLeftClickListener(this));
        // Unlike the left adapter, the right adapter is created fresh for each popup.
        this.rightList.setAdapter(new TuanRightAdapter(activity, activity.categoryList, false));
        this.rightList.setOnItemClickListener(new TuanCategoryRightClickListener(this));
        this.contentView.setOnTouchListener(new TuanCategoryTouchListener(this));
    }
}
