/*
 * Handles a tap on a card row in BankCardPopupWindow by reading card_id and card_name from the
 * HashMap at that position in the activity's passengerList, storing the id, showing the name and
 * closing the popup.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class CardItemClickListener implements AdapterView.OnItemClickListener {
	final BankCardPopupWindow picker;

	CardItemClickListener(BankCardPopupWindow picker) {
		this.picker = picker;
	}

	@Override
	public final void onItemClick(
			AdapterView<?> adapterView, View view, int position, long id) {
		// The chosen card_id is both the order's credit card type and the bank of a card to save.
		picker.activity.creditCardType = (String) ((HashMap) picker.activity.passengerList.get(position)).get("card_id");
		picker.activity.selectedBankId = picker.activity.creditCardType;
		// Rows map to passengerList by position, so the popup's rows must follow that list's
		// order.
		String bankTie = (String) ((HashMap) picker.activity.passengerList.get(position)).get("card_name");
		picker.activity.cardBankText.setText(bankTie);
		picker.dismiss();

	}
}
