/*
 * Encrypts a string with DES under the shared static key and returns the ciphertext as lowercase
 * hex. RequestBuilder applies it to password fields before RandomKeyDesEncryptor adds a
 * per-request layer.
 */
package com.zaldetec.very.wallet.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class DesEncryptor {
	public static String key = "DES_KEY_PLACEHOLDER";

	public static String encrypt(String content) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		// 根据字节生成密钥
		byte[] keyauth = key.getBytes();
		// The key is forced to exactly 8 bytes. Longer key bytes are cut off, and shorter ones are
		// padded with the zeros the new array starts with.
		byte[] aresult = new byte[8];
		for (int i = 0; (i < keyauth.length) && (i < aresult.length); ++i) {
			aresult[i] = keyauth[i];
		}

		SecretKeySpec sks = new SecretKeySpec(aresult, "DES");

		// 加密
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, sks);
		byte[] result = cipher.doFinal(content.getBytes());

		return toHex(result);
	}

	// 将字节数组转换成16进制字符串
	private static String toHex(byte b[]) {
		int l = b.length;
		StringBuffer sb = new StringBuffer(l * 2);
		int x;
		for (int i = 0; i < l; ++i) {
			// Bytes are signed, so negatives are lifted into 0..255. For example, -1 becomes 255
			// and is written as "ff", while 10 gets a leading zero as "0a".
			x = b[i];
			while (x < 0) {
				x += 256;
			}
			if (x < 16) {
				sb.append("0");
			}
			sb.append(Integer.toString(x, 16));
		}
		return sb.toString();
	}

}
