/*
 * Acts on the authorization check for the bind screen. Message 1 carries a card, and only grant
 * status "1" opens the pay-password screen with the card's details and closes this one; any other
 * status shows a toast asking the user to continue. Message 0 shows its text as a toast.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.CardInfo;

class QuickPayBindHandler extends Handler {
	final SDKQuickPayBindActivity activity;

	QuickPayBindHandler(SDKQuickPayBindActivity sdkQuickPayBindActivity) {
		activity = sdkQuickPayBindActivity;
	}

	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 1:
			CardInfo card = (CardInfo) msg.obj;
			String status = card.grantStatus;
			if (status.equals("1")) {
				// 已授权，跳转至支付密码界面

				Intent intent = new Intent();
				intent.setClass(SDKQuickPayBindActivity.currentActivity,
						SDKPayPasswordActivity.class);
				// These extra keys differ from the ones the item listener uses, for example
				// bank_no rather than cardNum.
				intent.putExtra("bank_no", card.cardNumber);
				intent.putExtra("end_no", card.endNumber);
				intent.putExtra("bankName", card.bankName);
				intent.putExtra("cardtype", card.cardType);
				intent.putExtra("paytype", "bank");
				activity.startActivity(intent);
				activity.finish();
			} else {

				activity.showToast("快捷支付未授权成功，请继续授权");
			}
			break;
		case 0:

			activity.showToast(msg.obj.toString());

			break;
		default:
			break;
		}
	}
}
