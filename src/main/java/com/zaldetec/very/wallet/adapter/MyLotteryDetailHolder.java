/*
 * Caches one lottery row's three TextViews so getView skips findViewById on recycled rows.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.TextView;

public class MyLotteryDetailHolder{
	TextView qihao;
	TextView money;
	TextView status;
	final MyLotteryDetailAdapter adapter;
	public MyLotteryDetailHolder(MyLotteryDetailAdapter adapter){
		this.adapter=adapter;
	}

}
