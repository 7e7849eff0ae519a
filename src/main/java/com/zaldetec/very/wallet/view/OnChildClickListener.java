package com.zaldetec.very.wallet.view;

import android.view.View;

/**
 * Callback receiving a clicked view and an int named pLeftEdge.
 */
public interface OnChildClickListener {
	
	public void onChildClick(View view, int pLeftEdge);

}
