/*
 * Orders flights by takeoff clock time, latest first: hour and minute are read from take_off_time
 * as in the ascending comparator, with the results reversed.
 */
package com.zaldetec.very.wallet.ticket;

import com.zaldetec.very.wallet.entity.FlightInfo;

import java.util.Comparator;

final class TimeDescComparator implements Comparator {
    final AirTicketListActivity activity;

    TimeDescComparator(AirTicketListActivity airTicketListActivity) {
        this.activity = airTicketListActivity;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        FlightInfo flightInfo = (FlightInfo) obj;
        FlightInfo flightInfo2 = (FlightInfo) obj2;
        String[] split = flightInfo.take_off_time.split("T");
        String[] split2 = flightInfo2.take_off_time.split("T");
        int parseInt = Integer.parseInt(split[1].substring(0, 2));
        int parseInt2 = Integer.parseInt(split2[1].substring(0, 2));
        int parseInt3 = Integer.parseInt(split[1].substring(3, 5));
        int parseInt4 = Integer.parseInt(split2[1].substring(3, 5));
        if (parseInt > parseInt2) {
            return -1;
        }
        // With equal hours the minutes decide: 09:50 against 09:15 returns -1, so 09:50 sorts
        // first; the date and seconds play no part.
        if (parseInt == parseInt2) {
            if (parseInt3 > parseInt4) {
                return -1;
            }
            return parseInt3 == parseInt4 ? 0 : 1;
        }
        return 1;
    }
}
