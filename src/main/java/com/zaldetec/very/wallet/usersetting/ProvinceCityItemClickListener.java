/*
 * Handles city taps after a province has been picked, replacing CityItemClickListener. It marks
 * the row in the adapter it was given, which is the one now on the list, not popup.cityAdapter,
 * which still refers to the constructor's adapter. Positions index popup.cityList, which the
 * province click set to the same list.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.BankCityAdapter;
import com.zaldetec.very.wallet.entity.BankCity;

final class ProvinceCityItemClickListener implements	AdapterView.OnItemClickListener {
    final ProvinceItemClickListener provinceItemListener;
    private final BankCityAdapter cityAdapter;

    ProvinceCityItemClickListener(ProvinceItemClickListener provinceItemListener,   BankCityAdapter cityAdapter) {
        this.provinceItemListener = provinceItemListener;
        this.cityAdapter = cityAdapter;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.cityAdapter.setSelectNum(position);
        this.cityAdapter.notifyDataSetChanged();
        // bankName, set to the province id by the province tap, is overwritten with the city's
        // provinceId.
        this.provinceItemListener.popup.activity.bankName = ((BankCity) this.provinceItemListener.popup.cityList.get(position)).provinceId;
        this.provinceItemListener.popup.activity.cardCity = ((BankCity) this.provinceItemListener.popup.cityList.get(position)).id;
        this.provinceItemListener.popup.selectedCityName = ((BankCity) this.provinceItemListener.popup.cityList.get(position)).name;
    }
}
