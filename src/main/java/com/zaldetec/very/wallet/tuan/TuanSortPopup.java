/*
 * Builds the full-width sort dropdown with the same window, fade and dimming setup as the category
 * popup, but with a single list. The list uses activity.sortAdapter as it stands, so that adapter
 * must exist before this popup is constructed. Taps go to TuanSortItemClickListener. A touch that
 * ends outside container dismisses the popup via TuanSortTouchListener.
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

final class TuanSortPopup extends PopupWindow {
    private View contentView;
    /**
     * Package-visible so TuanSortTouchListener can compare touch coordinates with its bounds.
     */
    LinearLayout container;
    private ListView sortList;

    final TuanListActivity activity;
    
    public TuanSortPopup(TuanListActivity activity, Context context) {
        super(context);
        this.activity = activity;
        this.contentView = activity.inflater.inflate(R.layout.sort_pop_layout, null);
        this.setContentView(this.contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        this.contentView.startAnimation(animation);
        animation.setAnimationListener(new DimBackgroundListener(activity, this.contentView));
        this.container = (LinearLayout)this.contentView.findViewById(R.id.layout);
        this.sortList = (ListView)this.contentView.findViewById(R.id.sort_list);
        // Because the adapter lives on the activity, a row highlighted by an earlier pick is still
        // highlighted when the popup is rebuilt.
        this.sortList.setAdapter(activity.sortAdapter);
        this.sortList.setOnItemClickListener(new TuanSortItemClickListener(this));
        this.contentView.setOnTouchListener(new TuanSortTouchListener(this));
    }

}
