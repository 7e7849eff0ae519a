/*
 * Copies the popup's redJewelView text into the activity's numValueView, then closes the popup.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * QQ充值弹窗中确认填写的点击监听器
 */
final class ConfirmInputClickListener implements View.OnClickListener {

	final QQAmountPopup dialog;

	ConfirmInputClickListener(QQAmountPopup dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
        // The value is copied before dismiss, while the popup's views are still attached.
        dialog.activity.numValueView.setText(dialog.redJewelView.getText());
        dialog.dismiss();
	}
}
