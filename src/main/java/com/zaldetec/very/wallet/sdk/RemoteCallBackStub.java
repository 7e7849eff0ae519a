/*
 * Provides the receiving Binder base for the password-result callback. asInterface returns the
 * local object when the binder lives in this process and a proxy otherwise, and returns null for a
 * null binder. onTransact unpacks transaction 1 into one onPasswordResult call with a single
 * string, which subclasses must supply.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteCallBackStub extends Binder implements
		IPayPwdCallback {

	private static final String DESCRIPTOR = "com.zaldetec.very.wallet.sdk.IRemoteCallBack";
	static final int TRANSACTION_onPasswordResult = 1;

	/**
	 * Cast an IBinder object into an com.zaldetec.very.wallet.sdk.IRemoteCallBack
	 * interface,
	 * generating a proxy if needed.
	 */
	public static IPayPwdCallback asInterface(IBinder obj) {
		if ((obj == null)) {
			return null;
		}
		IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IPayPwdCallback))) {
			return ((IPayPwdCallback) iin);
		}
		return new RemoteCallbackProxy(obj);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_onPasswordResult: {
			// The interface token must match DESCRIPTOR, or enforceInterface throws before the
			// string is read.
			data.enforceInterface(DESCRIPTOR);
			java.lang.String _arg0;
			_arg0 = data.readString();
			this.onPasswordResult(_arg0);
			reply.writeNoException();
			return true;
		}
		}
		// Any other code falls back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

}
