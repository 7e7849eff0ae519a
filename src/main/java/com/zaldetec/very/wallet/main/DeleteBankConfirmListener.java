/*
 * Handles the confirm tap in DeleteBankPopup by passing the bill captured at construction and the
 * activity's user to BillActivity.deleteOrder, then closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.entity.BillInfo;

final class DeleteBankConfirmListener
	implements View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		BillActivity.deleteOrder(popup.activity, popup.activity.userUuid, billInfo);
		popup.dismiss();
	}

	private final BillInfo billInfo;
	final DeleteBankPopup popup;

	DeleteBankConfirmListener(DeleteBankPopup deletebankpopup, BillInfo billinfo)
	{
		popup = deletebankpopup;
		billInfo = billinfo;
	}
}
