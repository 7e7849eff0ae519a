/*
 * Handles a tap on the first city list. It marks the row in popup.cityAdapter, stores that city's
 * provinceId and id in the activity's bankName and cardCity, and stores its name as the selected
 * city.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BankCity;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
    final BankAreaPopup popup;

    CityItemClickListener(BankAreaPopup popup) {
        this.popup = popup;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.popup.cityAdapter.setSelectNum(position);
        this.popup.cityAdapter.notifyDataSetChanged();
        this.popup.activity.bankName = ((BankCity) this.popup.cityList.get(position)).provinceId;
        this.popup.activity.cardCity = ((BankCity) this.popup.cityList.get(position)).id;
        this.popup.selectedCityName = ((BankCity) this.popup.cityList.get(position)).name;
    }
}
