/*
 * Copies the popup's yellowJewelView text into the activity's numValueView, then closes the popup.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * QQ充值弹窗中确认填写的点击监听器
 */
final class ConfirmAltInputClickListener implements View.OnClickListener {

	final QQAmountPopup dialog;

	ConfirmAltInputClickListener(QQAmountPopup dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
        // The value is copied before dismiss, while the popup's views are still attached.
        dialog.activity.numValueView.setText(dialog.yellowJewelView.getText());
        dialog.dismiss();
	}
}
