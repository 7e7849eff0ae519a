/*
 * Commits the ID type choice. It marks the popup confirmed, closes it, empties the check icon list
 * and writes the label for the activity's current type code into typeText.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class PaperTypeConfirmListener implements View.OnClickListener{
	final PaperTypePopup popup;
	
	PaperTypeConfirmListener(PaperTypePopup paperTypePopup){
		popup=paperTypePopup;
	}
	
	@Override
	public final void onClick(View view) {
		// Set before dismiss, so the popup's dismiss override keeps the new type instead of
		// restoring the one it opened with.
		popup.confirmed = true;
		popup.dismiss();
		popup.activity.indicators.clear();
		// A code not listed here leaves typeText as it was.
		switch (popup.activity.defaultType) {
		case 1:
			popup.activity.typeText.setText("身份证");
			break;
		case 2:
			popup.activity.typeText.setText("护照");
			break;
		case 4:
			popup.activity.typeText.setText("军人证");
			break;
		case 7:
			popup.activity.typeText.setText("回乡证");
			break;
		case 8:
			popup.activity.typeText.setText("台胞证");
			break;
		case 10:
			popup.activity.typeText.setText("港澳通行证");
			break;
		case 11:
			popup.activity.typeText.setText("国际海员证");
			break;
		case 20:
			popup.activity.typeText.setText("外国人永久居留证");
			break;
		case 25:
			popup.activity.typeText.setText("户口簿");
			break;
		case 27:
			popup.activity.typeText.setText("出生证明");
			break;
		case 99:
			popup.activity.typeText.setText("其他");
			break;
		}
	}
}
