/*
 * Refreshes the all-cards list. It sets myCardsLoaded so MerchantFragmentHandler clears the list
 * and resets the page when the reply arrives, then requests page 1.
 */
package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnCompleteListener;

final class MerchantRefreshListener
	implements OnCompleteListener
{

	MerchantRefreshListener(MerchantFragment merchantfragment)
	{
		fragment = merchantfragment;
	}

	@Override
	public final void onComplete()
	{
		fragment.myCardsLoaded = true;
		MerchantFragment merchantfragment = fragment;
		String uuid = fragment.userUuid;
		String city = fragment.cityId;
		merchantfragment.loadVipCardList(uuid, city, 1, false);
	}

	final MerchantFragment fragment;
}
