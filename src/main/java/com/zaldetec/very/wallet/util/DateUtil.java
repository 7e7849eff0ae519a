/*
 * Formats numeric server timestamps as dates and passes every other value through unchanged.
 */
package com.zaldetec.very.wallet.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {
	/**
	 * Turns a server time stamp (seconds, or milliseconds when 13 digits) into "yyyy.MM.dd"; any
	 * other text is returned as it is.
	 */
	public static String formatDate(String time) {
		// Null, an empty string, signs, decimals and anything over 13 digits all come back
		// unchanged, so callers may get raw text back.
		if (time == null || !time.matches("\\d{1,13}")) {
			return time;
		}
		long millis = Long.parseLong(time);
		// Up to 10 digits are read as seconds, e.g. "1500000000" becomes 1500000000000 ms. Values
		// with 11 to 13 digits are taken as milliseconds already. The result uses the device's
		// default time zone.
		if (time.length() <= 10) {
			millis = millis * 1000L;
		}
		return new SimpleDateFormat("yyyy.MM.dd").format(new Date(millis));
	}
}
