package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.veryshop.ShopCardDetailActivity;

/**
 * Opens the detail screen for an all-cards row. The result comes back with request code 600.
 */
final class MerchantItemClickListener
	implements AdapterView.OnItemClickListener
{

	MerchantItemClickListener(MerchantFragment merchantfragment)
	{
		fragment = merchantfragment;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		Intent intent = new Intent(fragment.context, ShopCardDetailActivity.class);
		intent.putExtra("type", 1);
		// List positions are offset by one for the header row
		int index = i - 1;
		intent.putExtra("index", index);
		// Position 0 gives index -1, so a click on the header row is ignored.
		if (index < 0)
		{
			return;
		}
		ShopCardInfo shopcardinfo = (ShopCardInfo)fragment.vipCardList.get(index);
		String cardId = shopcardinfo.card_id;
		intent.putExtra("card_id", cardId);
		fragment.startActivityForResult(intent, 600);
	}

	final MerchantFragment fragment;
}
