/*
 * Builds the encoded request string and changes the caller's map in place. Password fields are
 * each encrypted twice, first with the shared DES key and then with a fresh random 8-digit key.
 * Common fields are added, and the random keys are appended as G_RANDOM parameters. An MD5 sign is
 * added, and the whole string is Base64-encoded, stripped of line breaks and URL-encoded.
 */
package com.zaldetec.very.wallet.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RequestBuilder {

	/**
	 * nextInt(89999999) gives 0..89999998, and callers add 10000000. Keys therefore run from
	 * 10000000 to 99999998 and always have eight digits, which fills the 8 bytes DESKeySpec needs.
	 */
	private static int randomKey() {
		return new SecureRandom().nextInt(89999999);
	}

	private static String getLocalIp(Context context) {
		String iPAddress = "192.168.0.1";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();

			StringBuilder builder = new StringBuilder();
			// The int holds the address low byte first, so 0x0100A8C0 prints as 192.168.0.1. If
			// the Wi-Fi lookup throws, the default string is kept.
			iPAddress = builder.append(ipAddress & 0xFF).append(".")
					.append((ipAddress >> 8) & 0xFF).append(".")
					.append((ipAddress >> 16) & 0xFF).append(".")
					.append((ipAddress >> 24) & 0xFF).toString();
		} catch (Exception e) {
		}
		return iPAddress;
	}

    /**
     * Drops every \n and \r so the Base64 text is a single line before it is URL-encoded.
     */
    private static String stripNewlines(String origString) throws UnsupportedEncodingException {
        StringBuffer newString = new StringBuffer();
        for (int ii=0; ii < origString.length(); ii++) {
            char c = origString.charAt(ii);
            if (c != '\n' && c != '\r') {
                newString.append(origString.subSequence(ii, ii+1));
            }
        }
        return new String(newString.toString().getBytes(), "UTF-8");
    }
    
    public static String buildRequest(Map params,
			Context context) {
		// Counts password groups: USRPWD is one, PAYPWD or NUSRPWD together count as one, and
		// PAY_PW is one. For example, USRPWD with PAYPWD gives 2, and then the keys are labelled
		// G_RANDOM1 and G_RANDOM2 instead of G_RANDOM.
		int secPwdNum = 0;
		if (params.containsKey("USRPWD")) {
			secPwdNum++;
		}
		if (params.containsKey("PAYPWD") || params.containsKey("NUSRPWD")) {
			secPwdNum++;
		}
		if (params.containsKey("PAY_PW")) {
			secPwdNum++;
		}

		// randomKey3 is shared by NUSRPWD, PAYPWD and PAY_PW. They are processed in that order, so
		// the last one present sets its value.
		String randomKey3 = null;
		if (params.containsKey("NUSRPWD")) {
			try {
				// The password is encrypted to hex with DesEncryptor's shared key, and that hex
				// text is encrypted again with the random key. The map value becomes the uppercase
				// hex result. On failure the original value stays.
				String encrypt = DesEncryptor.encrypt(params.get("NUSRPWD")
						.toString());
				String randomKey1 = String
						.valueOf((10000000 + randomKey()));
				randomKey3 = randomKey1;
				String lastPwd = new String(RandomKeyDesEncryptor.encrypt(
						encrypt, randomKey1));
				params.put("NUSRPWD", lastPwd);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		
		String randomKey2 = null;
		if (params.containsKey("USRPWD")) {
			try {
				String encrypt = DesEncryptor.encrypt(params.get("USRPWD")
						.toString());
				String randomKey1 = String
						.valueOf((10000000 + randomKey()));
				randomKey2 = randomKey1;
				String lastPwd = new String(RandomKeyDesEncryptor.encrypt(
						encrypt, randomKey1));
				params.put("USRPWD", lastPwd);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		if (params.containsKey("PAYPWD")) {
			try {
				String encrypt = DesEncryptor.encrypt(params.get("PAYPWD")
						.toString());
				String randomKey1 = String
						.valueOf((10000000 + randomKey()));
				randomKey3 = randomKey1;
				String lastPwd = new String(RandomKeyDesEncryptor.encrypt(
						encrypt, randomKey1));
				params.put("PAYPWD", lastPwd);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		
		if (params.containsKey("PAY_PW")) {
			try {
				String encrypt = DesEncryptor.encrypt(params.get("PAY_PW")
						.toString());
				String randomKey1 = String
						.valueOf((10000000 + randomKey()));
				randomKey3 = randomKey1;
				String lastPwd = new String(RandomKeyDesEncryptor.encrypt(
						encrypt, randomKey1));
				params.put("PAY_PW", lastPwd);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		
		// This must run after the password values are replaced, so the encrypted values, not the
		// plain ones, go into the query string.
		StringBuilder builder = new StringBuilder(addCommonParams(params, context));

		// Random-key entries follow the common parameters in the order NUSRPWD, USRPWD, PAYPWD,
		// PAY_PW. For example, with only USRPWD the string ends "&G_RANDOM=<key>".
		if (params.containsKey("NUSRPWD")) {
			StringBuilder builder3 = new StringBuilder(builder);
			builder3.append("&");
			if (secPwdNum == 2) {
				builder3.append("G_RANDOM2");
			} else {
				builder3.append("G_RANDOM");
			}
			builder3.append('=');
			builder3.append(randomKey3);
			builder = builder3;
		}
		
		if (params.containsKey("USRPWD")) {
			StringBuilder builder1 = new StringBuilder(builder);
			builder1.append("&");
			if (secPwdNum == 2) {
				builder1.append("G_RANDOM1");
			} else {
				builder1.append("G_RANDOM");
			}
			builder1.append('=');
			builder1.append(randomKey2);
			builder = builder1;
		}

		if (params.containsKey("PAYPWD")) {
			StringBuilder builder3 = new StringBuilder(builder);
			builder3.append("&");
			if (secPwdNum == 2) {
				builder3.append("G_RANDOM2");
			} else {
				builder3.append("G_RANDOM");
			}
			builder3.append('=');
			builder3.append(randomKey3);
			builder = builder3;
		}
		
		if (params.containsKey("PAY_PW")) {
			StringBuilder builder3 = new StringBuilder(builder);
			builder3.append("&");
			if (secPwdNum == 2) {
				builder3.append("G_RANDOM2");
			} else {
				builder3.append("G_RANDOM");
			}
			builder3.append('=');
			builder3.append(randomKey3);
			builder = builder3;
		}
		
		// The sign is the MD5 hex of the full query string with a fixed suffix appended. It is
		// added as "&sign=..." before the Base64 step.
		String OnlyInfo = Md5Hasher.md5Encode(new StringBuilder(String
				.valueOf(builder.toString())).append(
				"0123456789ABCDEF").toString());

		String allInfo = Base64Encoder.encode(new StringBuilder(builder
				.toString()).append("&").append("sign").append('=')
				.append(OnlyInfo).toString().getBytes());
		
		try {
			allInfo = stripNewlines(allInfo);
	    	allInfo = URLEncoder.encode(allInfo, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return allInfo;
	}

	/**
	 * Puts TERMCODE (the Wi-Fi address), CHANNELTYPE, SYSCOD, TELLERID, TXNDAT (yyyy-MM-dd) and
	 * TXNTIM (HH:mm:ss) into the map. It then joins every entry as key=value with &, in the map's
	 * iteration order and without URL-encoding.
	 */
	private static String addCommonParams(Map params, Context context) {
		String localIp = getLocalIp(context);
		params.put("TERMCODE", localIp);
		params.put("CHANNELTYPE", "ARDAPP");
		params.put("SYSCOD", "2204");
		params.put("TELLERID", "00000000000001");

		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String dateNow = sdf.format(calendar.getTime());
		Date curDate = new Date(System.currentTimeMillis());
		sdf = new SimpleDateFormat("HH:mm:ss");
		String timeNow = sdf.format(curDate);

		params.put("TXNDAT", dateNow);
		params.put("TXNTIM", timeNow);

		// The map always holds the common entries by now, so the null return is not reached from
		// buildRequest. replaceFirst removes only the & that leads the first pair.
		if (!params.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			Set<Map.Entry<Object, Object>> set = params.entrySet();
			for (Map.Entry<Object, Object> element : set) {
				sb.append('&');
				sb.append(element.getKey());
				sb.append('=');
				sb.append(element.getValue());
			}

			String ret = sb.toString();
			ret = ret.replaceFirst("&", "");
			return ret;
		}

		return null;
	}
}
