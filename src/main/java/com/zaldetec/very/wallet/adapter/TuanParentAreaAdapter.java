/*
 * Binds TuanParentArea entries to the same text-row layout that TuanAdapter uses, with the icon
 * always hidden. Each row shows the district name and, unless its count string is "0", the count.
 * The row at the selected index gets a grey background and all others white. setSelectNum changes
 * the index, which takes effect on the next bind.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.TuanParentArea;

import java.util.ArrayList;
import java.util.List;

public class TuanParentAreaAdapter extends BaseAdapter {

	private TuanParentAreaViewHolder viewHolder;
	List list = new ArrayList();
	private Context mContext;
	LayoutInflater inflater;
	int select;

	public TuanParentAreaAdapter(Context _context, List _list) {
		mContext = _context;
		list = _list;
		inflater = LayoutInflater.from(mContext);
		// -1 matches no position, so nothing is highlighted at first.
		select = -1;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new TuanParentAreaViewHolder(
					TuanParentAreaAdapter.this);
			convertView = inflater.inflate(R.layout.tuan_text_list_item, null);
			viewHolder.layout = (RelativeLayout) convertView
					.findViewById(R.id.item);
			viewHolder.title = (TextView) convertView.findViewById(R.id.text);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.number = (TextView) convertView
					.findViewById(R.id.number);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TuanParentAreaViewHolder) convertView.getTag();
		}

		// Hidden on every bind because this layout is shared with TuanAdapter, which can show the
		// icon.
		viewHolder.logo.setVisibility(View.GONE);

		// Both colours are set explicitly so a recycled row drops a stale highlight.
		if (select == position) {
			viewHolder.layout.setBackgroundColor(mContext.getResources()
					.getColor(R.color.basegraybg));
		} else {
			viewHolder.layout.setBackgroundColor(mContext.getResources()
					.getColor(R.color.white));
		}
		viewHolder.title.setText(((TuanParentArea)list.get(position)).district_name);
		// equals is called on district_num, so it must be non-null. Only the exact string "0"
		// hides the count, and INVISIBLE keeps the count's space so the name stays in place.
		if(((TuanParentArea)list.get(position)).district_num.equals("0")){
			viewHolder.number.setVisibility(View.INVISIBLE);
		}else{
			viewHolder.number.setVisibility(View.VISIBLE);
			viewHolder.number.setText(((TuanParentArea)list.get(position)).district_num);
		}
		
		return convertView;
	}

	public void setSelectNum(int num) {
		select = num;
	}

}
