/*
 * Dialog-style activity shown after a successful action. launch puts an int type in the intent,
 * and onCreate picks the message from it. Only the left button is shown, and tapping it closes the
 * activity.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

/**
 * 支付成功的自定义对话框
 *
 */
public class SuccessActivity extends BaseActivity {
	TextView titleView;
	TextView contentView2;
	Button leftButton;
	Button rightButton2;

	int type;
	
	public SuccessActivity() {
		super();
	}
	
	public static void launch(Context context, int type) {
		Intent intent = new Intent(context, SuccessActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_dialog);
		// type defaults to 0 when the extra is missing. Only 1 and 2 set a message; any other
		// value leaves the content text as inflated.
		type = getIntent().getIntExtra("type", 0);
		titleView = (TextView) this.findViewById(R.id.title);
		contentView2 = (TextView) this.findViewById(R.id.content);
		leftButton = (Button) this.findViewById(R.id.btn_left);
		rightButton2 = (Button) this.findViewById(R.id.btn_right);
		leftButton.setText("确定");

		if (type == 1) {
			contentView2.setText("充值成功，请等待...");
		} else if (type == 2) {
			contentView2.setText("彩票投注成功！");
		}
		leftButton.setOnClickListener(new SuccessCloseListener(this));
		// GONE removes the right button entirely, so it takes no space in the layout.
		rightButton2.setVisibility(View.GONE);
	}
}
