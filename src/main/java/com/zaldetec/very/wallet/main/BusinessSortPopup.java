/*
 * Builds a full-screen popup with a transparent background that lists the activity's zones through
 * the activity's shared business adapter. Row taps go to BusinessSortItemClickListener and touches
 * on the content view go to BusinessSortTouchListener, and both read the fields this popup
 * exposes.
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
import com.zaldetec.very.wallet.adapter.BusinessAdapter;

final class BusinessSortPopup extends PopupWindow
{
    private View contentView;
    final YouHuiCardActivity activity;
    LinearLayout popupLayout;
    private ListView sortList;

    public BusinessSortPopup(YouHuiCardActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        contentView = activity.inflater.inflate(R.layout.cardsort_pop_layout, null);
        setContentView(contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // Focusable, so the popup takes touches and key input while it is shown.
        setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		Animation animAnimation = AnimationUtils.loadAnimation(context, R.anim.popshow);
	    contentView.startAnimation(animAnimation);
	    animAnimation.setAnimationListener(activity.createAnimationListener(contentView));
	    // popupLayout is package-visible so the touch listener can compare touch points with its
	    // bounds.
	    popupLayout = (LinearLayout)contentView.findViewById(R.id.layout);
	    sortList = (ListView)contentView.findViewById(R.id.sort_list);
	    
	    // The adapter is created once and stored on the activity, so later popups reuse it and
	    // keep its selected row.
	    if (activity.businessAdapter == null)
	    	activity.businessAdapter = new BusinessAdapter(activity, activity.zoneList);
	    
	    sortList.setAdapter(activity.businessAdapter);
	    // Called after setAdapter, so setListHeight works with the list that already has its
	    // adapter.
	    YouHuiCardActivity.setListHeight(sortList, activity.zoneList);
	    sortList.setOnItemClickListener(new BusinessSortItemClickListener(this));
	    contentView.setOnTouchListener(new BusinessSortTouchListener(this));
    }
}
