/*
 * Reacts to a tap on a card row by recording its position as the only selected card. For a card
 * without quick pay granted, it then shows the quick pay dialog or a fixed toast.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.MyApplication;

final class BankCardItemClickListener implements
AdapterView.OnItemClickListener {
final BankCardCenterActivity activity;

BankCardItemClickListener(BankCardCenterActivity activity) {
	this.activity = activity;
}

@Override
public void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// The list is cleared first so that index 0 holds this row, because
		// BankCardPayClickListener reads that index.
		activity.cardNumbers.clear();
		activity.cardNumbers.add(Integer.valueOf(paramInt));
		// A granted card (grantStatus "1") gets no further action. The dialog needs canGrant "1"
		// and the app-wide quickPayEnabled flag, and both of the other cases show the same toast.
		if(!activity.cards.get(paramInt).grantStatus.equals("1")){
			if(activity.cards.get(paramInt).canGrant.equals("1")){
				if(MyApplication.quickPayEnabled){
					BankCardCenterActivity.showQuickPayDialog(activity);
				}else{
					activity.showToast("\u8be5\u94f6\u884c\u5feb\u6377\u652f\u4ed8\u5c1a\u672a\u5f00\u901a\uff0c\u656c\u8bf7\u671f\u5f85");
				}
			}else{
				activity.showToast("\u8be5\u94f6\u884c\u5feb\u6377\u652f\u4ed8\u5c1a\u672a\u5f00\u901a\uff0c\u656c\u8bf7\u671f\u5f85");
			}
		}
	}
}
