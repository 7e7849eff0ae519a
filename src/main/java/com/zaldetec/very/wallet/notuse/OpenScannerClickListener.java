/*
 * Launches CaptureActivity for a result from the static currentActivity; the result comes back to
 * that activity's onActivityResult under request code 100.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.zxing.CaptureActivity;

/**
 * 打开扫描器
 */
final class OpenScannerClickListener implements View.OnClickListener {

	final LivingPayStep1Activity activity;

	OpenScannerClickListener(LivingPayStep1Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
        Intent intent = new Intent(LivingPayStep1Activity.currentActivity, CaptureActivity.class);
        LivingPayStep1Activity.currentActivity.startActivityForResult(intent, 100); // 第二个参数：请求码
	}
	
}
