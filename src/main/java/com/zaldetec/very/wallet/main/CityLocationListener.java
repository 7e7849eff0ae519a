/*
 * Turns a location fix into the fragment's current city. It then either loads that city's data
 * right away or shows the locate dialog. On a usable fix it stores the coordinates on
 * MyApplication and looks up the located name through queryCities. It then compares the resulting
 * cityId with lastCityId, the city saved earlier. Every load it starts, for zones, VIP cards and
 * saved cards, begins at page 1.
 */
package com.zaldetec.very.wallet.main;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.CityModel;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;

final class CityLocationListener implements com.amap.api.location.e {

    final MerchantFragment fragment;

    CityLocationListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The Location-style callbacks have empty bodies. Only a(AMapLocation) acts on updates.
     */
    public final void onLocationChanged(Location location) {
    }

    public final void a(AMapLocation location) {
        if (location != null) {
            // Nothing happens for a null location or when location.a().a() is anything other than
            // 0.
            if (location.a().a() == 0) {
                MyApplication.latitude = location.getLatitude();
                MyApplication.longitude = location.getLongitude();
                StringBuffer address = new StringBuffer();
                address.append(location.c() + location.e() + location.h() + location.g());
                // The saved name, when there is one, is put on the label before the located city
                // is resolved.
                if (!TextUtils.isEmpty(this.fragment.lastCityName)) {
                    this.fragment.cityTextView.setText(this.fragment.lastCityName);
                }

                // The located name is matched without its last character; an empty or missing name
                // is not looked up.
                this.fragment.cityName = location.c();
                // look the city up without its trailing character
                ArrayList cities = TextUtils.isEmpty(this.fragment.cityName) ? new ArrayList()
                        : MerchantFragment.queryCities(this.fragment,
                        this.fragment.cityName.substring(0, this.fragment.cityName.length() - 1));
                // The first match wins. With no match, the fragment falls back to the fixed id
                // "310100" with the name 上海.
                if (cities.size() > 0) {
                    this.fragment.cityId = ((CityModel) cities.get(0)).getCityId();
                } else {
                    this.fragment.cityId = "310100";
                    this.fragment.cityName = "上海";
                }

                String lastCityLog = "lastshopcityid:" + this.fragment.lastCityId;
                // With no saved city id, the located city is shown and its data loaded. Its name
                // and id are stored under LastShopCityName and LastShopCityID so later fixes
                // compare against them.
                if (TextUtils.isEmpty(this.fragment.lastCityId)) {
                    this.fragment.cityTextView.setText(this.fragment.cityName);
                    this.fragment.loadZonesByCity(this.fragment.cityId);
                    this.fragment.loadVipCardList(this.fragment.userUuid, this.fragment.cityId, 1, true);
                    MerchantFragment.loadMyCardPage(this.fragment, this.fragment.userUuid, 1);
                    PennyPrefs.putString(this.fragment.context, "LastShopCityName", this.fragment.cityName);
                    PennyPrefs.putString(this.fragment.context, "LastShopCityID", this.fragment.cityId);
                } else {
                    // If the located id equals the saved one, the saved name is shown and data
                    // loads for the saved id. Preferences are left unchanged.
                    if (this.fragment.lastCityId.equals(this.fragment.cityId)) {
                        this.fragment.cityTextView.setText(this.fragment.lastCityName);
                        this.fragment.loadZonesByCity(this.fragment.lastCityId);
                        this.fragment.loadVipCardList(this.fragment.userUuid, this.fragment.lastCityId, 1, true);
                        MerchantFragment.loadMyCardPage(this.fragment, this.fragment.userUuid, 1);
                        return;
                    }

                    // If the ids differ, cityId and cityName keep the located values.
                    // ConfirmCityClickListener reads those values if the user accepts the located
                    // city.
                    this.fragment.showLocateDialog();
                    return;
                }
            }

        }
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public final void onProviderEnabled(String provider) {
    }

    public final void onProviderDisabled(String provider) {
    }
}
