/*
 * Runs as a bound service that holds the order being paid in a static OrderInfo and relays
 * password results to remote callbacks. onCreate registers the receiver for the password and
 * cancel actions and starts one waiting thread, and onDestroy undoes both. parseOrderInfo fills
 * the shared order from a query string, and broadcastResult delivers a result string to every
 * registered IPayPwdCallback.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

public class WalletPay extends Service {

	/**
	 * Shared by every instance; HandlerCallback writes orderSn and payPrice here after a
	 * successful order post.
	 */
	protected static OrderInfo orderInfo = new OrderInfo();
	protected static volatile boolean paying = false;
	IPayPwdCallback payCallback;
	volatile Thread worker;
	final RemoteCallbackList callbacks = new RemoteCallbackList();
	Handler handler = new WalletPayFinishHandler(this);
	BroadcastReceiver receiver = new PayCancelReceiver(this);

	static void broadcastResult(WalletPay pay, String result) {
		// beginBroadcast must be paired with the finishBroadcast below; a client that throws
		// RemoteException is skipped, so the rest still get the result.
		int count = pay.callbacks.beginBroadcast();
		for (int i = 0; i < count; i++) {
			try {
				((IPayPwdCallback) pay.callbacks.getBroadcastItem(i)).onPasswordResult(result);
			} catch (RemoteException e) {
			}
		}
		pay.callbacks.finishBroadcast();
	}

	// Fills the shared order info from a "key=value&key=value" string; an empty value ("key=") stays empty
	static void parseOrderInfo(String query) {
		String[] pairs = query.split("&");
		for (String pair : pairs) {
			// Example: "price=10&title=Tea" sets price to 10 and title to Tea. A value holding '='
			// keeps only the part before its second '=', unknown keys are ignored and a repeated
			// key keeps its last value.
			String[] keyValue = pair.split("=", -1);
			if (keyValue[0].equals("price")) {
				orderInfo.price = keyValue[1];
			} else if (keyValue[0].equals("notify_urlString")) {
				orderInfo.notifyUrl = keyValue[1];
			} else if (keyValue[0].equals("number")) {
				orderInfo.num = keyValue[1];
			} else if (keyValue[0].equals("shop_id")) {
				orderInfo.shopId = keyValue[1];
			} else if (keyValue[0].equals("shop_order_sn")) {
				orderInfo.shopOrderSn = keyValue[1];
			} else if (keyValue[0].equals("unique")) {
				orderInfo.unique = keyValue[1];
			} else if (keyValue[0].equals("title")) {
				orderInfo.title = keyValue[1];
			} else if (keyValue[0].equals("total_price")) {
				orderInfo.totalPrice = keyValue[1];
			} else if (keyValue[0].equals("shop_key")) {
				orderInfo.shopKey = keyValue[1];
			} else if (keyValue[0].equals("device_flag")) {
				orderInfo.deviceFlag = keyValue[1];
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new WalletPayBinderImpl(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.very.wallet.pay.pwd");
		filter.addAction("com.very.wallet.pay.cancle");
		registerReceiver(receiver, filter);
		// The null check makes sure each instance starts only one worker.
		if (worker == null) {
			worker = new Thread(new PayWaitRunnable(this));
			worker.start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This matches the registration in onCreate, so the receiver stops getting broadcasts once
		// the service is gone.
		unregisterReceiver(receiver);
		// the waiting thread ends with its service, so it can't take the result meant for a later instance
		worker = null;
	}
}
