/*
 * Caches one purchase row's logo and four text views, plus the adapter that built it.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 我的购彩数据的Holder
 *
 */
public class MyLotteryHolder{
	ImageView logo;
	TextView qihao,price,time,status;
	final MyLotteryAdapter adapter;
	public MyLotteryHolder(MyLotteryAdapter adapter) {
		this.adapter = adapter;
	}
}
