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
		picker.activity.selectedCardId = (String) ((HashMap) picker.activity.cardList.get(position)).get("card_id");
		String bankTie = (String) ((HashMap) picker.activity.cardList.get(position)).get("card_name");
		picker.activity.bankCardText.setText(bankTie);
		picker.dismiss();

	}
}
