/*
 * Process-wide static fields for session data. SolidPayResultCallback fills them from the
 * logged-in order reply and SolidPayHandler reads sessionId, so values persist until they are
 * overwritten.
 */
package com.zaldetec.very.wallet.sdk;

/**
 * <p>SESSION数据</p>
 * <p>用于保存上一次的SESSION数据</p>
 */
public final class SessionInfo {
	protected static String isUser;
	protected static String userName;
	protected static String uuid;
	protected static String money;
	protected static String havePayPassword;
	protected static String haveCustCardNo;
	protected static String email;
	protected static String sessionId;
	protected static String telephone;
}
