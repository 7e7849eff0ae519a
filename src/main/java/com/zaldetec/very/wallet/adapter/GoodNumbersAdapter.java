/*
 * Feeds a list view with lottery result rows, each item a MyLotteryInfo showing its issue number
 * and code list. getView inflates goodnumber_item once for each new row and caches its three text
 * views in a GoodNumbersHolder stored as the row's tag. It then refills those views on every call,
 * including for recycled rows.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.ArrayList;
import java.util.List;

public class GoodNumbersAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor's list, so count and items follow that list as it stands.
	 */
	List data = new ArrayList();
	Context context;
	LayoutInflater inflater;
	
	public GoodNumbersAdapter(Context context, List data) {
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
		GoodNumbersHolder holder;
		if(convertView == null){
			holder = new GoodNumbersHolder(this);
			convertView = inflater.inflate(R.layout.goodnumber_item, null);
			holder.qishu = (TextView)convertView.findViewById(R.id.desc);
			holder.red_num = (TextView)convertView.findViewById(R.id.red_num);
			holder.blue_num = (TextView)convertView.findViewById(R.id.blue_num);
			
			convertView.setTag(holder);
		} else {
			holder = (GoodNumbersHolder) convertView.getTag();
		}
		
		MyLotteryInfo info = (MyLotteryInfo) data.get(position);
		holder.qishu.setText(info.issuse_number);
		holder.red_num.setText(info.code_list);
		// The blue field is cleared so a recycled row shows no leftover text; all numbers go into
		// the red field.
		holder.blue_num.setText("");
		
		return convertView;
	}
}
