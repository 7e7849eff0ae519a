/*
 * Starts encrypted requests and holds the state both task types share: the lazily built HTTP
 * client and the server-override rule for URLs.
 */
package com.zaldetec.very.wallet.http;

import android.content.Context;

import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.NetworkUtil;
import com.zaldetec.very.wallet.util.ThreadPool;

import java.util.Map;

import org.apache.http.impl.client.DefaultHttpClient;

public class LoginRequest {
	static String TAG = LoginRequest.class.getSimpleName();

	/**
	 * Null until the first task runs; every task then reuses this one client and its thread-safe
	 * connection manager.
	 */
	public static DefaultHttpClient httpClient;

	/** The server setting: where the system property "wallet.server" is set, it takes the place of each URL's scheme and host. */
	public static String serverUrl(String url) {
		String server = System.getProperty("wallet.server");
		// The pattern matches the scheme, :// and everything up to the first slash, so the host
		// and any port are replaced and the path is kept. A URL without a scheme comes back
		// unchanged, and replaceFirst treats $ or \ in the property as group references.
		return server == null || server.length() == 0 ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
	}

	public static void request(final Context context, String url,
			final ResponseCallback callback, final int requestCode,
			final Map params, boolean showDialog) {

		StringBuffer requestUrl = new StringBuffer();
		if (url != null) {
			requestUrl.append(url);
		} else {
			requestUrl.append("http://gamecenter.example/user/index/login/");

		}

		// When offline, the callback gets null at once on the calling thread, and context must be
		// a BaseActivity or the cast throws.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			callback.onResponse(null, requestCode);

			((BaseActivity) context).showNetworkDialog();
			return;
		}

		if (showDialog) {
			BaseActivity.showLoading();
		}

		EncryptedHttpTask task = new EncryptedHttpTask(params, context,
				callback, requestUrl.toString(), showDialog, requestCode);

		ThreadPool.execute(task);
	}
}
