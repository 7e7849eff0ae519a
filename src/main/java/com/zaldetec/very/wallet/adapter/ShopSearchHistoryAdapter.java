/*
 * Binds a list of strings to text rows in a list view, reusing recycled rows through a holder
 * stored in each row's tag. The last entry is styled differently from the others: it is centred
 * and uses one text colour, while every earlier entry is left-aligned, vertically centred and uses
 * another colour.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchHistoryAdapter extends BaseAdapter {

	private ShopSearchHistoryViewHolder viewHolder;
	/**
	 * The constructor replaces this empty list with the caller's list, so count and items follow
	 * whatever that list holds when the view next asks.
	 */
	List list = new ArrayList();
	private Context mContext;
	LayoutInflater inflater;
	int select;

	public ShopSearchHistoryAdapter(Context _context, List _list) {
		mContext = _context;
		list = _list;
		inflater = LayoutInflater.from(mContext);
		select = 0;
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
		// A row is inflated only when no recycled view is offered; otherwise the holder saved in
		// its tag supplies the text view without another lookup.
		if (convertView == null) {
			viewHolder = new ShopSearchHistoryViewHolder(
					ShopSearchHistoryAdapter.this);
			convertView = inflater.inflate(R.layout.shopsearch_history_list_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShopSearchHistoryViewHolder) convertView.getTag();
		}
		// Each element is cast to CharSequence, so the list must hold strings or other character
		// sequences.
		viewHolder.title.setText((CharSequence) list.get(position));
		// Both branches set colour and gravity, because a recycled row may last have been styled
		// for the other case. With three entries, only position 2 gets the centred style.
		if(position == list.size()-1){
			viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.textcolor1));
			viewHolder.title.setGravity(Gravity.CENTER);
		}else{
			viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.textcolor2));
			viewHolder.title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		}
		return convertView;
	}

	public void setSelectNum(int num) {
		select = num;
	}

}
