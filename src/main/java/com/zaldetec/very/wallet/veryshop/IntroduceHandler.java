/*
 * Handler for ShopIntroduceActivity; what 0 is its only case and does nothing, so every message
 * passes without effect.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Handler;
import android.os.Message;

final class IntroduceHandler extends Handler {

	final ShopIntroduceActivity activity;

	IntroduceHandler(ShopIntroduceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			break;
		}
	}

}
