/*
 * Operations the wallet-pay binder offers to other processes. WalletPayBinder maps transaction
 * codes onto them, and WalletPayBinderImpl implements them from preferences and the shared
 * WalletPay state.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.IInterface;

public interface WalletPayInterface extends IInterface {
	
	/*
	 * 测试接口1
	 * @param val 参数
	 * @return String
	 */
	String wrapResult(String val);

	/*
	 * 注册观察者
	 * @param cb IPayPwdCallback
	 */
	void registerCallback(IPayPwdCallback cb);

	/*
	 * 反注册观察者
	 * @param cb IPayPwdCallback
	 */
	void unregisterCallback(IPayPwdCallback cb);

	/*
	 * 测试接口2
	 * @param str String
	 * @return String
	 */
	String echoParam(String str);

	/*
	 * 是否已经登录
	 * @return boolean
	 */
	boolean isLoggedIn();

	/*
	 * 是否含有支付密码
	 * @return boolean
	 */
	boolean hasPayPassword();

	/*
	 * 是否含有邮箱
	 * @return boolean
	 */
	boolean hasEmail();
}
