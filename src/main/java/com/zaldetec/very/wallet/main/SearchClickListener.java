/*
 * Opens the shop search screen for the fragment's current cityId, with an empty third argument, so
 * search follows whichever city is current when tapped.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.veryshop.ShopSearchActivity;

final class SearchClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    SearchClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        ShopSearchActivity.start(this.fragment.context, this.fragment.cityId, "");
    }
}
