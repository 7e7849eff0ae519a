/*
 * Submit button handler. It checks the typed number, then either places the recharge order or, for
 * users without a payment password, shows the incomplete-information prompt.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class RechargeSubmitListener implements View.OnClickListener {
	final NewPhoneRechargeActivity activity;

	RechargeSubmitListener(NewPhoneRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String phone = activity.phoneInput.getText().toString();
		if (!Validator.isMobileNumber(phone))
		{
			activity.showToast("请输入有效手机号");
			return;
		}
		
		// A have_pay_password value of "1" goes on to submit and "0" shows the prompt. Any other
		// value, including the empty default, does nothing.
		String hasPay = PennyPrefs.getString(NewPhoneRechargeActivity.currentActivity, "have_pay_password", "");
		if(hasPay.equals("1"))
		{
			String passwor = PennyPrefs.getString(NewPhoneRechargeActivity.currentActivity, "user_surplus", "0.00");
			// A null pendingOrder means prices for the number have not arrived yet. It re-requests
			// them and returns, so the user has to tap again.
			if(activity.pendingOrder == null)
			{
				activity.showToast("正在重新获取价格，请稍后重试");
				activity.requestChargeStep1(activity.uuid, phone);
				return;
			}
			// canSubmit is checked after the price check, so a missing price is reported first.
			if(!activity.canSubmit)
			{
				activity.showToast("请阅读并同意非常钱包交易通用规则");
				return;
			}
			NewPhoneRechargeActivity.requestChargeStep2(activity, activity.pendingPhone, activity.pendingOrder, activity.phoneInput.getText().toString());
		}else if(hasPay.equals("0")){
			if (PayPromptPopup.popupWindow != null) {
				PayPromptPopup.popupWindow = null;
			}
			PayPromptPopup.showIncompleteInfoPrompt(activity, activity.submitButton);
		}
	}
}
