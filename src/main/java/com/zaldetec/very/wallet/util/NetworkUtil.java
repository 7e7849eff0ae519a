/*
 * Returns true only when a connectivity service exists and its active network reports itself
 * available. A missing service or no active network both give false.
 */
package com.zaldetec.very.wallet.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			if (info != null) {
				if (info.isAvailable()) {
					return true;
				}
			}
		}
		return false;
	}
}
