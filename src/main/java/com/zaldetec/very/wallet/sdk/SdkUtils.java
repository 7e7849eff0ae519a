/*
 * Static helpers for the payment SDK. md5Hex hashes a string to lowercase hex MD5,
 * sendCancelBroadcast sends the cancel action that PayCancelReceiver checks for, and
 * hideSoftKeyboard hides the soft keyboard.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;

/**
 * @package com.zaldetec.very.wallet.sdk
 * @title 支付SDK工具类
 */
public final class SdkUtils {

	/**
	 * MD5加密
	 * 
	 * @param str
	 *            加密字符串
	 * @return String
	 */
	public static String md5Hex(final String str) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		try {
			// getBytes uses the platform default charset, so non-ASCII text hashes alike only
			// where that charset encodes it alike.
			byte[] btInput = str.getBytes();
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			mdInst.update(btInput);
			byte[] md = mdInst.digest();
			int j = md.length;
			char[] s = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// Each byte yields two hex digits, high nibble first. For example, byte 0xA3 gives
				// 'a' then '3', so the 16 digest bytes become a 32-character string.
				s[k++] = hexDigits[byte0 >>> 4 & 0xf];
				s[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(s);
		} catch (Exception e) {
		}
		// Any exception, including one from a null str, ends in a null return.
		return null;
	}

	/**
	 * 发送取消支付广播
	 * 
	 * @param context
	 *            Context
	 */
	public static void sendCancelBroadcast(Context context) {
		Intent intent = new Intent();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			// From API 12 on, broadcasts skip stopped packages unless this flag is set.
			intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}
		intent.setAction("com.very.wallet.pay.cancle");
		context.sendBroadcast(intent);
	}

	/**
	 * 软件盘隐藏
	 * 
	 * @param v
	 *            View
	 * @param context
	 *            Context
	 */
	public static void hideSoftKeyboard(View v, Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
