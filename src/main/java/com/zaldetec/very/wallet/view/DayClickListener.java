/*
 * Turns a click on a calendar cell into a column and a row by finding the cell in its parent row
 * and the row in its parent table. It then reports the column and dayValues[row][column] to the
 * calendar's listener, if one is set. An index that is not found falls back to 0.
 */
package com.zaldetec.very.wallet.view;

import android.view.View;
import android.view.ViewGroup;

final class DayClickListener implements View.OnClickListener {
	final KCalendar calendar;

	DayClickListener(KCalendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public void onClick(View view) {
		ViewGroup row = (ViewGroup) view.getParent();
		// position of the clicked cell inside its row
		int i = 0;
		while (true) {
			if (i >= row.getChildCount()) {
				i = 0;
				break;
			}
			if (view.equals(row.getChildAt(i))) {
				break;
			}
			i++;
		}
		ViewGroup table = (ViewGroup) row.getParent();
		// position of the row inside the table
		int j = 0;
		while (true) {
			if (j >= table.getChildCount()) {
				j = 0;
				break;
			}
			if (row.equals(table.getChildAt(j))) {
				break;
			}
			j++;
		}
		if (calendar.listener != null) {
			calendar.listener.onValueSelected(i, calendar.dayValues[j][i]);
		}
	}
}
