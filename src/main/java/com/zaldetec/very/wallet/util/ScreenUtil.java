/*
 * Reads the current screen width and height in pixels from the context's display metrics; the two
 * values trade places when the device rotates.
 */
package com.zaldetec.very.wallet.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtil {
	/**
	 * The screen size in pixels as {width, height}.
	 */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}
}
