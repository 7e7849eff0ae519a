/*
 * Gathers the hotel search form into an Intent for HotelListActivity and starts it. If cityName is
 * null or empty, it shows a select-a-city toast instead. The Intent carries the city, coordinates,
 * check-in date, night count, price bounds from starOptions, a rating list and the keyword fields.
 * Before the start, the check-in and check-out dates and night count are also copied into static
 * MyApplication fields.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

import java.util.Calendar;

final class SearchClickListener implements View.OnClickListener {

    final HotelCenterActivity activity;

    SearchClickListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.cityName != null && !activity.cityName.equals("")) {
            Intent intent = new Intent();
            intent.putExtra("city_name", activity.cityName);
            intent.putExtra("city_id", activity.cityId != null ? activity.cityId : "2");
            // Real coordinates are sent only after a location fix has set cityChanged; until then
            // both lng and lat are "0".
            intent.putExtra("lng", activity.cityChanged ? ("" + activity.longitude) : "0");
            intent.putExtra("lat", activity.cityChanged ? ("" + activity.latitude) : "0");
            // Builds year, month, day with month and day zero-padded to two digits: month 3 and
            // day 12 append as "03" and "12".
            intent.putExtra("start_date", (new StringBuilder(String.valueOf(activity.startYear)))
                    .append(activity.startMonth < 10 ? ("0" + activity.startMonth) : Integer.valueOf(activity.startMonth))
                    .append(activity.startDay < 10 ? ("0" + activity.startDay) : Integer.valueOf(activity.startDay)).toString());
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence the -1. calendar1 is created after calendar,
            // so its leftover milliseconds are never smaller, and the truncating division below
            // keeps the full day count.
            calendar.set(activity.startYear, activity.startMonth - 1, activity.startDay);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.set(activity.endYear, activity.endMonth - 1, activity.endDay);
            long l = calendar1.getTimeInMillis() - calendar.getTimeInMillis();
            // 0x5265c00L is 86,400,000, the milliseconds in one day. A check-in on the 5th and a
            // check-out on the 8th of the same month give 3 nights.
            int i = (new Long(l / 0x5265c00L)).intValue();
            intent.putExtra("stay_day", (new StringBuilder(String.valueOf(i))).toString());
            // starPosition and defaultStarIndex must be valid indexes into starOptions;
            // PriceRangeChangeListener sets both from the seek bar.
            intent.putExtra("low_price", (new StringBuilder(String.valueOf(activity.starOptions[activity.starPosition]))).toString());
            // Index 6 sends "max" as the upper price instead of a starOptions entry.
            intent.putExtra("high_price", activity.defaultStarIndex == 6 ? "max" : activity.starOptions[activity.defaultStarIndex]);
            intent.putExtra("startflag", (new StringBuilder(String.valueOf(activity.starPosition))).toString());
            intent.putExtra("endflag", (new StringBuilder(String.valueOf(activity.defaultStarIndex))).toString());
            // maxStarIndex 2 and 6 expand to fixed rating lists; any other value is sent as that
            // single number.
            if (activity.maxStarIndex == 2)
                intent.putExtra("rating", "0,1,2");
            else if (activity.maxStarIndex == 6)
                intent.putExtra("rating", "0,1,2,3,4,5");
            else
                intent.putExtra("rating", (new StringBuilder(String.valueOf(activity.maxStarIndex))).toString());
            intent.putExtra("keyid", activity.keywordId);
            intent.putExtra("keytext", activity.keywordValue);
            intent.putExtra("keytype", activity.keywordType);
            intent.setClass(activity, HotelListActivity.class);
            // These static copies are written just before startActivity, so they match the Intent
            // being launched.
            MyApplication.hotelCheckInYear = activity.startYear;
            MyApplication.hotelCheckInMonth = activity.startMonth;
            MyApplication.hotelCheckInDay = activity.startDay;
            MyApplication.hotelCheckOutYear = activity.endYear;
            MyApplication.hotelCheckOutMonth = activity.endMonth;
            MyApplication.hotelCheckOutDay = activity.endDay;
            MyApplication.hotelStayNights = i;
            activity.startActivity(intent);
        } else {
            activity.showToast("请选择城市");
        }
    }
}
