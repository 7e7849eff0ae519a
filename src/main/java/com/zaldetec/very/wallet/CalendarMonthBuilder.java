/*
 * Builds the date picker's month grids as a Runnable, reading startDate, selectedDate and dayCount
 * from activity.dateRange, so both dates must be non-null before run. For each month from the
 * start month through the month of the last day in range, it inflates a month head and sends it to
 * activity.handler with what 100. It then fills each week row and sends it with what 101, so the
 * handler gets a head followed by that month's rows in order. Each day cell gets its number, a
 * holiday name or a today/tomorrow/day-after label, gray disabled text outside the range, and
 * selected styling.
 */
package com.zaldetec.very.wallet;

import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;

final class CalendarMonthBuilder implements Runnable {
    final CalendarActivity activity;

    CalendarMonthBuilder(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every date is cloned from dateRange so the add and set calls below never change the
        // shared range; today, tomorrow and the day after are counted from startDate, not from the
        // system clock.
        Calendar calendarStartDate = (Calendar) activity.dateRange.startDate.clone();
        Calendar calendarToday = (Calendar) calendarStartDate.clone();
        Calendar calendarTomorrow = (Calendar) calendarStartDate.clone();
        calendarTomorrow.add(Calendar.DATE, 1);
        Calendar calendarAfterTomorrow = (Calendar) calendarStartDate.clone();
        calendarAfterTomorrow.add(Calendar.DATE, 2);
        Calendar calendarSelectedDate = (Calendar) activity.dateRange.selectedDate.clone();

        int startYear = calendarStartDate.get(Calendar.YEAR);//获取当前日历的年
        int startMonth = calendarStartDate.get(Calendar.MONTH);//获取当前日历的月

        // The last selectable day is startDate plus dayCount minus one, so the range is inclusive:
        // dayCount 1 means only the start day.
        Calendar calendarEndDate = (Calendar) activity.dateRange.startDate.clone();
        calendarEndDate.add(Calendar.DATE, activity.dateRange.dayCount - 1);

        // Counts months touched by the range, inclusive. Example: start in November (MONTH 10),
        // end the next February (MONTH 1): 1 * 12 + (1 - 10) + 1 = 4. With dayCount 0 and a start
        // on the 1st, the end falls in the prior month and the result is 0, so nothing is built.
        int rangeMonths = (calendarEndDate.get(Calendar.YEAR) - startYear) * 12 + (calendarEndDate.get(Calendar.MONTH) - startMonth) + 1; //范围内的月数

        for (int i = 0; i < rangeMonths; i++) {//遍历每一个月

            // Inflated with no parent; it is handed to the handler before its year and month texts
            // are filled in below.
            LinearLayout calendarGridLayout = (LinearLayout) View.inflate(activity.context, R.layout.date_pick_head, null);
            // A fresh Message is made for each send, since one already handed to a handler is not
            // reused.
            Message msg = new Message();
            msg.what = 100;
            msg.obj = calendarGridLayout;
            activity.handler.sendMessage(msg);

            TextView calendarYearText = (TextView) calendarGridLayout.findViewById(R.id.tv_cal_year);
            TextView calendarMonthText = (TextView) calendarGridLayout.findViewById(R.id.tv_cal_month);

            Calendar calendar = (Calendar) calendarStartDate.clone();
            // Only 0 or 1 year is added, chosen by whether start month plus i passes December:
            // start month 10 with i = 2 gives 12 > 11, so next year, matching the January computed
            // below.
            calendar.add(Calendar.YEAR, (calendarStartDate.get(Calendar.MONTH) + i) > 11 ? 1 : 0);
            calendarYearText.setText(calendar.get(Calendar.YEAR) + "年");

            calendar = (Calendar) calendarStartDate.clone();
            // Adding i months rolls over years by itself; MONTH is zero-based, hence the +1 in the
            // label.
            calendar.add(Calendar.MONTH, i);
            calendarMonthText.setText((calendar.get(Calendar.MONTH) + 1) + "月");//填入年月文字

            // Moving to the 1st makes the weekday and length below refer to the shown month, and
            // each cell calendar cloned from it keeps startDate's time of day.
            calendar.set(Calendar.DATE, 1);

            // DAY_OF_WEEK runs 1 (Sunday) to 7, so this is the number of blank leading cells in a
            // grid starting on Sunday; a month beginning on Wednesday gives 3.
            int weekdayAtBegin = calendar.get(Calendar.DAY_OF_WEEK) - 1;//本月一号为星期几

            int days = calendar.getActualMaximum(Calendar.DATE);//本月总天数

            // Rows for blanks plus days, rounded up: 3 blanks and 31 days give 34 / 7 = 4.86, so 5
            // rows.
            int weeks = (int) Math.ceil((((float) weekdayAtBegin + days) / 7));//获取本月有几周

            int dayNow = calendarStartDate.get(Calendar.DATE);//今天是几号

            // The first and last rows can be partly blank and have their own branches; middle rows
            // are full. A month has at least 28 days, so weeks is at least 4 and the first and
            // last rows are never the same row.
            for (int j = 0; j < weeks; j++) {//遍历每一周

                // Each of the 7 cells is cast as a RelativeLayout whose child 0 is the plain day
                // text and child 1 a container whose child 0 is the text shown when the day is
                // selected.
                LinearLayout calendarWeekLayout = CalendarActivity.createWeekRow(activity);

                if (j == 0) {//第一周 有x个空日期

                    for (int k = 0; k < 7; k++) {//遍历一周的7天
                        TextView calendarUpperText = (TextView) ((RelativeLayout) calendarWeekLayout.getChildAt(k)).getChildAt(0);
                        RelativeLayout row = (RelativeLayout) ((RelativeLayout) calendarWeekLayout.getChildAt(k)).getChildAt(1);
                        TextView calendarText = (TextView) row.getChildAt(0);

                        // INVISIBLE rather than GONE keeps the blank cell's width, so later days
                        // stay under the right weekday.
                        if (k < weekdayAtBegin) {
                            calendarUpperText.setVisibility(View.INVISIBLE);
                        } else {
                            // With 3 blanks, column 3 is day 1 and column 6 is day 4.
                            int date = k - weekdayAtBegin + 1;
                            calendarUpperText.setText(date + "");
                            calendarText.setText(date + "");

                            // Each cell uses its own clone so setting DATE does not move the month
                            // calendar used by later cells.
                            Calendar _cal = (Calendar) calendar.clone();
                            _cal.set(Calendar.DATE, date);

                            // Both views carry the day's time in milliseconds as their tag, so
                            // whoever reads a tag gets that exact day.
                            calendarUpperText.setTag(_cal.getTimeInMillis());
                            row.setTag(_cal.getTimeInMillis());

                            // The checks below run in a fixed order and later ones overwrite
                            // earlier ones: past days turn gray and disabled, a holiday name
                            // replaces the number and recolors it, the today, tomorrow and
                            // day-after labels replace both, and days after the range end turn
                            // gray and disabled last. A past holiday is recolored but stays
                            // disabled.
                            if (CalendarActivity.compareDates(_cal, calendarToday) == -1) {//过去日期
                                calendarUpperText.setTextColor(activity.getResources().getColor(R.color.calendar_color_gray));
                                calendarUpperText.setEnabled(false);
                            }
                            // Holidays.names is keyed as year-month-day without zero padding,
                            // using the zero-based MONTH plus one.
                            if (Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)) != null) {//节假日
                                calendarUpperText.setText((CharSequence) Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)));//显示节假日
                                calendarText.setText((CharSequence) Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)));

                                calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                                calendarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

                                calendarUpperText.setTextColor(CalendarActivity.getHolidayColor(activity));
                            }
                            if (CalendarActivity.compareDates(_cal, calendarToday) == 0) {//今天
                                calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                                calendarUpperText.setText("今天");//显示今天
                                calendarText.setText("今天");

                                calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            }
                            if (CalendarActivity.compareDates(_cal, calendarTomorrow) == 0) {//明天
                                calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                                calendarUpperText.setText("明天");//显示明天
                                calendarText.setText("明天");

                                calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            }
                            if (CalendarActivity.compareDates(_cal, calendarAfterTomorrow) == 0) {//后天
                                calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                                calendarUpperText.setText("后天");//显示后天
                                calendarText.setText("后天");

                                calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            }

