/*
 * Gives static helpers over the private "gesture_pref" preference file: clear it, store a boolean
 * or a string, or read one back with a caller-supplied default. Each write opens its own editor
 * and calls commit, which writes synchronously, so the value is stored when the call returns.
 */
package com.zaldetec.very.wallet.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class GesturePrefs {
	public static final void clear(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"gesture_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	public static final void putBoolean(Context context, String key,
			Boolean value) {
		SharedPreferences prefs = context.getSharedPreferences("gesture_pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// The Boolean is unboxed here, so a null value throws NullPointerException.
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static final void putString(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences("gesture_pref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * The Boolean default is unboxed as well, so passing null throws even when the key exists.
	 */
	public static final Boolean getBoolean(Context context, String key,
			Boolean value) {
		return context.getSharedPreferences("gesture_pref",
				Context.MODE_PRIVATE).getBoolean(key, value);
	}

	public static final String getString(Context context, String key,
			String value) {
		return context.getSharedPreferences("gesture_pref",
				Context.MODE_PRIVATE).getString(key, value);
	}
}
