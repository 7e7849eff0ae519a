/*
 * Turns a string's UTF-8 bytes into uppercase hex, two digits per byte. For example, "A" (0x41)
 * gives "41", and "é" (C3 A9) gives "C3A9".
 */
package com.zaldetec.very.wallet.util;

public final class HexEncoder {
	private static String hexDigits = "0123456789ABCDEF";

	public static String toHex(String txt) {

		byte[] raw = null;
		try {
			raw = txt.getBytes("UTF-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		StringBuilder hex = new StringBuilder(2 * raw.length);
		for (int i = 0; i < raw.length; i++)

			hex.append(hexDigits.charAt((raw[i] & 0xF0) >> 4)).append(
					hexDigits.charAt((raw[i] & 0x0F) >> 0));

		return hex.toString();
	}
}
