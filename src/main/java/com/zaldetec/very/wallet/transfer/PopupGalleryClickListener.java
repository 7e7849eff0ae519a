/*
 * Calls FriendsActivity.deleteFriend for the contact the popup was built with, then dismisses that
 * popup.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

import com.zaldetec.very.wallet.entity.PersonInfo;

final class PopupGalleryClickListener implements View.OnClickListener {
	
	final DeletePopupWindow popup;
	private final PersonInfo info;
	
	PopupGalleryClickListener(DeletePopupWindow popup, PersonInfo info) {
		this.popup = popup;
		this.info = info;
	}
	
	@Override
	public final void onClick(View v) {
		popup.activity.deleteFriend(info);
		popup.dismiss();
	}
	
}
