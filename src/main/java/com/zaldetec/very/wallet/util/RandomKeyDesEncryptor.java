/*
 * Encrypts a string with DES under a caller-supplied key and returns uppercase hex. RequestBuilder
 * passes a fresh 8-digit random number as the key for each password.
 */
package com.zaldetec.very.wallet.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class RandomKeyDesEncryptor {
	public static final String encrypt(String data, String desKey) {
		try {
			// Null data gives null. Any crypto failure, such as a key shorter than 8 bytes,
			// surfaces as an unchecked RuntimeException.
			if (null == data) {
				return null;
			}
			byte dest[] = desEncrypt(data.getBytes(), desKey.getBytes());
			StringBuilder builder = new StringBuilder();
			int i = 0;
			while (null != dest && i < dest.length) {
				// & 0xFF lifts the signed byte into 0..255, and single-digit results get a leading
				// zero. For example, -16 becomes 240 ("f0"), and 5 becomes "05".
				String t = Integer.toHexString((dest[i] & 0xFF));
				if (t.length() == 1) {
					builder.append('0');
				}
				builder.append(t);
				i++;
			}
			return builder.toString().toUpperCase();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static final byte[] desEncrypt(byte[] src, byte[] key) {
		try {
			// DES算法要求有一个可信任的随机数源
			SecureRandom sr = new SecureRandom();
			// 从原始密匙数据创建DESKeySpec对象
			DESKeySpec dks = new DESKeySpec(key);
			// 创建一个密匙工厂，然后用它把DESKeySpec转换成
			// 一个SecretKey对象
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey securekey = keyFactory.generateSecret(dks);
			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance("DES");
			// 用密匙初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
			// 正式执行加密操作
			return cipher.doFinal(src);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
