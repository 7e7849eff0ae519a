/*
 * Handler bound to the search screen whose switch on the message code has no cases, so each
 * message it receives is ignored.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Handler;
import android.os.Message;

final class ShopSearchHandler extends Handler {

	final ShopSearchActivity activity;

	ShopSearchHandler(ShopSearchActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		}
	}
}
