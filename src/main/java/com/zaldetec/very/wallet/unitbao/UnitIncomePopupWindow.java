/*
 * Full-screen popup listing the income types. Each of its five items gets a listener that sets the
 * activity's incomeType, updates the screen and dismisses this popup. The listeners reach the
 * activity through the activity field.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

final class UnitIncomePopupWindow extends PopupWindow {

	final UnitIncomeActivity activity;
	
	private View contentView;

	TextView dailyButton;
	TextView tenThousandButton;
	TextView totalButton;
	TextView monthButton;
	TextView weekButton;

	public UnitIncomePopupWindow(UnitIncomeActivity activity, Context context) {
		super(context);
		
		this.activity = activity;

		// The layout is inflated with the activity's inflater and no parent view.
		LayoutInflater inflater = activity.inflater;
		contentView = inflater.inflate(R.layout.pop_unibao_income, null);

		setContentView(contentView);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		// The popup is focusable so that it receives key events such as back, and its background
		// is a fully transparent colour.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		contentView.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.popshow));

		dailyButton = (TextView) contentView.findViewById(R.id.qiri);
		tenThousandButton  = (TextView) contentView.findViewById(R.id.wanfen);
		totalButton= (TextView) contentView.findViewById(R.id.leiji);
		weekButton= (TextView) contentView.findViewById(R.id.week);
		monthButton= (TextView) contentView.findViewById(R.id.month);

		// dailyButton switches to the seven-day rate view, type 3.
		dailyButton.setOnClickListener(new SevenDayRateClickListener(this));
		tenThousandButton.setOnClickListener(new TenThousandClickListener(this));
		weekButton.setOnClickListener(new WeekClickListener(this));
		monthButton.setOnClickListener(new MonthClickListener(this));
		totalButton.setOnClickListener(new TotalClickListener(this));

	}

}
