/*
 * Encrypts and decrypts bytes with single DES, using a key built from the key string's bytes, in
 * ECB mode with PKCS5 padding. Encryption turns the string into default-charset bytes and returns
 * the ciphertext Base64-encoded through Base64Encoder. Decryption takes raw ciphertext bytes and
 * returns raw plaintext bytes.
 */
package com.zaldetec.very.wallet.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesCipher {

	public static String encrypt(String key, String data) throws Exception {
		return encrypt(key, data.getBytes());
	}

	public static byte[] decrypt(String key, byte[] ciphertext) throws Exception {
		try {
			// DESKeySpec reads only the first 8 key bytes and throws if fewer are given, so keys
			// need at least 8 bytes in the default charset.
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			SecretKey generateSecret = factory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			IvParameterSpec ivParameterSpec = new IvParameterSpec(
					"12345678".getBytes());
			cipher.init(Cipher.DECRYPT_MODE, generateSecret);
			return cipher.doFinal(ciphertext);

		} catch (Exception e) {
			// Any failure, including bad padding from a wrong key, is rethrown wrapped in a plain
			// Exception.
			throw new Exception(e);
		}
	}

	private static String encrypt(String key, byte[] data) throws Exception {
		try {
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
			SecretKey generateSecret = factory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			IvParameterSpec ivParameterSpec = new IvParameterSpec(
					"12345678".getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, generateSecret);
			byte[] result = cipher.doFinal(data);
			return Base64Encoder.encode(result);
		} catch (Exception e) {
			throw new Exception(e);
		}
	}
}
