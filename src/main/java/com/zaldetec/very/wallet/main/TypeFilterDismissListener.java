/*
 * When the category popup closes, hands the activity, reached through the click listener, to
 * YouHuiCardActivity.resetFilterViews.
 */
package com.zaldetec.very.wallet.main;

import android.widget.PopupWindow;

final class TypeFilterDismissListener implements PopupWindow.OnDismissListener {
	final TypeFilterClickListener clickListener ;

	TypeFilterDismissListener(TypeFilterClickListener typeFilterClickListener) {
		this.clickListener = typeFilterClickListener;
	}

	@Override
	public void onDismiss() {
		YouHuiCardActivity.resetFilterViews(clickListener.activity);
	}

}
