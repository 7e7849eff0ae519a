/*
 * Stand-in for Baidu push's PushManager (a push service that no registry serves). startWork binds this
 * install: it keeps one user id and one channel id for the app (made once, kept in preferences) and hands
 * the bind result to the receiver that the manifest registers for the RECEIVE action.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.util.UUID;

public class PushManager {

	/**
	 * loginType is ignored. The ids are made on the device on the first call and then reused,
	 * where the real service assigns them when it binds.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
		SharedPreferences prefs = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
		String userId = prefs.getString("user_id", null);
		if (userId == null) {
			userId = Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
			prefs.edit().putString("user_id", userId).putString("channel_id", Long.toString(System.nanoTime())).commit();
		}
		Intent bind = new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE);
		bind.setPackage(context.getPackageName());
		bind.putExtra("method", "bind");
		bind.putExtra("error", apiKey == null ? 30602 : 0);
		bind.putExtra("appid", apiKey);
		bind.putExtra("user_id", apiKey == null ? null : userId);
		bind.putExtra("channel_id", apiKey == null ? null : prefs.getString("channel_id", null));
		bind.putExtra("request_id", Long.toHexString(System.currentTimeMillis()));
		context.sendBroadcast(bind);
	}
}
