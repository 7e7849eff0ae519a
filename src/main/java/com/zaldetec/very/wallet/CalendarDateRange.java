/*
 * Serializable picker state: the chosen day, the first selectable day, the number of selectable
 * days and a title, all empty on creation except a default departure-date title.
 */
package com.zaldetec.very.wallet;

import java.io.Serializable;
import java.util.Calendar;

public final class CalendarDateRange implements Serializable {
    final CalendarActivity calendarActivity;

    public CalendarDateRange(CalendarActivity calendarActivity) {
        this.calendarActivity = calendarActivity;

        selectedDate = null;
        startDate = null;
        dayCount = 0;

        title = "出发日期";
    }

    public Calendar selectedDate;
    public Calendar startDate;
    public int dayCount;

    public String title;
}
