/*
 * Click handler that opens HotelKeywordActivity for a result under REQUEST_CODE_KEYWORD, passing
 * the activity's cityId as city_id. When cityId is null, no activity starts and a toast asks the
 * user to choose a city.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;

final class KeywordClickListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    KeywordClickListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HotelKeywordActivity.class);
        if (activity.cityId != null) {
            intent.putExtra("city_id", activity.cityId);
            activity.startActivityForResult(intent, HotelCenterActivity.REQUEST_CODE_KEYWORD);
        } else {
            intent.putExtra("city_id", "2");
            activity.showToast("请选择城市");
        }
    }
}
