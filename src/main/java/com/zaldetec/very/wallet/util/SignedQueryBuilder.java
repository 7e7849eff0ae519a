/*
 * Joins a map into key=value pairs with & and URL-encodes the values but not the keys. It
 * Base64-encodes that text, then encrypts it through DesCipher with the inner key and then the
 * outer key, each step giving Base64. Finally it Base64-encodes the result once more. A null or
 * empty map, or any failure such as a null value, gives an empty string.
 */
package com.zaldetec.very.wallet.util;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SignedQueryBuilder {
	public static String buildSignedQuery(Map<?, ?> params) {
		try {
			if (params == null || params.keySet().size() == 0)
				return "";

			StringBuilder builder = new StringBuilder();
			Set<? extends Map.Entry<?, ?>> entrySet = params.entrySet();
			for (Map.Entry<?, ?> entry : entrySet) {
				builder.append(entry.getKey()).append("=");
				builder.append(URLEncoder.encode(
						entry.getValue().toString(), "utf-8"));
				builder.append("&");
			}
			// Removes the trailing & left by the loop. For example, {a=1, b=x y} gives
			// "a=1&b=x+y".
			builder.deleteCharAt(builder.length() - 1);

			StringBuilder buffer = new StringBuilder(builder.toString());
			String base64EncodeString = Base64Encoder.encode(buffer
					.toString());

			// encrypt
			base64EncodeString = DesCipher.encrypt("INNER_KEY_PLACEHOLDER", base64EncodeString);
			base64EncodeString = DesCipher.encrypt("OUTER_KEY_PLACEHOLDER", base64EncodeString);
			base64EncodeString = Base64Encoder.encode(base64EncodeString);

			return base64EncodeString;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
}
