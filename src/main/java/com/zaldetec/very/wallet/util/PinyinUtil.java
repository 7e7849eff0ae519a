/*
 * Converts text to toneless lower-case pinyin with pinyin4j, for search keys and list index
 * letters. Both public methods use pinyinOf, which returns null when a character has no reading.
 */
package com.zaldetec.very.wallet.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtil {
	/**
	 * A new format object is built on every call; it sets lower case and no tone marks.
	 */
	private static HanyuPinyinOutputFormat format() {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		return format;
	}

	private static String pinyinOf(char c) {
		try {
			String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format());
			if (pinyins != null && pinyins.length > 0) {
				// For a character with several readings, only the first one the library returns is
				// used.
				return pinyins[0];
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Full pinyin without tones, e.g. "张三" gives "zhangsan"; other characters are kept.
	 */
	public static String toPinyin(String text) {
		StringBuilder builder = new StringBuilder();
		// Null text gives an empty string.
		if (text == null) {
			return "";
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			String pinyin = pinyinOf(c);
			// Characters without a reading are lower-cased and kept, e.g. "A张" gives "azhang".
			builder.append(pinyin != null ? pinyin : String.valueOf(c).toLowerCase());
		}
		return builder.toString();
	}

	/**
	 * The index letter of a character: "A" to "Z" from its pinyin or itself, "#" for anything else.
	 */
	public static String toFirstLetter(char c) {
		String pinyin = pinyinOf(c);
		// Falls back to the character itself when there is no pinyin, e.g. 'b' gives "B" while '3'
		// or '@' gives "#".
		char first = Character.toUpperCase(pinyin != null && pinyin.length() > 0 ? pinyin.charAt(0) : c);
		if (first >= 'A' && first <= 'Z') {
			return String.valueOf(first);
		}
		return "#";
	}
}
