/*
 * Forwards any click on the view it is attached to to SolidPayActivity.postOrder. The listener has
 * no state of its own.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.view.View.OnClickListener;

final class SolidPayClickListener implements OnClickListener {
	final SolidPayActivity activity;
	/**
	 * 
	 * @param activity SolidPayActivity
	 */
	SolidPayClickListener(SolidPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.postOrder();
	}

}
