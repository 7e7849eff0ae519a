/*
 * Opens the record list screen from the center screen, using the center's static currentActivity
 * as the context.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class RecordInClickListener implements View.OnClickListener {

	final UnitBaoCenterActivity activity;

	RecordInClickListener(UnitBaoCenterActivity instance) {
		activity = instance;
	}

	@Override
	public final void onClick(View arg0) {

		RecordInActivity.launch(UnitBaoCenterActivity.currentActivity);

	}
}
