/*
 * When the list reports completion, it reloads the income details for the user_uuid stored in
 * PennyPrefs, read through the static currentActivity as context.
 */
package com.zaldetec.very.wallet.notuse;

import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.OnCompleteListener;

/**
 * 重新加载用户收支明细
 */
final class RefreshUserListener implements OnCompleteListener {

	final IncomeExpenditureDetailsActivity activity;
	
	RefreshUserListener(IncomeExpenditureDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.loadDetails(
			PennyPrefs.getString(IncomeExpenditureDetailsActivity.currentActivity, "user_uuid", "")); // 加载用户历史收支信息
	}
}
