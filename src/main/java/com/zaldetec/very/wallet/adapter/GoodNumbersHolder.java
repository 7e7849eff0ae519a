/*
 * Caches one good-number row's three text views and the adapter that built it.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.TextView;

public class GoodNumbersHolder{
	TextView qishu,red_num,blue_num;
	final GoodNumbersAdapter adapter;
	public GoodNumbersHolder(GoodNumbersAdapter adapter) {
		this.adapter = adapter;
	}
}
