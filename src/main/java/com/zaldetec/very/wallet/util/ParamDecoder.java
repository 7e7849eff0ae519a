/*
 * Base64-decodes the input, DES-decrypts it with the outer key, Base64-decodes that text and
 * decrypts it with the inner key, then URL-decodes the result.
 */
package com.zaldetec.very.wallet.util;

import android.util.Base64;

import java.net.URLDecoder;

public final class ParamDecoder {
	public static String decode(String ciphertext) {
		String plaintext = "";
		try {
			// Base64
			byte[] base64Decode = Base64.decode(ciphertext.getBytes("UTF-8"), 0);
			// des decode
			base64Decode = DesCipher.decrypt("OUTER_KEY_PLACEHOLDER", base64Decode);
			// des decode
			plaintext = new String(base64Decode);
			base64Decode = Base64.decode(plaintext.getBytes("UTF-8"), 0);
			base64Decode = DesCipher.decrypt("INNER_KEY_PLACEHOLDER", base64Decode);
			plaintext = new String(base64Decode);
			// URLDecode
			plaintext = URLDecoder.decode(plaintext, "UTF-8");
		} catch (Exception e) {
			// On any failure the stack trace is printed and the last assigned plaintext is
			// returned: empty if the first step failed, otherwise the partly decoded text.
			e.printStackTrace();
		}
		return plaintext;
	}
}
