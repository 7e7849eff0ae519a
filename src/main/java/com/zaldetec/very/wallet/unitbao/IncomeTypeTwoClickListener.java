/*
 * Opens the income screen in mode 2 from the center screen. It passes statusText, which
 * CenterHandler fills with the total income.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class IncomeTypeTwoClickListener implements View.OnClickListener {

	final UnitBaoCenterActivity activity;

	IncomeTypeTwoClickListener(UnitBaoCenterActivity instance) {
		activity = instance;
	}

	@Override
	public final void onClick(View arg0) {

		UnitIncomeActivity.start(UnitBaoCenterActivity.currentActivity, 2, activity.statusText);

	}
}
