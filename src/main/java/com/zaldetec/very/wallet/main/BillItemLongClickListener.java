/*
 * Handles a long press on a bill row by opening a DeleteBankPopup for that bill over the
 * activity's list, and consumes the press.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BillInfo;

final class BillItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    final BillActivity activity;

    BillItemLongClickListener(BillActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
    {
    	view.setBackgroundColor(0x0000ffff);
    	activity.adapter.notifyDataSetChanged();
		// Row positions run one ahead of bills, so row 1 opens bills.get(0).
		DeleteBankPopup popup = new DeleteBankPopup(activity, BillActivity.currentActivity, (BillInfo) activity.bills.get(position - 1));
		popup.showAtLocation(activity.listView, 268435456, 0, 0);
		return true;
    }

   
}
