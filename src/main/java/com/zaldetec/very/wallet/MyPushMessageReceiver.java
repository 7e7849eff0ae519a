/*
 * Receives the push service's callbacks. onBind stores the bound user id in
 * MyApplication.pushUserId for the login request. onNotificationClicked opens a screen chosen by
 * the stored login flag and the notification title. The other callbacks only format a description
 * string and change no state.
 */
package com.zaldetec.very.wallet;

import android.content.Context;
import android.content.Intent;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.zaldetec.very.wallet.main.BillActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.List;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {
	/**
	 * 绑定请求的结果回调。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId
				+ " channelId=" + channelId + " requestId=" + requestId;
		// Stored whatever errorCode says, so each bind callback overwrites any earlier id with the
		// value passed in; LoginActivity leaves device_token out when this is null or empty.
		MyApplication.pushUserId = userId;
	}

	/**
	 * delete tag的反馈调用
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            成功的list
	 * @param failTags
	 *            失败的list
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags="
				+ failTags + " requestId=" + requestId;
	}

	/**
	 * 返回tag list的接口结果调用
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            错误码
	 * @param tags
	 *            当前应用设置的所有tag。
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
	}

	/**
	 * 接收透传消息的函数
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容
	 */
	@Override
	public void onMessage(Context context, String message, String customContentString) {
		// The message and custom content are only formatted into a local string; nothing is stored
		// or shown.
		String messageString = "透传消息 message=\"" + message + "\" customContentString=" + customContentString;
	}

	/**
	 * 接收通知点击的函数
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContent
	 *            自定义内容
	 */
	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContent) {
		// The formatted text plays no part in routing; only the login flag and the title decide
		// which screen opens.
		String notifyString = "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContent;
		// Reads the login flag saved under "user_islogin"; a missing value counts as logged out.
		boolean userResult = PennyPrefs.getBoolean(context.getApplicationContext(), "user_islogin", false);
		if (userResult == true)// 已经登录，跳转页面
		{
			// Exact, case-sensitive match on the balance-change title; any other title, even a
			// near match, opens WelcomeActivity instead of the bill page.
			if (title.equals("余额变化通知")) {
				Intent intent = new Intent();
				intent.setClass(context.getApplicationContext(), BillActivity.class); // 跳转账单页面
				// The application context is not an activity, so starting a screen from it needs
				// FLAG_ACTIVITY_NEW_TASK; all three branches set it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(context.getApplicationContext(), WelcomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(intent);
			}
		} else {
			// Logged-out users always land on LoginActivity whatever the title, and the intent
			// carries none of the notification's content.
			Intent intent = new Intent();
			intent.setClass(context.getApplicationContext(), LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.getApplicationContext().startActivity(intent);
		}
	}

	/**
	 * setTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags="
				+ failTags + " requestId=" + requestId;
	}

	/**
	 * 解绑的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
	}
}
