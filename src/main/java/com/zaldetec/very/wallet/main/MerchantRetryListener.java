/*
 * Reloads the my-cards list from page 1. It sets myCardsLoaded first so MerchantFragmentHandler
 * clears that list before the fresh rows are added.
 */
package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnCompleteListener;

final class MerchantRetryListener
	implements OnCompleteListener
{

	final MerchantFragment fragment;

	MerchantRetryListener(MerchantFragment merchantfragment)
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
		MerchantFragment.loadMyCardPage(merchantfragment, uuid, 1);
	}
}
