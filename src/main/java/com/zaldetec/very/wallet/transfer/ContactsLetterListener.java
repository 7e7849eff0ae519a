/*
 * Handles a letter picked on the index bar: when pinyinIndex holds it, scrolls the contact list to
 * that group's first row and shows the letter in the overlay.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

import com.zaldetec.very.wallet.view.OnResultListener;

final class ContactsLetterListener implements OnResultListener {

	final ContactsActivity activity;

	ContactsLetterListener(ContactsActivity activity) {
		this.activity = activity;
	}

	public final void onResult(String string) {
		// An unknown letter does nothing. The pending hide is removed before it is posted again,
		// so the overlay stays 1.5 seconds after the last pick.
		if (activity.pinyinIndex.get(string) != null) {
			final int position = activity.pinyinIndex.get(string);
			activity.contactList.setSelection(position);
			activity.overlayView.setText(activity.nameColumns[position]);
			activity.overlayView.setVisibility(View.VISIBLE);
			activity.uiHandler.removeCallbacks(activity.letterOverlay);
			activity.uiHandler.postDelayed(activity.letterOverlay, 1500);
		}
	}
}
