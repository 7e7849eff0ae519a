/*
 * Binds MyLotteryInfo rows to kai_win_item: the issue number goes in the date view, run_time in
 * the time view and code_list in number_red. Each call casts the entry, so the list must hold only
 * MyLotteryInfo.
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

import java.util.List;

/**
 * The draw results of one game: each MyLotteryInfo row shows its issue, draw time and winning
 * numbers.
 */
public class KaiWinAdapter extends BaseAdapter {

	private List data;
	private LayoutInflater inflater;

	public KaiWinAdapter(Context context, List data) {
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.kai_win_item, null);
		}
		// All three views are set on every call, so a recycled row shows only this entry. A null
		// issue number prints as 第null期 through string concatenation, while a null run_time or
		// code_list leaves its view empty.
		MyLotteryInfo info = (MyLotteryInfo) data.get(position);
		((TextView) convertView.findViewById(R.id.date)).setText("第" + info.issuse_number + "期");
		((TextView) convertView.findViewById(R.id.time)).setText(info.run_time);
		((TextView) convertView.findViewById(R.id.number_red)).setText(info.code_list);
		return convertView;
	}
}
