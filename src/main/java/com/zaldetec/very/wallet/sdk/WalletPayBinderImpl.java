/*
 * Implements the wallet-pay interface for the WalletPay service it is built with. It answers the
 * checks from stored preferences and keeps the registered password callbacks on that service.
 */
package com.zaldetec.very.wallet.sdk;

import android.util.Log;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class WalletPayBinderImpl extends WalletPayBinder {
	final WalletPay walletPay;
	
	WalletPayBinderImpl(WalletPay walletPay) {
		this.walletPay = walletPay;
	}
	
	@Override
	public final String wrapResult(final String value) {
		return "获得-" + value;
	}

	@Override
	public final void registerCallback(final IPayPwdCallback cb) {
		if (cb != null) {
			walletPay.callbacks.register(cb);
			// callbacks holds every registered callback, while payCallback keeps only the latest
			// one; unregistering any callback clears payCallback.
			walletPay.payCallback = cb;
			Log.e("niu", "registerCallback");
		}
	}

	@Override
	public final void unregisterCallback(final IPayPwdCallback cb) {
		if (cb != null) {
			walletPay.callbacks.unregister(cb);
			walletPay.payCallback = null;
		}
	}

	@Override
	public final String echoParam(final String str) {
		Log.e("niu", "参数为-" + str);
		// Besides being returned, the string is parsed into WalletPay's order info.
		WalletPay.parseOrderInfo(str);
		return str;
	}

	@Override
	public final boolean isLoggedIn() {
		boolean islogin = PennyPrefs.getBoolean(walletPay,
				"user_islogin", false);
		return islogin;
	}

	@Override
	public final boolean hasPayPassword() {
		boolean haspwd = false;
		String userHavePayPwd = PennyPrefs.getString(walletPay,
				"have_pay_password", "0");
		// Only the stored string "1" counts as true; a missing key defaults to "0" and gives
		// false.
		if (userHavePayPwd.equals("1")) {
			haspwd = true;
		}
		Log.e("niu", "haspwd---" + haspwd);
		return haspwd;
	}

	@Override
	public final boolean hasEmail() {
		boolean hasEmail = true;
		String mEmailStr = PennyPrefs.getString(walletPay,
				"user_email", "");
		// A missing email defaults to "" and so gives false.
		if (mEmailStr.equals("")) {
			hasEmail = false;
		}
		return hasEmail;
	};
}
