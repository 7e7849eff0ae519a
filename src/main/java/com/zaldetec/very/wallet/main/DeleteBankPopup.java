/*
 * Builds a full-screen, focusable popup over BillActivity that offers to delete one bill. It shows
 * the bill's trade name and wires the second text view to DeleteBankConfirmListener. Touches on
 * the popup view go to DeleteBankPopupTouchListener, which reads listLayout's bounds to decide
 * whether to dismiss. The constructor only prepares the window, so the caller still has to show
 * it.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.BillInfo;

final class DeleteBankPopup extends PopupWindow {

	public DeleteBankPopup(BillActivity billActivity, Context context, BillInfo billinfo) {
		super(context);
		activity = billActivity;
		// Inflating with a null parent means the root's layout size attributes are not applied,
		// and the window size set below governs instead.
		popupView = billActivity.inflater.inflate(R.layout.popup_delete_bank, null);
		setContentView(popupView);
		// The dimmed backdrop covers the whole screen, so outside taps land on popupView.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		listLayout = (LinearLayout) popupView
				.findViewById(R.id.popup_choose_avatar_linear);
		tradeNameText = (TextView) popupView
				.findViewById(R.id.popup_choose_avatar_camera);
		galleryText = (TextView) popupView
				.findViewById(R.id.popup_choose_avatar_gallery);
		tradeNameText.setText(billinfo.getTradeName());
		galleryText.setOnClickListener(new DeleteBankConfirmListener(this,
				billinfo));
		popupView.setOnTouchListener(new DeleteBankPopupTouchListener(this));
	}
	
	final BillActivity activity;
	private View popupView;
	/**
	 * Package-visible so the touch listener can read its bounds.
	 */
	LinearLayout listLayout;
	private TextView tradeNameText;
	private TextView galleryText;
}
