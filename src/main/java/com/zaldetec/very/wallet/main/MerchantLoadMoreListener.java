/*
 * Loads the next page of the all-cards list. It sets vipCardsLoaded so MerchantFragmentHandler
 * treats the reply as a load-more, then increments vipCardPage before requesting that page, for
 * example page 2 after page 1.
 */
package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnRefreshListener;

final class MerchantLoadMoreListener
	implements OnRefreshListener
{

	MerchantLoadMoreListener(MerchantFragment merchantfragment)
	{
		fragment = merchantfragment;
	}

	@Override
	public final void onRefresh()
	{
		fragment.vipCardsLoaded = true;
		MerchantFragment merchantfragment = fragment;
		String uuid = fragment.userUuid;
		String city = fragment.cityId;
		MerchantFragment target = fragment;
		int page = 1 + target.vipCardPage;
		target.vipCardPage = page;
		merchantfragment.loadVipCardList(uuid, city, page, false);
	}

	final MerchantFragment fragment;
}
