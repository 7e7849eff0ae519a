/*
 * Checks the bank transfer form when next is pressed. It tests account, name and amount in that
 * order, and only the first empty field gets a toast. A valid form only shows a "next step" toast.
 */
package com.zaldetec.very.wallet.transfer;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class BankNextClickListener implements View.OnClickListener{

	BankNextClickListener(TransferToBankActivity s) {
		activity = s;
	}
	
	@Override
	public void onClick(View v) {
		boolean flag = false;
		if (TextUtils.isEmpty(activity.accountInput.getText().toString().trim())) {
			activity.showToast("账户为空");
		} else if (TextUtils.isEmpty(activity.nameInput.getText().toString().trim())) {
			activity.showToast("姓名为空");
		} else if (TextUtils.isEmpty(activity.moneyInput.getText().toString().trim())) {
			activity.showToast("金额为空");
		} else {
			String s1 = activity.moneyInput.getText().toString().trim();
			boolean flag1 = true;
			// With a dot, the amount passes only if it has exactly one dot, not first and not
			// last. "1.5" passes, while ".5", "5." and "1.2.3" fail.
			if (s1.indexOf(".") != -1) {
				if (s1.indexOf(".") != s1.lastIndexOf("."))
					flag1 = false;
				else if (!s1.startsWith(".") && !s1.endsWith("."))
					flag1 = true;
				else
					flag1 = false;
			} else
				flag1 = Validator.isNumeric(activity.moneyInput.getText().toString().trim());
			
			if (!flag1)
				activity.showToast("金额格式错误");
			else if (activity.payType == 1 && Double.parseDouble(s1) > 50000) {
				activity.showToast("金额超过最大限额");
			} else {
				flag = true;
			}
			
		}
		if (flag) 
			activity.showToast("下一步");
	}

	final TransferToBankActivity activity;

}
