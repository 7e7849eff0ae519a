/*
 * Lists lottery draw results. Each MyLotteryInfo row shows a game logo and name chosen from
 * game_code, the issue number as 第N期, the draw time and the drawn code list. Views are looked up
 * once per inflated kaijiang_item row and cached in a KaiJiangHolder tag.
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

public class KaiJiangAdapter extends BaseAdapter {
	List data = new ArrayList();
	Context context;
	LayoutInflater inflater;
	
	public KaiJiangAdapter(Context context, List data) {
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
		KaiJiangHolder holder;
		if(convertView == null){
			holder = new KaiJiangHolder(this);
			convertView = inflater.inflate(R.layout.kaijiang_item, null);
			holder.logo = (ImageView)convertView.findViewById(R.id.logo);
			holder.type = (TextView)convertView.findViewById(R.id.type);
			holder.date = (TextView)convertView.findViewById(R.id.date);
			holder.time = (TextView)convertView.findViewById(R.id.time);
			holder.number_red = (TextView)convertView.findViewById(R.id.number_red);
			holder.number_blue = (TextView)convertView.findViewById(R.id.number_blue);
			
			convertView.setTag(holder);
		} else {
			holder = (KaiJiangHolder) convertView.getTag();
		}
		
		MyLotteryInfo info = (MyLotteryInfo) data.get(position);
		// Drops the first five characters of run_time, e.g. a yyyy-MM-dd HH:mm value becomes MM-dd
		// HH:mm; run_time must have at least five characters.
		holder.time.setText(info.run_time.substring(5));
		holder.date.setText("第"+info.issuse_number+"期");
		// game_code must parse as an integer or Integer.valueOf throws; codes 1, 3, 50 and 56 each
		// select a logo and a name.
		switch(Integer.valueOf(info.game_code)){
		case 1:
			holder.logo.setImageResource(R.drawable.shuangseqiu);
			holder.type.setText("双色球");
			break;
		case 3:
			holder.logo.setImageResource(R.drawable.fucai3d);
			holder.type.setText("福彩3D");
			break;
		case 50:
			holder.logo.setImageResource(R.drawable.daletou);
			holder.type.setText("大乐透");
			break;
		case 56:
			holder.logo.setImageResource(R.drawable.elevenfive);
			holder.type.setText("十一选五");
			break;
		}
		
		holder.number_red.setText(info.code_list);
		// All numbers go into the red field, so the blue field is always hidden.
		holder.number_blue.setVisibility(View.GONE);
		
		return convertView;
	}
}
