/*
 * Receives HTTP responses for ShopIntroduceActivity; its only case, id 0, does nothing, so no
 * response changes state or posts a message.
 */
package com.zaldetec.very.wallet.veryshop;

import com.zaldetec.very.wallet.http.ResponseCallback;

final class IntroduceCallback implements ResponseCallback {

	final ShopIntroduceActivity activity;

	IntroduceCallback(ShopIntroduceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, int id) {
		switch (id) {
		case 0:
			break;
		}
	}
}
