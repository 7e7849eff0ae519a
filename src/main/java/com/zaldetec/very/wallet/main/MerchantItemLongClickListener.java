/*
 * Opens a BankCardDeletePopup for the long-pressed row of the my-cards list, anchored on
 * myCardListView, unless the fragment is in delete mode. It returns true only when the popup
 * opens, so in delete mode the long press is left unconsumed.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.ShopCardInfo;

final class MerchantItemLongClickListener
	implements AdapterView.OnItemLongClickListener
{

	MerchantItemLongClickListener(MerchantFragment merchantfragment)
	{
		fragment = merchantfragment;
	}

	@Override
	public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
	{
		boolean deleteMode = fragment.isDeleteMode;
		boolean handled = false;
		if(!deleteMode)
		{
			view.setBackgroundColor(0xffff);
			fragment.myCardAdapter.notifyDataSetChanged();
			// List positions are offset by one for the header row
			int index = i - 1;
			ShopCardInfo shopcardinfo = (ShopCardInfo)fragment.myCardList.get(index);
			BankCardDeletePopup bankcarddeletepopup = new BankCardDeletePopup(fragment, fragment.context, shopcardinfo);
			View anchor = fragment.myCardListView;
			bankcarddeletepopup.showAtLocation(anchor, 0x10000000, 0, 0);
			handled = true;
		}
		return handled;
	}

	final MerchantFragment fragment;
}
