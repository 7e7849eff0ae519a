/*
 * Click handler for the result screen. It opens the center screen, then finishes the result
 * activity so that Back from the center does not return to it.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class BackToCenterClickListener implements View.OnClickListener {

	final ResultOutActivity activity;

	BackToCenterClickListener(ResultOutActivity instance) {
		activity = instance;
	}

	@Override
	public final void onClick(View arg0) {

		UnitBaoCenterActivity.launch(ResultOutActivity.currentActivity);
		activity.finish();

	}
}
