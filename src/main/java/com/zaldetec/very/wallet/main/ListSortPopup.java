/*
 * Builds a full-screen popup that lists the activity's sort options through the shared
 * sortAdapter, with the same layout, entry animation and transparent background as the other sort
 * popups. Row taps go to CouponItemClickListener and touches go to CouponPopupTouchListener, and
 * each is given this popup.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;

final class ListSortPopup extends PopupWindow
{
    private View contentView;
    final YouHuiCardActivity activity;
    LinearLayout popupLayout;
    private ListView sortList;

    public ListSortPopup(YouHuiCardActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        contentView = activity.inflater.inflate(R.layout.cardsort_pop_layout, null);
        setContentView(contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		Animation animAnimation = AnimationUtils.loadAnimation(context, R.anim.popshow);
	    contentView.startAnimation(animAnimation);
	    // The animation listener comes from the activity and is given the content view it
	    // animates.
	    animAnimation.setAnimationListener(activity.createAnimationListener(contentView));
	    popupLayout = (LinearLayout)contentView.findViewById(R.id.layout);
	    sortList = (ListView)contentView.findViewById(R.id.sort_list);
	    // Unlike BusinessSortPopup, this takes the adapter from the activity as it is and does not
	    // create it when it is missing.
	    sortList.setAdapter(activity.sortAdapter);
	    YouHuiCardActivity.setListHeight(sortList, activity.sortOptions);
	    sortList.setOnItemClickListener(new CouponItemClickListener(this));
	    contentView.setOnTouchListener(new CouponPopupTouchListener(this));
	}
}
