/*
 * Confirms the area picked in the popup. Only when a city name has been chosen are the province
 * and city names copied into the activity's two text fields and the popup closed; otherwise a
 * toast asks for a city.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

final class AreaConfirmClickListener implements View.OnClickListener {
  AreaConfirmClickListener(AreaPickerPopup areaPickerPopup) {
    popup = areaPickerPopup;
  }

  @Override
  public final void onClick(View view) {
    // The name stays null until a city row is clicked, and a province change resets it to empty.
    if (popup.selectedCityName != null && !popup.selectedCityName.equals("")) {
      popup.activity.countryText.setText(popup.selectedProvinceName);
      popup.activity.cityText.setText(popup.selectedCityName);
      popup.dismiss();
    } else {
      popup.activity.showToast("请选择城市");
    }
  }

  final AreaPickerPopup popup;
}
