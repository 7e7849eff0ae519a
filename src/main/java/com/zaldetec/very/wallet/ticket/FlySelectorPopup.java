/*
 * Builds the full-screen flight sort and filter popup: a group list over the activity's
 * filteredFlights, a child list for the chosen group, and confirm and clear buttons. Picks are not
 * held here. The listeners write them at once into maps in MyApplication. The group listener swaps
 * childList's adapter and listener, and the activity's status field tells the child listener which
 * filter it is editing.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.FlySlectorChildAapter;
import com.zaldetec.very.wallet.adapter.FlySlectorGroupAapter;
import com.zaldetec.very.wallet.entity.FlightFilter;

import java.util.ArrayList;
import java.util.List;

// 飞机票排序筛选弹窗
final class FlySelectorPopup extends PopupWindow {

	final AirTicketListActivity activity;
	/**
	 * Empty until a group is tapped; the first child list is built from group 0's items directly,
	 * not from this field.
	 */
	List childItems = new ArrayList();
	/**
	 * Replaced on every group tap, so the listeners read it through the popup rather than keeping
	 * their own copy.
	 */
	FlySlectorChildAapter childAdapter;

	Button confirmButton, clearButton;
	RelativeLayout areaLayout;
	ListView groupList, childList;

	public FlySelectorPopup(AirTicketListActivity activity, Context mContext) {
		super(mContext);
		this.activity = activity;
		View vv = View.inflate(mContext, R.layout.fly_selector_pop, null);
		// The popup covers the whole window and every touch reaches the root view's touch listener.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(vv);
		update();
		ColorDrawable bgColor = new ColorDrawable(0);
		setBackgroundDrawable(bgColor);
		Animation popupanim = AnimationUtils.loadAnimation(AirTicketListActivity.currentActivity, R.anim.fade_in);
		vv.startAnimation(popupanim);
		popupanim.setAnimationListener(activity.createAnimationListener(vv));

		areaLayout = (RelativeLayout) vv.findViewById(R.id.arealayout);
		confirmButton = (Button) vv.findViewById(R.id.btn_ok);
		clearButton = (Button) vv.findViewById(R.id.btn_clear);

		groupList = (ListView) vv.findViewById(R.id.onelist);
		childList = (ListView) vv.findViewById(R.id.twolist);
		FlySlectorGroupAapter groupAdapter = new FlySlectorGroupAapter(
				activity, activity.filteredFlights);
		groupList.setAdapter(groupAdapter);
		groupList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		childList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		groupList.setOnItemClickListener(new FlyGroupItemClickListener(this,
				groupAdapter));
		// filteredFlights must hold at least one group, since group 0 fills the child list before
		// any tap.
		childAdapter = new FlySlectorChildAapter(activity, ((FlightFilter) activity.filteredFlights
				.get(0)).childitems, false, 0);
		childList.setAdapter(childAdapter);
		childList.setOnItemClickListener(new FlyChildItemClickListener(this));
		confirmButton.setOnClickListener(new FlyConfirmClickListener(this));
		clearButton.setOnClickListener(new FlyClearClickListener(this,
				groupAdapter));
		vv.setOnTouchListener(new FlyOutsideTouchListener(this));
	}
}
