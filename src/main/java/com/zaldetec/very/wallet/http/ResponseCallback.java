/*
 * Receives a reply body, or null, along with the caller's requestCode.
 */
package com.zaldetec.very.wallet.http;

public interface ResponseCallback {

	public void onResponse(String result,int requestCode);

}
