/*
 * Stand-in for Baidu push's PushSettings: the debug switch is kept and read by nobody else.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushSettings {

	static boolean debugMode;

	/**
	 * This only stores the flag, where the real call turns on the push service's debug logging.
	 */
	public static void enableDebugMode(Context context, boolean enabled) {
		debugMode = enabled;
	}
}
