/*
 * Builds the full-screen ID-document chooser shown over the user-info screen. The constructor
 * inflates the layout and starts a fade-in, and when the fade ends PopupFadeListener dims the
 * backdrop. It then has the host fill its papers list and binds a new PaperAdapter over that same
 * list. The three listeners reach the host through this popup's fields: item clicks set the
 * choice, the OK button applies it, and releases outside the list discard it.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.PaperAdapter;

final class PaperPopupWindow extends PopupWindow {
	final SDKSetUserInfoActivity hostActivity;
	Button okButton;
	RelativeLayout layout;
	ListView paperListView;

	public PaperPopupWindow(SDKSetUserInfoActivity activity, Context context) {
		super(context);
		hostActivity = activity;
		View view = View.inflate(context, R.layout.person_detail_paper_list,
				null);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		update();
		// The window background is fully transparent; the visible dimming comes from the content
		// view's own background, which is set after the animation.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
		Animation animation = AnimationUtils.loadAnimation(SDKSetUserInfoActivity.currentActivity,
				R.anim.fade_in);
		view.startAnimation(animation);
		animation.setAnimationListener(activity.createAnimationListener(view));
		okButton = (Button) view.findViewById(R.id.btn_ok);
		layout = (RelativeLayout) view.findViewById(R.id.layout);
		paperListView = (ListView) view.findViewById(R.id.paperlist);

		// initPaperList must run before the adapter is made, because the adapter is given the same
		// papers list that the listeners later read and clear.
		activity.initPaperList();
		activity.paperAdapter = new PaperAdapter(context, activity.papers);
		paperListView.setAdapter(activity.paperAdapter);
		paperListView.setOnItemClickListener(new PaperItemClickListener(this));
		okButton.setOnClickListener(new PaperConfirmClickListener(this));
		view.setOnTouchListener(new PaperPopupTouchListener(this));
	}
}
