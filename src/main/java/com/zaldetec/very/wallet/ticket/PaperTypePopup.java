/*
 * Builds the full-screen ID type picker: eleven tappable rows, each paired with a check icon, plus
 * a confirm button. A row tap changes the activity's defaultType, birthdayRequired and fourLayout
 * at once through PaperTypeClickListener, while the popup remembers the values it opened with. The
 * confirm listener sets confirmed and then dismisses, which keeps the change. Any other dismissal,
 * such as an outside tap caught by PaperTypeTouchListener, goes through the dismiss override,
 * which restores the remembered values. The check icons reach the activity through its indicators
 * list, which this popup refills on opening.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;

// 身份类型弹窗
final class PaperTypePopup extends PopupWindow {

	/**
	 * Owner whose type fields the row listeners and the confirm listener change.
	 */
	final AirAddPassengerActivity activity;

	Button confirmButton;
	/**
	 * Rows looked up by ids a to k, which PaperTypeClickListener turns into type codes.
	 */
	LinearLayout idCardOption, passportOption, armyCardOption,
			homeVisitPermitOption, taiwanPermitOption, hkMacauPermitOption,
			seamanCardOption, foreignResidenceOption, householdBookOption,
			birthCertOption, otherOption;
	/**
	 * checkIconN is the view with id imageN and ends up at index N-1 in indicators.
	 */
	ImageView checkIcon1, checkIcon2, checkIcon3, checkIcon4, checkIcon5,
			checkIcon6, checkIcon7, checkIcon8, checkIcon9, checkIcon10,
			checkIcon11;
	/**
	 * The visible panel; a lift on the root view outside its box dismisses the popup.
	 */
	RelativeLayout areaLayout;
	/**
	 * The type and birthday flag as the picker found them: a row tap changes them at once, so a
	 * picker closed without 确定 (outside tap, back) puts them back.
	 */
	final int openedType;
	final boolean openedBirthdayRequired;
	/**
	 * Stays false unless the confirm button was pressed; dismiss reads it.
	 */
	boolean confirmed;

	public PaperTypePopup(AirAddPassengerActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
		// Captured before any listener is attached, so these hold the values from before this
		// popup opened.
		openedType = activity.defaultType;
		openedBirthdayRequired = activity.birthdayRequired;
		View vv = View.inflate(ctx, R.layout.air_paper_type_pop, null);
		// The root view receives every touch and PaperTypeTouchListener can detect outside taps.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(vv);
		update();
		ColorDrawable bgColor = new ColorDrawable(0);
		setBackgroundDrawable(bgColor);
		Animation popupanim = AnimationUtils.loadAnimation(AirAddPassengerActivity.currentActivity, R.anim.fade_in);
		vv.startAnimation(popupanim);
		popupanim.setAnimationListener(activity.createAnimationListener(vv));
		areaLayout = (RelativeLayout) vv.findViewById(R.id.layout);
		confirmButton = (Button) vv.findViewById(R.id.btn_ok);

		idCardOption = (LinearLayout) vv.findViewById(R.id.a);
		passportOption = (LinearLayout) vv.findViewById(R.id.b);
		armyCardOption = (LinearLayout) vv.findViewById(R.id.c);
		homeVisitPermitOption = (LinearLayout) vv.findViewById(R.id.d);
		taiwanPermitOption = (LinearLayout) vv.findViewById(R.id.e);
		hkMacauPermitOption = (LinearLayout) vv.findViewById(R.id.f);
		seamanCardOption = (LinearLayout) vv.findViewById(R.id.g);
		foreignResidenceOption = (LinearLayout) vv.findViewById(R.id.h);
		householdBookOption = (LinearLayout) vv.findViewById(R.id.i);
		birthCertOption = (LinearLayout) vv.findViewById(R.id.j);
		otherOption = (LinearLayout) vv.findViewById(R.id.k);

		checkIcon1 = (ImageView) vv.findViewById(R.id.image1);
		checkIcon2 = (ImageView) vv.findViewById(R.id.image2);
		checkIcon3 = (ImageView) vv.findViewById(R.id.image3);
		checkIcon4 = (ImageView) vv.findViewById(R.id.image4);
		checkIcon5 = (ImageView) vv.findViewById(R.id.image5);
		checkIcon6 = (ImageView) vv.findViewById(R.id.image6);
		checkIcon7 = (ImageView) vv.findViewById(R.id.image7);
		checkIcon8 = (ImageView) vv.findViewById(R.id.image8);
		checkIcon9 = (ImageView) vv.findViewById(R.id.image9);
		checkIcon10 = (ImageView) vv.findViewById(R.id.image10);
		checkIcon11 = (ImageView) vv.findViewById(R.id.image11);

		// The add order fixes each icon's index for selectIndicator: image1 is 0 and image11 is
		// 10. indicators must be empty before this, so icons left from an earlier popup are
		// removed first.
		activity.indicators.clear();
		activity.indicators.add(checkIcon1);
		activity.indicators.add(checkIcon2);
		activity.indicators.add(checkIcon3);
		activity.indicators.add(checkIcon4);
		activity.indicators.add(checkIcon5);
		activity.indicators.add(checkIcon6);
		activity.indicators.add(checkIcon7);
		activity.indicators.add(checkIcon8);
		activity.indicators.add(checkIcon9);
		activity.indicators.add(checkIcon10);
		activity.indicators.add(checkIcon11);

		// Each row gets its own PaperTypeClickListener; the listener tells rows apart by view id,
		// not by instance.
		confirmButton.setOnClickListener(new PaperTypeConfirmListener(this));
		idCardOption.setOnClickListener(new PaperTypeClickListener(activity));
		passportOption.setOnClickListener(new PaperTypeClickListener(
				activity));
		armyCardOption.setOnClickListener(new PaperTypeClickListener(
				activity));
		homeVisitPermitOption
				.setOnClickListener(new PaperTypeClickListener(activity));
		taiwanPermitOption
				.setOnClickListener(new PaperTypeClickListener(activity));
		hkMacauPermitOption
				.setOnClickListener(new PaperTypeClickListener(activity));
		seamanCardOption
				.setOnClickListener(new PaperTypeClickListener(activity));
		foreignResidenceOption
				.setOnClickListener(new PaperTypeClickListener(activity));
		householdBookOption
				.setOnClickListener(new PaperTypeClickListener(activity));
		birthCertOption
				.setOnClickListener(new PaperTypeClickListener(activity));
		otherOption.setOnClickListener(new PaperTypeClickListener(activity));
		vv.setOnTouchListener(new PaperTypeTouchListener(this));
	}

	@Override
	public void dismiss() {
		// The window closes first. If the choice was not confirmed, the type, the flag and
		// fourLayout's visibility go back to their values at opening; for example, a passport pick
		// (2, shown) reverts to ID card (1, hidden).
		super.dismiss();
		if (!confirmed) {
			activity.defaultType = openedType;
			activity.birthdayRequired = openedBirthdayRequired;
			activity.fourLayout.setVisibility(openedBirthdayRequired ? View.VISIBLE : View.GONE);
		}
	}
}
