/*
 * Base64 helpers built on android.util.Base64. The String overload encodes the text as UTF-8 first
 * and then goes through the byte overload.
 */
package com.zaldetec.very.wallet.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Base64 (no line breaks) for the request encodings: the query strings of gcdata, each DES
 * output and the meng_data payload. ParamDecoder reverses it with android.util.Base64.
 */
public final class Base64Encoder {
	public static String encode(String text) {
		try {
			// Example: "ab" becomes the bytes 0x61 0x62, which encode to "YWI=". If UTF-8 were
			// unsupported, the platform default charset is used instead.
			return encode(text.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return encode(text.getBytes());
		}
	}

	public static String encode(byte[] data) {
		// NO_WRAP keeps the output on one line with no line breaks, padding kept.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
