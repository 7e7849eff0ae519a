/*
 * Keeps the ball TextView of one grid cell, so a recycled cell is rebound without findViewById.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.TextView;

public class BallGvAdapterHolder {
	final BallGvAdapter		adapter;
	
	public BallGvAdapterHolder( BallGvAdapter adapter ) {
		this.adapter=adapter;
	}
	
	TextView ball;

}
