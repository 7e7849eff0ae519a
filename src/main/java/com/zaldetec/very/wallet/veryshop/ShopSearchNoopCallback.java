/*
 * Response callback for the search screen that discards every reply, whatever its JSON body or
 * request key.
 */
package com.zaldetec.very.wallet.veryshop;

import com.zaldetec.very.wallet.http.ResponseCallback;

final class ShopSearchNoopCallback implements ResponseCallback {

	final ShopSearchActivity activity;

	ShopSearchNoopCallback(ShopSearchActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onResponse(String json, int requestKey) {
	}
}
