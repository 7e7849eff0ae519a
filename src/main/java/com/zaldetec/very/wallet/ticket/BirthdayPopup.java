/*
 * Builds the full-screen birthday picker from three single-choice columns for year, month and day,
 * and wires each column and the confirm button to listeners that share this popup's fields. The
 * label lists and the selected strings are the shared state. The year listener sets selectedYear,
 * and the month listener needs it and refills days. The day listener needs both. Taps on the
 * backdrop go to a touch listener that also receives this popup.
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
import com.zaldetec.very.wallet.adapter.AreaTextAdapter;

import java.util.ArrayList;

// 出生日期弹窗
final class BirthdayPopup extends PopupWindow {

	final AirAddPassengerActivity activity;
	/**
	 * Display labels such as "1999年", "02月" and "05日"; the listeners read the leading digits back
	 * out of them.
	 */
	ArrayList years = new ArrayList(), months = new ArrayList(),
			days = new ArrayList();
	/**
	 * Kept as a field because the month listener refreshes it after refilling days.
	 */
	AreaTextAdapter dayAdapter;
	/**
	 * Two- or four-digit strings cut from the labels; each stays null until its column is tapped.
	 */
	String selectedYear, selectedMonth, selectedDay;
	Button confirmButton;
	ListView yearList, monthList, dayList;
	RelativeLayout areaLayout;

	public BirthdayPopup(AirAddPassengerActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
		int max = 100;
		// 100 years, from 2012 at index 0 down to 1913 at index 99.
		for (int i = 0; i < max; i++) {
			String value = (2012 - i) + "年";
			years.add(value);
		}
		for (int i = 1; i < 13; i++) {
			String value = i < 10 ? "0" + i + "月" : i + "月";
			months.add(value);
		}
		// All 31 days at first; the month listener rebuilds this list to the chosen month's
		// length.
		for (int i = 1; i < 32; i++) {
			String value = i < 10 ? "0" + i + "日" : i + "日";
			days.add(value);
		}
		View vv = View.inflate(ctx, R.layout.birthday_pop, null);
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

		areaLayout = (RelativeLayout) vv.findViewById(R.id.arealayout);
		confirmButton = (Button) vv.findViewById(R.id.btnarea_ok);

		yearList = (ListView) vv.findViewById(R.id.onelist);
		monthList = (ListView) vv.findViewById(R.id.twolist);
		dayList = (ListView) vv.findViewById(R.id.threelist);

		AreaTextAdapter yearAdapter = new AreaTextAdapter(activity, years);
		yearList.setAdapter(yearAdapter);
		yearList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		monthList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		yearList.setOnItemClickListener(new BirthdayYearClickListener(this,
				yearAdapter));
		AreaTextAdapter monthAdapter = new AreaTextAdapter(activity, months);
		monthList.setAdapter(monthAdapter);
		monthList.setOnItemClickListener(new BirthdayMonthClickListener(this,
				monthAdapter));
		dayAdapter = new AreaTextAdapter(activity, days);
		dayList.setAdapter(dayAdapter);
		dayList.setOnItemClickListener(new BirthdayDayClickListener(this));

		confirmButton.setOnClickListener(new DatePickerConfirmListener(this));
		vv.setOnTouchListener(new OutsideTouchDismissListener(this));
	}
}
