/*
 * Handles city clicks for the list as first built by the popup, which shows the first province's
 * cities. Like the listener used after a province change, it highlights the row and stores the
 * city's provinceId, id and name in the activity and popup for the confirm and submit steps.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BankCity;

final class CityListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  CityListItemClickListener(AreaPickerPopup areaPickerPopup) {
    popup = areaPickerPopup;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long l) {
    popup.cityAdapter.setSelectNum(position);
    popup.cityAdapter.notifyDataSetChanged();
    popup.activity.bankName = ((BankCity) popup.cityList.get(position)).provinceId;
    popup.activity.cardNo = ((BankCity) popup.cityList.get(position)).id;
    popup.selectedCityName = ((BankCity) popup.cityList.get(position)).name;
  }

  final AreaPickerPopup popup;
}
