/*
 * Full-screen popup that offers four record types for RecordInActivity. The constructor inflates
 * the layout with the activity's inflater, sizes and styles the window, plays the show animation
 * and attaches one click listener per option. Each listener keeps this popup so it can reach
 * popup.activity and dismiss the popup after a choice.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

final class RecordTypePopup extends PopupWindow {

	/** RecordInActivity */
	final RecordInActivity activity;

	/** 布局view */
	private View contentView;

	/** 转入 */
	TextView transferInText;

	/** 转出 */
	TextView transferOutText;

	/** 消费 */
	TextView consumeText;

	/** 收益 */
	TextView incomeText;

	/**
	 * 构造方法.
	 * @param activity
	 * @param context
	 */
	public RecordTypePopup(RecordInActivity activity, Context context) {

		super(context);
		this.activity = activity;

		// 填充布局
		contentView = activity.inflater.inflate(R.layout.pop_unitbao_list, null);
		// The layout is inflated with a null parent, so the window size set here is what makes it
		// fill the screen.
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);

		// 设置外部可点击
		setFocusable(true);

		// 实例化1个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// A transparent ColorDrawable gives the window a background that draws nothing behind the
		// content.
		setBackgroundDrawable(dw);
		contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popshow));
		transferInText = (TextView) contentView.findViewById(R.id.zhuanru);
		transferOutText = (TextView) contentView.findViewById(R.id.zhuanchu);
		consumeText = (TextView) contentView.findViewById(R.id.xiaofei);
		incomeText = (TextView) contentView.findViewById(R.id.shouyi);

		// Type codes the options set on the adapter: transfer in 2, transfer out 3, consume 0,
		// income 1.
		transferInText.setOnClickListener(new TransferInClickListener(this));
		transferOutText.setOnClickListener(new TransferOutClickListener(this));
		consumeText.setOnClickListener(new ConsumeClickListener(this));
		incomeText.setOnClickListener(new IncomeClickListener(this));
	}
}
