package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.entity.CardInfo;

final class DeleteBankCardClickListener implements View.OnClickListener {
	final DeleteBankCardPopup popup;

	private final CardInfo cardInfo;

	DeleteBankCardClickListener(DeleteBankCardPopup popup,
			CardInfo cardInfo) {
		this.popup = popup;
		this.cardInfo = cardInfo;
	}

	/**
	 * A card that can be and is granted quick pay opens showQuickPayCloseDialog. Any other card is
	 * unbound at once by its card number.
	 */
	@Override
	public void onClick(View paramView) {
		String cardNo;
		if (cardInfo.canGrant.equals("1")
				&& cardInfo.grantStatus.equals("1")) {
			popup.activity.showQuickPayCloseDialog();
		} else {
			cardNo = popup.activity.cards.get(
					popup.activity.cardNumbers.get(0)).cardNumber;
			popup.activity.unbindCard(popup.activity.uuid,
					cardNo);
		}
		// The popup closes on either path, before any reply arrives.
		popup.dismiss();
	}
}
