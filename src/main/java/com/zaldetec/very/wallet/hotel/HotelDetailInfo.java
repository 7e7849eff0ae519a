/*
 * A plain holder: every field except activity starts null and stays null until it is assigned.
 */
package com.zaldetec.very.wallet.hotel;

import java.util.List;

/**
 * The hotel_info part of the hotel detail reply, with the flattened room list.
 */
final class HotelDetailInfo {
    final HotelDetailActivity activity;

    String hotelId;
    String hotelName;
    String noVoters;
    /**
     * Read by HotelDialClickListener when its view is tapped, so whatever value is current then is
     * dialed.
     */
    String telephone;
    String star;
    String rating;
    String ratingAtmosphere;
    String ratingService;
    String ratingCostBenefit;
    String ratingCostBenefitDup;
    String placeInfo;
    String hotelAddress;
    String hotelLng;
    String hotelLat;
    String openYear;
    String arrivalFrom;
    String departureTo;
    List roomList;

    HotelDetailInfo(HotelDetailActivity activity) {
        this.activity = activity;
    }
}
