/*
 * Applies results of the account transfer requests on the UI thread. The what codes match those
 * sent by TransferToAccountResponseListener: 0 toast, 1 user found, 201 dialog, 202 unknown
 * account, and 3 order created, which moves on to password entry.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

final class TransferToAccountHandler extends Handler {
	
	TransferToAccountHandler(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0: 
			activity.showToast(message.obj.toString());
			break;
		case 1:
			//user exist
			activity.name = activity.realName;
			activity.number = activity.telephone;
			// The fields are filled only for names longer than one character. A one-character name
			// still becomes the cached name, but the check button stays hidden.
			if (activity.realName.length() > 1) {
				activity.accountInput.setText(activity.telephone);
				// The first character is masked. For a three-character name, the field shows "*"
				// plus the last two, and CheckNameConfirmListener asks for the hidden one.
				activity.nameInput.setText("*" + activity.realName.substring(1));
				activity.checkButton.setVisibility(View.VISIBLE);
			}
			break;
		case 201:
			activity.showDialog(message.obj.toString());
			break;
		case 202:
			activity.showToast(message.obj.toString());
			// Clearing the account makes the user enter the payee again.
			activity.accountInput.setText("");
			break;
		case 3:
			// The orderSn was stored by the 1065 reply before what 3 was sent. The money and phone
			// extras are read from the fields as they are now.
			Intent intent = new Intent();
			intent.putExtra("orderSn", activity.orderSn);
			intent.putExtra("orderType", "transfer");
			intent.putExtra("money", activity.moneyInput.getText().toString().trim());
			intent.putExtra("to_phone", activity.accountInput.getText().toString().trim());
			intent.setClass(activity, PayPasswordActivity.class);
			activity.startActivity(intent);
			break;
		}
	}
	
	final TransferToAccountActivity activity;
}
