/*
 * Opens the city list screen under request code 301. Because startActivityForResult is called on
 * the fragment, the result is delivered to the fragment's own onActivityResult.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.veryshop.ShopCityListActivity;

final class OpenCityListClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    OpenCityListClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.context, ShopCityListActivity.class);
        this.fragment.startActivityForResult(intent, 301);
    }
}
