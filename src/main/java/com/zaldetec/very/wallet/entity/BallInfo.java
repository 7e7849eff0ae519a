/*
 * Carries one ball's number, selection state and colour value in public fields, with no behaviour.
 */
package com.zaldetec.very.wallet.entity;

public class BallInfo {
	public int num;
	public boolean isSelect;
	public int ballColor;
}
