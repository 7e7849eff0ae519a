/*
 * Opens UnitBaoSetActivity from the center screen through its launch method. The center's static
 * currentActivity is used as the context.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class UnitBaoSetClickListener implements View.OnClickListener {

	final UnitBaoCenterActivity activity;

	UnitBaoSetClickListener(UnitBaoCenterActivity instance) {
		activity = instance;
	}

	@Override
	public final void onClick(View arg0) {

		UnitBaoSetActivity.launch(UnitBaoCenterActivity.currentActivity);
	}
}
