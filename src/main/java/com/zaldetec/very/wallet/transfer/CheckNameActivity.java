/*
 * Screen that asks for the first character of the payee's name. It reads the full name from the
 * launching Intent's "name" extra and shows a hint with that character masked. The confirm and
 * cancel buttons go to CheckNameConfirmListener and CheckNameBackListener, and network replies
 * reach requestListener and handler.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.ResponseCallback;

/**
 * 校验收款人姓名：输入收款人姓名的第一个字，与转账页查到的姓名一致时以 103 (result=1) 返回。
 */
public class CheckNameActivity extends BaseActivity {

	EditText editText;
	// 转账页查到的收款人真实姓名
	String name;
	Handler handler = new CheckNameHandler(this);
	ResponseCallback requestListener = new CheckNameResponseListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.transfer_check_name);
		setTitleText("校验姓名");
		hideRightButton();
		name = getIntent().getStringExtra("name");
		editText = (EditText) findViewById(R.id.et_check_name);
		TextView hint = (TextView) findViewById(R.id.tv_check_name_hint);
		// Masks the first character and shows the rest, e.g. "张三丰" gives "*三丰". The Intent must
		// carry a non-empty name, because substring(1) throws on an empty string and on null.
		hint.setText("请输入收款人姓名的第一个字：*" + name.substring(1));
		Button confirm = (Button) findViewById(R.id.btn_check_name_ok);
		Button cancel = (Button) findViewById(R.id.btn_check_name_cancel);
		confirm.setOnClickListener(new CheckNameConfirmListener(this));
		cancel.setOnClickListener(new CheckNameBackListener(this));
	}
}
