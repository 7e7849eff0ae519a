/*
 * Opens a new birthday popup on each tap, passing the passenger activity as both owner and
 * Context, and shows it centred in the window that holds typeText, with no offset.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.Gravity;
import android.view.View;

final class BirthdayPickerOpenListener implements View.OnClickListener{
	final AirAddPassengerActivity activity;
	
	BirthdayPickerOpenListener(AirAddPassengerActivity airadpassengeractivity){
		activity = airadpassengeractivity;
	}
	
	@Override
	public final void onClick(View view) {
		BirthdayPopup birthdayPopup = new BirthdayPopup(activity,
				activity);
		birthdayPopup.showAtLocation(activity.typeText, Gravity.CENTER,
				0, 0); // 设置layout在PopupWindow中显示的位置
	}
}
