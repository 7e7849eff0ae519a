/*
 * Handles city clicks in the list installed after a province change, reaching the popup through
 * the province listener. It highlights the clicked row. It then records the city's provinceId and
 * id in the activity's bankName and cardNo, and its name as the popup's selected city, which the
 * confirm and submit listeners check.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.BankCityAdapter;
import com.zaldetec.very.wallet.entity.BankCity;

final class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  CityItemClickListener(ProvinceItemClickListener provinceItemClickListener, BankCityAdapter bankCityAdapter) {
    parentListener = provinceItemClickListener;
    cityAdapter = bankCityAdapter;
  }

  @Override
  public final void onItemClick(AdapterView adapterview, View view, int position, long l) {
    cityAdapter.setSelectNum(position);
    cityAdapter.notifyDataSetChanged();
    // popup.cityList was already replaced with the selected province's cities, so position matches
    // this adapter's rows.
    parentListener.popup.activity.bankName = ((BankCity) parentListener.popup.cityList.get(position)).provinceId;
    parentListener.popup.activity.cardNo = ((BankCity) parentListener.popup.cityList.get(position)).id;
    parentListener.popup.selectedCityName = ((BankCity) parentListener.popup.cityList.get(position)).name;
  }

  private final BankCityAdapter cityAdapter;
  final ProvinceItemClickListener parentListener;
}
