/*
 * Server side of the cross-process wallet-pay interface, leaving the method bodies to a subclass.
 * Each transaction code is unpacked into a call and its reply is written: 1 calls wrapResult, 3
 * echoParam, 4 and 5 register and unregister a callback, and 6 to 8 make the three boolean checks.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class WalletPayBinder extends Binder implements
		WalletPayInterface {

	public WalletPayBinder() {
		// Attaching under the descriptor lets queryLocalInterface in the same process return this
		// object instead of going through transactions.
		this.attachInterface(this, "com.zaldetec.very.wallet.sdk.IWalletPay");
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean result = true;
		String descriptor = "com.zaldetec.very.wallet.sdk.IWalletPay";

		switch (code) {
		case 1: {
			// enforceInterface rejects a parcel whose leading token is not this descriptor, so
			// callers must write the same string first.
			data.enforceInterface(descriptor);
			String result_value = data.readString();
			String val = this.wrapResult(result_value);
			// The no-exception header goes before the value, matching a client that calls
			// readException and then reads the result.
			reply.writeNoException();
			reply.writeString(val);
			break;
		}
		// Code 2 consumes its string argument and always answers null.
		case 2: {
			data.enforceInterface(descriptor);
			data.readString();
			reply.writeNoException();
			reply.writeString(null);
			break;
		}
		case 3: {
			data.enforceInterface(descriptor);
			String paramstr = data.readString();
			String val = this.echoParam(paramstr);
			reply.writeNoException();
			reply.writeString(val);
			break;
		}
		case 4: {
			data.enforceInterface(descriptor);
			IBinder cbstr = data.readStrongBinder();
			// The incoming binder is wrapped as an IPayPwdCallback before it reaches
			// registerCallback.
			IPayPwdCallback cb = RemoteCallBackStub.asInterface(cbstr);
			this.registerCallback(cb);
			reply.writeNoException();
			break;
		}
		case 5: {
			data.enforceInterface(descriptor);
			IBinder cbstr = data.readStrongBinder();
			IPayPwdCallback cbfinal = RemoteCallBackStub.asInterface(cbstr);
			this.unregisterCallback(cbfinal);
			reply.writeNoException();
			break;
		}
		case 6: {
			data.enforceInterface(descriptor);
			boolean isLoggedIn = this.isLoggedIn();
			reply.writeNoException();
			// Booleans travel as ints, 1 for true and 0 for false.
			reply.writeInt(isLoggedIn ? 1 : 0);
			break;
		}
		case 7: {
			data.enforceInterface(descriptor);
			boolean hasPayPassword = this.hasPayPassword();
			reply.writeNoException();
			reply.writeInt(hasPayPassword ? 1 : 0);
			break;
		}
		case 8: {
			data.enforceInterface(descriptor);
			boolean hasEmail = this.hasEmail();
			reply.writeNoException();
			reply.writeInt(hasEmail ? 1 : 0);
			break;
		}
		// Answers the framework's descriptor query without enforcing the interface.
		case IBinder.INTERFACE_TRANSACTION: {
			reply.writeString(descriptor);
			break;
		}
		default:
			// Unknown codes go to Binder's default handling, whose return value tells the caller
			// whether the code was understood.
			result = super.onTransact(code, data, reply, flags);
		}

		return result;
	}
}