                            // The selected day hides its plain text and shows the selected
                            // container instead, and this month's head is stored in
                            // activity.selectedMonthLayout; if selectedDate lies outside the built
                            // months, that field is not set here.
                            if (CalendarActivity.compareDates(_cal, calendarSelectedDate) == 0) {//选中日期
                                calendarUpperText.setVisibility(View.INVISIBLE);
                                row.setVisibility(View.VISIBLE);
                                row.setSelected(true);
                                activity.selectedMonthLayout = calendarGridLayout;
                            }

                            // Runs after the holiday check, so a holiday past the range end still
                            // ends up gray and disabled.
                            if (CalendarActivity.compareDates(_cal, calendarEndDate) == 1) {//超出范围的日期
                                calendarUpperText.setTextColor(activity.getResources().getColor(R.color.calendar_color_gray));
                                calendarUpperText.setEnabled(false);
                            }

                        }
                    }

                } else if (j == weeks - 1) {//最后一周 有x个空日期

                    // Days left for the last row after the first row and the full middle rows: 3
                    // blanks, 31 days, 5 rows give 31 - 4 - 3 * 7 = 6, so columns 0 to 5 are
                    // filled and column 6 is hidden.
                    int remainDays = days - (7 - weekdayAtBegin) - ((weeks - 2) * 7);//最后一周的天数

                    for (int k = 0; k < 7; k++) {//遍历一周的7天
                        TextView calendarUpperText = (TextView) ((RelativeLayout) calendarWeekLayout.getChildAt(k)).getChildAt(0);
                        RelativeLayout row = (RelativeLayout) ((RelativeLayout) calendarWeekLayout.getChildAt(k)).getChildAt(1);
                        TextView calendarText = (TextView) row.getChildAt(0);

                        if (k < remainDays) {
                            // The first row holds 7 - weekdayAtBegin days and each later row 7
                            // more; with 3 blanks, row 4 column 0 is 4 + 21 + 1 = 26.
                            int date = (7 - weekdayAtBegin) + ((j - 1) * 7) + k + 1;
                            calendarUpperText.setText(date + "");
                            calendarText.setText(date + "");

                            Calendar _cal = (Calendar) calendar.clone();
                            _cal.set(Calendar.DATE, date);
                            calendarUpperText.setTag(_cal.getTimeInMillis());
                            row.setTag(_cal.getTimeInMillis());

                            if (CalendarActivity.compareDates(_cal, calendarToday) == -1) {//过去日期
                                calendarUpperText.setTextColor(activity.getResources().getColor(R.color.calendar_color_gray));
                                calendarUpperText.setEnabled(false);
                            }
                            if (Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)) != null) {//节假日
                                calendarUpperText.setText((CharSequence) Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)));//显示节假日
                                calendarText.setText((CharSequence) Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)));
                                calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                                calendarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                                calendarUpperText.setTextColor(CalendarActivity.getHolidayColor(activity));
                            }
                            if (CalendarActivity.compareDates(_cal, calendarToday) == 0) {//今天
                                calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                                calendarUpperText.setText("今天");//显示今天
                                calendarText.setText("今天");
                                calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            }
                            if (CalendarActivity.compareDates(_cal, calendarTomorrow) == 0) {//明天
                                calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                                calendarUpperText.setText("明天");//显示明天
                                calendarText.setText("明天");
                                calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            }
                            if (CalendarActivity.compareDates(_cal, calendarAfterTomorrow) == 0) {//后天
                                calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                                calendarUpperText.setText("后天");//显示后天
                                calendarText.setText("后天");
                                calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            }

                            if (CalendarActivity.compareDates(_cal, calendarSelectedDate) == 0) {//选中日期
                                calendarUpperText.setVisibility(View.INVISIBLE);
                                row.setVisibility(View.VISIBLE);
                                row.setSelected(true);
                                activity.selectedMonthLayout = calendarGridLayout;
                            }

                            if (CalendarActivity.compareDates(_cal, calendarEndDate) == 1) {//超出范围的日期
                                calendarUpperText.setTextColor(activity.getResources().getColor(R.color.calendar_color_gray));
                                calendarUpperText.setEnabled(false);
                            }
                        } else {
                            // Cells after the month's last day stay invisible so the row keeps
                            // seven columns.
                            calendarUpperText.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // Middle rows are always full, so no cell is hidden here.
                    for (int k = 0; k < 7; k++) {//遍历一周的7天
                        TextView calendarUpperText = (TextView) ((RelativeLayout) calendarWeekLayout.getChildAt(k)).getChildAt(0);
                        RelativeLayout row = (RelativeLayout) ((RelativeLayout) calendarWeekLayout.getChildAt(k)).getChildAt(1);
                        TextView calendarText = (TextView) row.getChildAt(0);

                        int date = (7 - weekdayAtBegin) + ((j - 1) * 7) + k + 1;
                        calendarUpperText.setText(date + "");
                        calendarText.setText(date + "");

                        Calendar _cal = (Calendar) calendar.clone();
                        _cal.set(Calendar.DATE, date);
                        calendarUpperText.setTag(_cal.getTimeInMillis());
                        row.setTag(_cal.getTimeInMillis());

                        if (CalendarActivity.compareDates(_cal, calendarToday) == -1) {//过去日期
                            calendarUpperText.setTextColor(activity.getResources().getColor(R.color.calendar_color_gray));
                            calendarUpperText.setEnabled(false);
                        }
                        if (Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)) != null) {//节假日
                            calendarUpperText.setText((CharSequence) Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)));//显示节假日
                            calendarText.setText((CharSequence) Holidays.names.get(_cal.get(Calendar.YEAR) + "-" + (_cal.get(Calendar.MONTH) + 1) + "-" + _cal.get(Calendar.DATE)));
                            calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                            calendarText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                            calendarUpperText.setTextColor(CalendarActivity.getHolidayColor(activity));
                        }
                        if (CalendarActivity.compareDates(_cal, calendarToday) == 0) {//今天
                            calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                            calendarUpperText.setText("今天");//显示今天
                            calendarText.setText("今天");
                            calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                        }
                        if (CalendarActivity.compareDates(_cal, calendarTomorrow) == 0) {//明天
                            calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                            calendarUpperText.setText("明天");//显示明天
                            calendarText.setText("明天");
                            calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                        }
                        if (CalendarActivity.compareDates(_cal, calendarAfterTomorrow) == 0) {//后天
                            calendarUpperText.setTextColor(CalendarActivity.getHighlightColor(activity));
                            calendarUpperText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            calendarUpperText.setText("后天");//显示后天
                            calendarText.setText("后天");
                        }

                        if (CalendarActivity.compareDates(_cal, calendarSelectedDate) == 0) {//选中日期
                            calendarUpperText.setVisibility(View.INVISIBLE);
                            row.setVisibility(View.VISIBLE);
                            row.setSelected(true);
                            activity.selectedMonthLayout = calendarGridLayout;
                        }

                        if (CalendarActivity.compareDates(_cal, calendarEndDate) == 1) {//超出范围的日期
                            calendarUpperText.setTextColor(activity.getResources().getColor(R.color.calendar_color_gray));
                            calendarUpperText.setEnabled(false);
                        }
                    }
                }

                // Each row is sent only after all its cells are filled; messages to one handler
                // arrive in send order, so rows follow their month head in week order.
                Message msg2 = new Message();
                msg2.what = 101;
                msg2.obj = calendarWeekLayout;
                activity.handler.sendMessage(msg2);
            }

        }
    }
}
