/*
 * Keeps the saved city when the located one differs. It copies lastCityId and lastCityName into
 * the current fields, shows the name, reloads zones, VIP cards and saved cards from page 1, and
 * dismisses locationDialog.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class ConfirmLastCityClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    ConfirmLastCityClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // The last city becomes the current one, so paging and filters keep asking for it.
        this.fragment.cityId = this.fragment.lastCityId;
        this.fragment.cityName = this.fragment.lastCityName;
        this.fragment.cityTextView.setText(this.fragment.lastCityName);
        // Unlike the path that accepts the located city, nothing is written to preferences here.
        this.fragment.loadZonesByCity(this.fragment.lastCityId);
        this.fragment.loadVipCardList(this.fragment.userUuid, this.fragment.lastCityId, 1, true);
        MerchantFragment.loadMyCardPage(this.fragment, this.fragment.userUuid, 1);
        this.fragment.locationDialog.dismiss();
    }
}
