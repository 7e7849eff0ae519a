/*
 * Client-side proxy for a password callback held as an IBinder. onPasswordResult packs the
 * interface token and the password into a parcel and makes transaction 1 on that binder.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class RemoteCallbackProxy implements IPayPwdCallback {
	private IBinder binder;

	RemoteCallbackProxy(IBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onPasswordResult(String password) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.zaldetec.very.wallet.sdk.IRemoteCallBack");
			data.writeString(password);
			binder.transact(1, data, reply, 0);
			// readException rethrows an error the remote side wrote into the reply, and the
			// finally block recycles both parcels either way.
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}
}
