/*
 * Fills one static name map once, when the class is first used. Fixed-date names go in for the
 * current year and the next two, then a table of moving dates is added. Lookups must build their
 * keys the same unpadded way, or they miss.
 */
package com.zaldetec.very.wallet;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 节假日: names shown in the calendar, keyed "year-month-day" without padding (month 1-based),
 * e.g. "2025-10-1".
 */
public final class Holidays {
	public static final Map<String, String> names = new HashMap<String, String>();

	static {
		// Fixed-date holidays, for this year and the next two.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The years come from the clock when the class loads, so a process that runs into a new
		// year keeps the old three-year span.
		for (int y = year; y <= year + 2; y++) {
			names.put(y + "-1-1", "元旦");
			names.put(y + "-2-14", "情人节");
			names.put(y + "-3-8", "妇女节");
			names.put(y + "-5-1", "劳动节");
			names.put(y + "-6-1", "儿童节");
			names.put(y + "-10-1", "国庆节");
			names.put(y + "-12-25", "圣诞节");
		}
		// Lunar and solar-term holidays move every year.
		String[][] moving = {
				{ "2024-2-10", "春节" }, { "2024-4-4", "清明" }, { "2024-6-10", "端午" }, { "2024-9-17", "中秋" },
				{ "2025-1-29", "春节" }, { "2025-4-4", "清明" }, { "2025-5-31", "端午" }, { "2025-10-6", "中秋" },
				{ "2026-2-17", "春节" }, { "2026-4-5", "清明" }, { "2026-6-19", "端午" }, { "2026-9-25", "中秋" },
				{ "2027-2-6", "春节" }, { "2027-4-5", "清明" }, { "2027-6-9", "端午" }, { "2027-9-15", "中秋" },
				{ "2028-1-26", "春节" }, { "2028-4-4", "清明" }, { "2028-5-28", "端午" }, { "2028-10-3", "中秋" } };
		// These are added after the fixed dates, so a moving entry with the same key replaces the
		// fixed name.
		for (String[] holiday : moving) {
			names.put(holiday[0], holiday[1]);
		}
	}
}
