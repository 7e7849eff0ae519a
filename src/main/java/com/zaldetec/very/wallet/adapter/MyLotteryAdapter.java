/*
 * Lists the user's lottery purchases. Each MyLotteryInfo row shows its issue numbers, amount,
 * creation time, a status label and a game logo. Views are found once per inflated my_lottery_item
 * row and cached in a MyLotteryHolder tag. status and game_code are numeric strings mapped to
 * labels and icons.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的购彩的adapter
 *
 */
public class MyLotteryAdapter extends BaseAdapter {
	List data = new ArrayList();
	Context context;
	LayoutInflater inflater;
	
	public MyLotteryAdapter(Context context, List data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyLotteryHolder holder;
		if(convertView == null){
			holder = new MyLotteryHolder(this);
			convertView = inflater.inflate(R.layout.my_lottery_item, null);
			holder.logo = (ImageView)convertView.findViewById(R.id.logo);
			holder.qihao = (TextView)convertView.findViewById(R.id.qihao);
			holder.price = (TextView)convertView.findViewById(R.id.price);
			holder.time = (TextView)convertView.findViewById(R.id.time);
			holder.status = (TextView)convertView.findViewById(R.id.status);
			
			convertView.setTag(holder);
		} else {
			holder = (MyLotteryHolder) convertView.getTag();
		}
		
		MyLotteryInfo info = (MyLotteryInfo) data.get(position);
		// issuse_number may hold several comma-separated issues, and each becomes 第N期 on its own
		// line. For example, 101,102 gives 第101期 and 第102期 separated by a newline, with none after
		// the last.
		String[] qi = info.issuse_number.split(",");
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < qi.length; i++) {
			stringBuffer.append("第"+qi[i]+"期");
			if (i != (qi.length - 1)) {
				stringBuffer.append("\n");
			}
		}
		holder.qihao.setText(stringBuffer.toString());
		// Amount reads ¥ plus money plus 元, e.g. 10 gives ¥10元.
		holder.price.setText("¥"+info.money+"元");
		// create_time needs at least five characters or substring throws.
		holder.time.setText(info.create_time.substring(5));//截去年份字符串
		// status must parse as an integer or Integer.valueOf throws; codes 0 to 10 each have a
		// label.
		switch (Integer.valueOf(info.status)) {
		case 0:
			holder.status.setText("未支付");
			break;
		case 1:
			holder.status.setText("未开奖");
			break;
		case 2:
			holder.status.setText("已中奖");
			break;
		case 3:
			holder.status.setText("已到账");
			break;
		case 4:
			holder.status.setText("未中奖");
			break;
		case 5:
			holder.status.setText("删除");
			break;
		case 6:
			holder.status.setText("追号中");
			break;
		case 7:
			holder.status.setText("追号完成");
			break;
		case 8:
			holder.status.setText("已返奖");
			break;
		case 9:
			holder.status.setText("返奖时间奖金并未到账");
			break;
		case 10:
			holder.status.setText("未支付，已过期");
			break;
		}
		
		// Game codes 1, 3, 50 and 56 set a logo, using the same mapping as KaiJiangAdapter.
		switch(Integer.valueOf(info.game_code)){
		case 1:
			holder.logo.setImageResource(R.drawable.shuangseqiu);
			break;
		case 3:
			holder.logo.setImageResource(R.drawable.fucai3d);
			break;
		case 50:
			holder.logo.setImageResource(R.drawable.daletou);
			break;
		case 56:
			holder.logo.setImageResource(R.drawable.elevenfive);
			break;
		}
		
		return convertView;
	}
}
