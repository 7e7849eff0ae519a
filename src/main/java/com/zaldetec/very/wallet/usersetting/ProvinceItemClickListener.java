/*
 * Switches the popup to another province's cities when a province row is tapped.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.BankCityAdapter;
import com.zaldetec.very.wallet.adapter.BankProvinceAdapter;
import com.zaldetec.very.wallet.entity.BankProvince;

import java.util.ArrayList;

final class ProvinceItemClickListener implements	AdapterView.OnItemClickListener {
    final BankAreaPopup popup;
    private final BankProvinceAdapter provinceAdapter;

    ProvinceItemClickListener(BankAreaPopup popup, BankProvinceAdapter provinceAdapter) {
        this.popup = popup;
        this.provinceAdapter = provinceAdapter;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // popup.cityList must change before the new adapter and listener are built, because both
        // read the current province's list.
        this.popup.cityList = (ArrayList) ((BankProvince) this.popup.activity.cityList.get(position)).citylist;
        this.provinceAdapter.setSelectNum(position);
        this.provinceAdapter.notifyDataSetChanged();
        this.popup.activity.bankName = ((BankProvince) this.popup.activity.cityList.get(position)).id;
        this.popup.selectedProvinceName = ((BankProvince) this.popup.activity.cityList.get(position)).name;
        // Clearing both city values means OK is refused until a city in the new province is
        // tapped; AreaOkClickListener treats an empty name like null.
        this.popup.activity.cardCity = "";
        this.popup.selectedCityName = "";
        // A new adapter and a ProvinceCityItemClickListener replace the ones set in the popup
        // constructor; popup.cityAdapter is not updated.
        BankCityAdapter cityAdapter = new BankCityAdapter(popup.activity, this.popup.cityList);
        this.popup.cityListView.setAdapter(cityAdapter);
        this.popup.cityListView.setOnItemClickListener(new	ProvinceCityItemClickListener(this, cityAdapter));
    }
}
