/*
 * Builds a full-screen popup that lists the activity's categories through the shared
 * categoryAdapter, with the same layout, entry animation and transparent background as the other
 * sort popups. Row taps go to SortItemClickListener2. Touches on the content view go to
 * SortTouchListener, which closes the popup when a touch lifts outside popupLayout.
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

final class SortPopup extends PopupWindow
{
    private View contentView;
    final YouHuiCardActivity activity;
    LinearLayout popupLayout;
    private ListView sortList;

    public SortPopup(YouHuiCardActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        contentView = activity.inflater.inflate(R.layout.cardsort_pop_layout, null);
        setContentView(contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        setFocusable(true);
		// A fully transparent background drawable, so the popup window draws over the screen with
		// no visible backdrop.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		Animation animAnimation = AnimationUtils.loadAnimation(context, R.anim.popshow);
	    contentView.startAnimation(animAnimation);
	    animAnimation.setAnimationListener(activity.createAnimationListener(contentView));
	    popupLayout = (LinearLayout)contentView.findViewById(R.id.layout);
	    sortList = (ListView)contentView.findViewById(R.id.sort_list);
	    // The shared adapter keeps its selected row, which SortItemClickListener2 sets, across
	    // openings.
	    sortList.setAdapter(activity.categoryAdapter);
	    // setListHeight gets the categories list, and the row position selected in it becomes
	    // categoryId.
	    YouHuiCardActivity.setListHeight(sortList, activity.categories);
	    sortList.setOnItemClickListener(new SortItemClickListener2(this));
	    contentView.setOnTouchListener(new SortTouchListener(this));
	}
}
