/*
 * Handles a province click in the area picker. It swaps the popup's city list for that province's
 * cities, highlights the row and records the province's id and name. Any earlier city choice is
 * cleared. A new city adapter and a CityItemClickListener tied to this listener are then
 * installed, so later city clicks index the new list.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.BankCityAdapter;
import com.zaldetec.very.wallet.adapter.BankProvinceAdapter;
import com.zaldetec.very.wallet.entity.BankProvince;

import java.util.ArrayList;

final class ProvinceItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  ProvinceItemClickListener(AreaPickerPopup areaPickerPopup, BankProvinceAdapter bankProvinceAdapter) {
    popup = areaPickerPopup;
    provinceAdapter = bankProvinceAdapter;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long l) {
    // Must run before the city adapter below is built, since that adapter is given this list.
    popup.cityList = (ArrayList) ((BankProvince) popup.activity.items.get(position)).citylist;
    provinceAdapter.setSelectNum(position);
    provinceAdapter.notifyDataSetChanged();
    popup.activity.bankName = ((BankProvince) popup.activity.items.get(position)).id;
    popup.selectedProvinceName = ((BankProvince) popup.activity.items.get(position)).name;
    // Clearing cardNo and the city name makes confirm and submit refuse until a city of the new
    // province is picked.
    popup.activity.cardNo = "";
    popup.selectedCityName = "";
    BankCityAdapter bankCityAdapter = new BankCityAdapter(popup.activity, popup.cityList);
    popup.cityListView.setAdapter(bankCityAdapter);
    popup.cityListView.setOnItemClickListener(new CityItemClickListener(this, bankCityAdapter));
  }

  private final BankProvinceAdapter provinceAdapter;

  final AreaPickerPopup popup;
}
