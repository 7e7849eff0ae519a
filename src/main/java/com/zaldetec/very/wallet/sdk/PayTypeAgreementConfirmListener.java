/*
 * Confirms the quick-pay agreement dialog, but without agreement it only shows a toast and leaves
 * the dialog open.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class PayTypeAgreementConfirmListener implements View.OnClickListener {
	final SDKPayTypeSelectAcivity activity;

	PayTypeAgreementConfirmListener(SDKPayTypeSelectAcivity sdkPayTypeSelectAcivity) {
		activity = sdkPayTypeSelectAcivity;
	}

	public void onClick(View v) {
		
		if (!activity.isAgreed) {
			activity.showToast("请阅读并同意示例应用借记卡快捷支付（代扣）服务协议");
			return;
		}

		// The auth request uses the card picked in the item listener. The dialog closes right
		// after the request is sent, before any reply reaches the handler.
		SdkRequests.ccbAuth(SDKPayTypeSelectAcivity.currentActivity,
				new HandlerCallback(activity.handler), activity.uuid, activity.phone, activity.selectedCardNum);
		activity.dialog.dismiss();
	}

}
