/*
 * Loads the next page of the user's saved cards when the list asks for more. It increments
 * myCardPage before the call, so page 1 becomes 2. It also sets vipCardsLoaded, which
 * ShopDataCallback reads when a VIP-card reply comes back empty.
 */
package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnRefreshListener;

final class LoadMoreListener implements OnRefreshListener {
    
    final MerchantFragment fragment;

    LoadMoreListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onRefresh() {
        this.fragment.vipCardsLoaded = true;
        MerchantFragment.loadMyCardPage(this.fragment, this.fragment.userUuid, ++this.fragment.myCardPage);
    }
}
