/*
 * Gives static helpers over the private preference file named by prefName: clear it, store a
 * boolean or a string, store a user's profile fields, and read values back with caller-supplied
 * defaults. Every write commits synchronously before returning.
 */
package com.zaldetec.very.wallet.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PennyPrefs {
	/**
	 * prefName is public and not final, so reassigning it sends every later call in this class to
	 * a different preference file.
	 */
	public static String prefName = "penny";

	public static final void clear(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	public static final void putBoolean(Context context, String key,
			Boolean value) {
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static final void putString(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * All profile fields go through one editor, so they are written together in a single commit.
	 */
	public static final void saveUser(Context context, String uuid,
			String name, String telephone, String email, String realname,
			String img) {
		SharedPreferences prefs = context.getSharedPreferences(prefName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// An empty uuid or img keeps the stored value. Name, telephone, email and realname are
		// always overwritten, even with empty strings. A null uuid or img throws
		// NullPointerException from equals.
		if (!uuid.equals("")) {
			editor.putString("user_uuid", uuid);
		}
		editor.putString("user_name", name);
		editor.putString("user_telephone", telephone);
		editor.putString("user_email", email);
		editor.putString("user_realname", realname);
		if (!img.equals("")) {
			editor.putString("user_img", img);
		}
		editor.commit();
	}

	public static final Boolean getBoolean(Context context, String key,
			Boolean value) {
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
				.getBoolean(key, value);
	}

	public static final String getString(Context context, String key,
			String value) {
		return context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
				.getString(key, value);
	}
}
