/*
 * Caches one draw-result row's logo and five text views plus its creating adapter.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class KaiJiangHolder{
	ImageView logo;
	TextView type,date,time,number_red,number_blue;
	
	final KaiJiangAdapter adapter;
	public KaiJiangHolder(KaiJiangAdapter adapter) {
		this.adapter = adapter;
	}
}
