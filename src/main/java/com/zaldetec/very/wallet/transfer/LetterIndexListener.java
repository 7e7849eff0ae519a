/*
 * Jumps the contact list to the first row of a tapped index letter and briefly shows that letter
 * in an overlay, using the index built by ContactsAdapter2.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

import com.zaldetec.very.wallet.view.OnResultListener;

final class LetterIndexListener implements OnResultListener {
	
	final FriendsActivity activity;
	
	LetterIndexListener(FriendsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onResult(String str) {
		if(this.activity.letterIndex.get(str) == null) {
			return;
		}
		int position = (Integer) this.activity.letterIndex.get(str);
		this.activity.listView.setSelection(position);
		this.activity.letterOverlay.setText(this.activity.letters[position]);
		this.activity.letterOverlay.setVisibility(View.VISIBLE);
		// Removing the pending sideAdapter run before posting it again restarts the 1500 ms delay
		// on each tap instead of queueing several runs.
		this.activity.mainHandler.removeCallbacks(this.activity.sideAdapter);
		this.activity.mainHandler.postDelayed(this.activity.sideAdapter, 1500);
	}
	
}
