/*
 * Click handler on the center screen that opens the cash-out screen. The static
 * UnitBaoCenterActivity.currentActivity is used as the launch context, not the stored field.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class CashOutClickListener implements View.OnClickListener {

	final UnitBaoCenterActivity activity;

	CashOutClickListener(UnitBaoCenterActivity instance) {
		activity = instance;
	}

	@Override
	public final void onClick(View arg0) {

		CashOutActivity.launch(UnitBaoCenterActivity.currentActivity);
	}
}
