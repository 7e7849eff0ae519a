/*
 * Runs one POST as a Runnable that LoginRequestAlt submits to ThreadPool, sending each parameter
 * as its own plain form field. It shares and lazily builds LoginRequest.httpClient like the
 * encrypted task. The body of a 200 reply, or null after any failure or other status, goes to the
 * callback, and then a HideProgressHandler message hides the loading indicator if one was shown.
 */
package com.zaldetec.very.wallet.http;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

final class PlainHttpTask implements Runnable {

	final int method = 1; // default post
	final Map params;
	final Context context;
	final ResponseCallback callback;
	final String url;
	private Handler handler;
	final boolean cancelable;
	final boolean showDialog;
	final int requestCode;

	public PlainHttpTask(Map params, Context context,
			ResponseCallback callback, String url, boolean showDialog2,
			int requestCode) {
		// Created here, so the handler posts to the Looper of the constructing thread, which must
		// have one.
		handler = new HideProgressHandler(this);
		this.params = params;
		this.context = context;
		this.callback = callback;
		this.url = url;
		this.cancelable = false;
		this.showDialog = showDialog2;
		this.requestCode = requestCode;
	}

	@Override
	public final void run() {
		HttpResponse httpResponse = null;
		String result = null;
		HttpParams mParams = null;
		DefaultHttpClient mHttpClient;

		try {
			BasicHttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			int timeoutConnection = 1000 * 30;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT) 
			// in milliseconds which is the timeout for waiting for data.
			int timeoutSocket = 1000 * 30;
			// The 30000 ms limits apply only if this task is the one that builds the shared client
			// below.
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			
			// The first task to find no client wraps the throwaway client's params and scheme
			// registry in a ThreadSafeClientConnManager; every later task reuses that one client.
			if (LoginRequest.httpClient == null) {
				mHttpClient = new DefaultHttpClient(httpParameters);
				ClientConnectionManager mgr = mHttpClient
						.getConnectionManager();
				mParams = mHttpClient.getParams();
				LoginRequest.httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(
						mParams, mgr.getSchemeRegistry()), mParams);
			}
			
			switch (method) {
			case 1:
				HttpPost request = new HttpPost(LoginRequest.serverUrl(url));
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

				try {
					// With null or empty params nothing is sent, the status read then throws into
					// the outer catch, and the callback gets null.
					if (params != null && params.keySet().size() != 0) {

						StringBuilder sb = new StringBuilder();
						Set set = params.entrySet();
						Iterator iter = set.iterator();
						while (iter.hasNext()) {

							Map.Entry entry = (Map.Entry) iter.next();
							// Each entry becomes its own field, and UrlEncodedFormEntity encodes
							// it, so {a="1 2"} yields the body a=1+2. A non-String key or value
							// makes the cast throw into the inner catch.
							nameValuePairs.add(new BasicNameValuePair(
									(String) entry.getKey(), (String) entry
											.getValue()));
						}
						
						request.setEntity(new UrlEncodedFormEntity(
								nameValuePairs, HTTP.UTF_8));
						httpResponse = LoginRequest.httpClient.execute(request);
					}
				} catch (Exception e) {
					// A failure here leaves httpResponse null, with the same null-result path as
					// empty params.
					e.printStackTrace();
				}
				break;
			case 2:
				HttpGet getRequest = new HttpGet(LoginRequest.serverUrl(url));
				httpResponse = LoginRequest.httpClient.execute(getRequest);
				break;
			default:
				// nothing...
				break;
			}
			
			switch (httpResponse.getStatusLine().getStatusCode()) {
			case 200:
				result = EntityUtils.toString(httpResponse.getEntity());

				break;
			default:
				if (httpResponse.getEntity() != null) {
					// Consuming a non-200 body frees the pooled connection for later requests.
					httpResponse.getEntity().consumeContent();
				}
				break;
			}
		} catch (Exception e) {
			// errors are ignored; the callback gets a null result
			String tag = LoginRequest.TAG;
			e.getMessage();
		}

		// This runs in its own try, so a throwing callback still lets the dismissal message go
		// out.
		try {
			if (callback != null) {
				callback.onResponse(result, requestCode);
			}
		} catch (Exception e) {
			String tag = LoginRequest.TAG;
			e.getMessage();
		}

		try {
			if (showDialog) {
				handler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			String tag = LoginRequest.TAG;
			e.getMessage();
		}

	}
}
