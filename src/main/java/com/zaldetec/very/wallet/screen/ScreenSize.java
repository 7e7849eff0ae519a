/*
 * Holds process-wide screen pixel sizes, filled by BaseActivity.onCreate while they are still 0.
 */
package com.zaldetec.very.wallet.screen;

/**
 * 屏幕尺寸
 */
public final class ScreenSize {

	public static int screenWidth = 0;
	
	public static int screenHeight = 0;
	
	public static int spareC = 0;
	
	public static int spareD = 0;
}
