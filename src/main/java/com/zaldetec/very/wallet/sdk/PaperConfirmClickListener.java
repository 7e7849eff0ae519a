/*
 * Confirm button of the ID-document popup: shows the document name last picked in the list (idNo)
 * on the host screen, then closes the popup.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.view.View.OnClickListener;

final class PaperConfirmClickListener implements OnClickListener {
	final PaperPopupWindow popup;
	
	PaperConfirmClickListener(PaperPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		popup.hostActivity.personTypeTextView.setText(popup.hostActivity.idNo);
		popup.dismiss();
	}
}
