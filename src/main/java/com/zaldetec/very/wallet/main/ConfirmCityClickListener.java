/*
 * Accepts the located city from the locate dialog. It shows cityName and loads zones, VIP cards
 * and saved cards from page 1 for cityId. It stores both values under LastShopCityName and
 * LastShopCityID, then dismisses locationDialog.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class ConfirmCityClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    ConfirmCityClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.cityTextView.setText(this.fragment.cityName);
        this.fragment.loadZonesByCity(this.fragment.cityId);
        this.fragment.loadVipCardList(this.fragment.userUuid, this.fragment.cityId, 1, true);
        MerchantFragment.loadMyCardPage(this.fragment, this.fragment.userUuid, 1);
        // After these writes, a later fix in the same city matches lastCityId in
        // CityLocationListener and skips the dialog.
        PennyPrefs.putString(this.fragment.context, "LastShopCityName", this.fragment.cityName);
        PennyPrefs.putString(this.fragment.context, "LastShopCityID", this.fragment.cityId);
        this.fragment.locationDialog.dismiss();
    }
}
