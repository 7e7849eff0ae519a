/*
 * An example of an outside app (not part of the product) that takes a payment through the wallet's SDK:
 * it binds the wallet's WalletPay service, asks whether the wallet user is logged in, has a pay password and
 * an e-mail, hands over its order string and a callback, starts the SDK's first screen (SDKControllerActivity)
 * and prints the result string ("status=..&msg=..") that the wallet sends back through the callback.
 * It knows the wallet only by names and transaction codes, as an app of another package would.
 */
package com.zaldetec.very.wallet.standin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExampleCaller extends Binder implements ServiceConnection {

	private static final String WALLET = "com.zaldetec.very.wallet";
	private static final String PAY = WALLET + ".sdk.IWalletPay", CALLBACK = WALLET + ".sdk.IRemoteCallBack";
	private final Context context;
	private IBinder wallet;
	private String order;
	/** The last result string that the wallet sent back, null until one comes. */
	public volatile String result;

	public ExampleCaller(Context context) {
		this.context = context;
	}

	/** Pays an order: binds the wallet the first time, then hands over the order and starts the wallet's screen. */
	public void pay(String order) throws RemoteException {
		this.order = order;
		if (wallet == null) {
			context.bindService(new Intent().setComponent(new ComponentName(WALLET, WALLET + ".sdk.WalletPay")), this, Context.BIND_AUTO_CREATE);
		} else {
			handOver();
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		wallet = service;
		try {
			System.out.println("[caller] logged in: " + ask(6) + ", pay password: " + ask(7) + ", e-mail: " + ask(8));
			call(4, null, this);
			handOver();
		} catch (RemoteException e) {
			System.out.println("[caller] the wallet went away: " + e);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		wallet = null;
	}

	/** The wallet's callback (code 1): the result string. */
	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code != 1) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(CALLBACK);
		result = data.readString();
		reply.writeNoException();
		System.out.println("[caller] result: " + result);
		return true;
	}

	private void handOver() throws RemoteException {
		call(3, order, null);
		context.startActivity(new Intent().setComponent(new ComponentName(WALLET, WALLET + ".sdk.SDKControllerActivity"))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	private boolean ask(int code) throws RemoteException {
		return call(code, null, null).readInt() != 0;
	}

	/** One transaction with the wallet's service: a string or a binder argument; the reply is read past its exception header. */
	private Parcel call(int code, String text, IBinder binder) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		data.writeInterfaceToken(PAY);
		if (text != null) {
			data.writeString(text);
		}
		if (binder != null) {
			data.writeStrongBinder(binder);
		}
		wallet.transact(code, data, reply, 0);
		reply.readException();
		data.recycle();
		return reply;
	}
}
