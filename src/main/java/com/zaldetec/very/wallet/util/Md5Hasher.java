/*
 * Gives two ways to get the MD5 digest of a string's default-charset bytes as 32 lowercase hex
 * digits.
 */
package com.zaldetec.very.wallet.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hasher {
	public static String md5Encode(String data) {

		byte[] res = null;
		byte[] databypte = data.getBytes();
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
			md.reset();
			md.update(databypte);
		} catch (NoSuchAlgorithmException e) {

		}

		res = md.digest();

		// Signum 1 makes BigInteger treat the digest as positive. %032x restores the leading zeros
		// the number would drop, so a digest starting 0x0a still begins "0a".
		return String.format("%032x", new java.math.BigInteger(1, res));

	}

	public static String md5Hex(String s) {
		String md5Str = "";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer("");
			for (int i = 0; i < messageDigest.length; i++) {
				// Signed bytes are lifted into 0..255, and values under 16 get a leading zero, so
				// each byte is exactly two digits. If MD5 is missing, the empty string is
				// returned.
				int n = messageDigest[i];
				if (n < 0)
					n = 256 + n;
				if (n < 16)
					hexString.append("0");
				hexString.append(Integer.toHexString(n));
			}

			md5Str = hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			System.out.println(e);
		}
		return md5Str;
	}
}
