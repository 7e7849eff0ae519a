/*
 * Shows a modal prompt asking whether to cancel the payment, built from a custom layout.
 * Confirming goes to DialogConfirmListener, which ends the payment screen; the other button only
 * dismisses the dialog.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

public final class CommonDialog {

	public static void showCancelPayDialog(final Activity activity) {
		final AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.common_dialog, null);
		final AlertDialog mDialog = mBuilder.create();
		// show() runs before setContentView because an AlertDialog installs its own layout when
		// first shown, which would replace the inflated view.
		mDialog.show();
		mDialog.setContentView(view);
		// The view with id btn_right gets the confirm text and listener, and btn_left gets cancel.
		Button leftButton = (Button) view.findViewById(R.id.btn_right);
		Button rightButton = (Button) view.findViewById(R.id.btn_left);
		TextView titleView = (TextView) view.findViewById(R.id.title);
		TextView contentView = (TextView) view.findViewById(R.id.content);
		leftButton.setText("确定");
		rightButton.setText("取消");
		titleView.setText("提示");
		contentView.setText("是否要取消支付？");
		
		leftButton.setOnClickListener(new DialogConfirmListener(activity, mDialog));
		rightButton.setOnClickListener(new DismissListener(mDialog));
	}
}
