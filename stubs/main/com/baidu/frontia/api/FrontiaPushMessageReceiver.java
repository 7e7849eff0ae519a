/*
 * Stand-in for Baidu Frontia's push receiver: it turns the push stand-in's broadcasts into the callbacks
 * that the app's receiver implements. Actions and extras are this stand-in's own (see PushManager).
 */
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
	public static final String ACTION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Only bind, message and notification-click broadcasts reach a callback here, so onUnbind
		// and the tag callbacks are never called, while the real receiver also delivers unbind and
		// tag results.
		if (ACTION_RECEIVE.equals(action) && "bind".equals(intent.getStringExtra("method"))) {
			onBind(context, intent.getIntExtra("error", 0), intent.getStringExtra("appid"), intent.getStringExtra("user_id"),
					intent.getStringExtra("channel_id"), intent.getStringExtra("request_id"));
		} else if (ACTION_MESSAGE.equals(action)) {
			onMessage(context, intent.getStringExtra("message"), intent.getStringExtra("custom_content"));
		} else if (ACTION_CLICK.equals(action)) {
			onNotificationClicked(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("custom_content"));
		}
	}

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description, String customContent);
}
