/*
 * Finishes the BaseActivity it holds when clicked; BaseActivity puts it on its title bar's left
 * button to act as back.
 */
package com.zaldetec.very.wallet.base;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
