/*
 * Validates a Chinese ID number. It returns an empty string when the number is valid, or the first
 * failing rule's message. The checks run in order: length, digits, month, calendar date, year
 * range, area code and, for 18 characters, the weighted check character.
 */
package com.zaldetec.very.wallet.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 身份证号码验证: 15 or 18 digits (the 18th may be X), a known province code, a real birth date
 * and, for 18 digits, the ISO 7064 check digit.
 */
public final class IdCardChecker {
	private static final List<String> AREA_CODES = Arrays.asList("11", "12", "13", "14", "15", "21", "22",
			"23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51",
			"52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
	/**
	 * Weight of each of the 17 body digits, position by position, in the checksum.
	 */
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	/**
	 * Indexed by the weighted sum mod 11 to give the expected 18th character.
	 */
	private static final String CHECK_CODES = "10X98765432";

	/**
	 * Returns "" when the number is valid, otherwise the reason as a user text.
	 */
	public static String validate(String idNumber) throws NumberFormatException, ParseException {
		// The length is checked first, so every substring index used below is in range.
		if (idNumber == null || (idNumber.length() != 15 && idNumber.length() != 18)) {
			return "身份证号码长度应该为15位或18位。";
		}
		// The 15-digit form has a two-digit year and no check digit: widen it to 17 digits.
		String body = idNumber.length() == 18 ? idNumber.substring(0, 17)
				: idNumber.substring(0, 6) + "19" + idNumber.substring(6, 15);
		// Example: the 15-digit "110105491231002" widens to "11010519491231002". Widened numbers
		// always get year 19xx.
		if (!body.matches("\\d{17}")) {
			return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
		}

		// Characters 7 to 14 of the body are yyyyMMdd. The body already matched 17 digits, so
		// parseInt cannot fail on them.
		String birth = body.substring(6, 14);
		int year = Integer.parseInt(birth.substring(0, 4));
		int month = Integer.parseInt(birth.substring(4, 6));
		int day = Integer.parseInt(birth.substring(6, 8));
		if (month < 1 || month > 12) {
			return "身份证月份无效";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects dates such as 20230230 that a lenient parser would roll over
		// into March.
		format.setLenient(false);
		Date birthday;
		try {
			birthday = format.parse(birth);
		} catch (ParseException e) {
			return "身份证日期无效";
		}
		if (day < 1) {
			return "身份证日期无效";
		}
		Calendar now = Calendar.getInstance();
		// Accepts birth dates from 1900 up to now; a date in the future fails.
		if (year < 1900 || birthday.after(now.getTime())) {
			return "身份证生日不在有效范围。";
		}

		// Only the first two digits, the province part, are checked against the list.
		if (!AREA_CODES.contains(body.substring(0, 2))) {
			return "身份证地区编码错误。";
		}

		if (idNumber.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (body.charAt(i) - '0') * WEIGHTS[i];
			}
			// Example: a weighted sum of 35 gives 35 % 11 = 2, and CHECK_CODES index 2 is 'X', so
			// the number must end in X.
			char check = CHECK_CODES.charAt(sum % 11);
			// The last character is upper-cased first, so a lower-case x is accepted.
			if (Character.toUpperCase(idNumber.charAt(17)) != check) {
				return "身份证无效，不是合法的身份证号码";
			}
		}
		return "";
	}
}
