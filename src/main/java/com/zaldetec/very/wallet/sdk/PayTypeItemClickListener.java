/*
 * Decides what a tap on a pay-type row does from its card type. Balance ends the screen with a
 * result code, type "03" only shows a toast, and type "11" opens the add-card screen. Any other
 * type either returns the chosen card in an intent, opens the quick-pay dialog, or refuses with a
 * toast, depending on its grant fields.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.CardInfo;

class PayTypeItemClickListener implements AdapterView.OnItemClickListener {
	final SDKPayTypeSelectAcivity activity;

	PayTypeItemClickListener(SDKPayTypeSelectAcivity sdkPayTypeSelectAcivity) {
		activity = sdkPayTypeSelectAcivity;
	}

	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		
		// The position i indexes payTypes directly, so this list must be the same one the adapter
		// shows.
		CardInfo payType = (CardInfo) activity.payTypes.get(i);

		String type = payType.cardType;
		if (type.equals("00")) { // 余额支付

			activity.setResult(33338);
			activity.finish();

		} else if (type.equals("03")) {// 暂不支持单位宝支付

			activity.showToast("暂不支持单位宝支付，请选择其他支付方式");

		} else if (type.equals("11")) { // 添加新卡

			Intent intent = new Intent();
			intent.setClass(SDKPayTypeSelectAcivity.currentActivity,
					SDKAddBankActivity.class);
			intent.putExtra("type", "0");// 添加新卡
			activity.startActivity(intent);

		} else {

			// 快捷支付
			if (payType.grantStatus.equals("1")) { // 已授权

				// An already granted card goes back to the caller with its number, tail digits,
				// bank name and type as extras, and the early return skips the grant check below.
				String bankno = ((CardInfo) activity.payTypes.get(i)).cardNumber;

				Intent intent = new Intent();
				intent.putExtra("cardNum", bankno);
				intent.putExtra("endNum",
						((CardInfo) activity.payTypes.get(i)).endNumber);
				intent.putExtra("bankName",
						((CardInfo) activity.payTypes.get(i)).bankName);
				intent.putExtra("cardType",
						((CardInfo) activity.payTypes.get(i)).cardType);
				activity.setResult(33339, intent);
				activity.finish();
				return;

			}

			// Only cards whose canGrant is "1" reach the dialog. The two selected fields set here
			// are read later by the dialog's confirm listener and by the handler that opens the
			// bind page.
			if (payType.canGrant.equals("1")) { // 快捷未授权，检查是否可授权

				activity.selectedCardNum = payType.bak_seq;
				// The bind flow gets the card number under the bank-name field; showQuickPayDialog
				// and the auth request read selectedCardNum and selectedBankName.
				activity.selectedBankName = payType.cardNumber;
				SDKPayTypeSelectAcivity.showQuickPayDialog(activity);

			} else {
				activity.showToast("该卡暂不支持快捷支付");
			}
		}
	}
}
