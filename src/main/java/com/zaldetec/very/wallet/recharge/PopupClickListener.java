/*
 * Opens the price popup under priceLayout once prices are loaded. If personList is empty, it shows
 * a toast and asks for prices again for the typed number instead.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;

final class PopupClickListener implements View.OnClickListener {
	final NewPhoneRechargeActivity activity;

	PopupClickListener(NewPhoneRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.personList.size() == 0) {
			activity.showToast("正在重新获取价格，请稍后重试");
			activity.requestChargeStep1(activity.uuid, activity.phoneInput.getText().toString());
		} else {
			new RechargePricePopup(activity, NewPhoneRechargeActivity.currentActivity).showAsDropDown(activity.priceLayout);
		}
	}
}
