/*
 * Orders flights by price from high to low, reading FlightInfo.price as a whole number; equal
 * prices compare as 0.
 */
package com.zaldetec.very.wallet.ticket;

import com.zaldetec.very.wallet.entity.FlightInfo;

import java.util.Comparator;

final class PriceDescComparator implements Comparator {
    final AirTicketListActivity activity;

    PriceDescComparator(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        FlightInfo flightInfo = (FlightInfo) obj;
        FlightInfo flightInfo2 = (FlightInfo) obj2;
        // Price text must parse as an int: "1200" against "980" returns -1 so it sorts first, and
        // other text throws NumberFormatException.
        int parseInt = Integer.parseInt(flightInfo.price);
        int parseInt2 = Integer.parseInt(flightInfo2.price);
        if (parseInt > parseInt2) {
            return -1;
        }
        return parseInt == parseInt2 ? 0 : 1;
    }
}
