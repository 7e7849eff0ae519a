/*
 * Records activity class names in the "guide_pref" file by appending each one, prefixed with "|",
 * to the single string held under "guide_activity".
 */
package com.zaldetec.very.wallet.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class GuidePrefs {
	public static final void appendGuideActivity(Context context, String className) {
		// A null context, a null name or an empty name is skipped. Duplicates are not checked, so
		// adding "A" twice to an empty value gives "|A|A".
		if (null != context && null != className && !"".equalsIgnoreCase(className)) {
			SharedPreferences prefs = context.getSharedPreferences("guide_pref",
					Context.MODE_WORLD_READABLE);
			StringBuilder builder = new StringBuilder(prefs.getString("guide_activity", ""));
			builder.append("|").append(className);
			context.getSharedPreferences("guide_pref",
					Context.MODE_WORLD_READABLE).edit().putString("guide_activity", builder.toString()).commit();
		}
	}
}
