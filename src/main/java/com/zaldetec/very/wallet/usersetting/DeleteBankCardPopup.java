/*
 * Builds a full-screen, dimmed popup for unbinding the card selected in the activity. The
 * constructor reads the card at cardNumbers index 0, so the caller must set that selection first.
 * It writes a title from the card data and wires the action text to DeleteBankCardClickListener.
 * Touches on the content view go to PopupOutsideTouchListener.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.CardInfo;

/**
 * 类描述解除绑定：
 * 
 */
final class DeleteBankCardPopup extends PopupWindow {
	
	final BankCardCenterActivity activity;
	
	private TextView titleView;
	private TextView actionView;
	private View contentView;
	LinearLayout menuLayout;

	public DeleteBankCardPopup(BankCardCenterActivity activity, Context context) {
		super(context);
		this.activity = activity;
		contentView = activity.inflater.inflate(R.layout.popup_delete_bank, null);
		setContentView(contentView);
		
		// Filling the parent in both directions lets the translucent ColorDrawable below dim
		// everything behind the menu. Being focusable lets the popup receive touches and keys.
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);

		// menuLayout is package-visible because PopupOutsideTouchListener measures its bounds to
		// decide when to dismiss.
		menuLayout = (LinearLayout) contentView.findViewById(R.id.popup_choose_avatar_linear);
		titleView = (TextView) contentView.findViewById(R.id.popup_choose_avatar_camera);
		actionView = (TextView) contentView.findViewById(R.id.popup_choose_avatar_gallery);

		final CardInfo cardInfo = activity.cards.get(activity.cardNumbers.get(0));
		if (cardInfo.grantStatus.equals("1")) {
			actionView.setVisibility(View.VISIBLE);
		} else {
			actionView.setVisibility(View.VISIBLE);
		}

		// The title is the bank name, then the first type label for code "01" or the second label
		// for any other code, then the last digits in parentheses after a fixed prefix.
		StringBuffer sb = new StringBuffer();
		sb.append(cardInfo.bankName);
		if (cardInfo.cardType.equals("01")) {
			sb.append("\u50a8\u84c4\u5361");
		} else {
			sb.append("\u4fe1\u7528\u5361");
		}
		sb.append("(\u5c3e\u53f7").append(cardInfo.endNumber).append(")");
		titleView.setText(sb);
		
		actionView.setOnClickListener(new DeleteBankCardClickListener(this, cardInfo));
		contentView.setOnTouchListener(new PopupOutsideTouchListener(this));
	}
}
