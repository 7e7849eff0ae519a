/*
 * Binder interface whose single callback delivers a pay-password result string.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPayPwdCallback extends IInterface {
    void onPasswordResult(String pwd) throws RemoteException;
}
