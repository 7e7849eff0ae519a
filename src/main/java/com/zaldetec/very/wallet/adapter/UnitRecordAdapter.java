/*
 * Binds EarnInfo records to unit_record_item rows and puts a sign before each amount. The sign
 * comes from one type value shared by all rows.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.EarnInfo;

import java.util.List;

/**
 * The fund records (income, transfers in and out): each EarnInfo row shows its product (or
 * remark), date, amount and payment way. The record type (0 消费, 1 收益, 2 转入, 3 转出) gives the
 * amount its sign: money in is "+", money out "-"; before a type is set the amount has no sign.
 */
public class UnitRecordAdapter extends BaseAdapter {

	private List data;
	private LayoutInflater inflater;
	/**
	 * Stays -1, which gives no sign, until settype is called; there is one value for the whole
	 * list.
	 */
	private int type = -1;

	public UnitRecordAdapter(Context context, List data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Changes only the field, so rows already shown keep their old sign until the list view binds
	 * them again, for example after notifyDataSetChanged.
	 */
	public void settype(int type) {
		this.type = type;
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
			convertView = inflater.inflate(R.layout.unit_record_item, null);
		}
		// The name falls back to remark when prd_name is null or empty, because TextUtils.isEmpty
		// checks for both.
		EarnInfo info = (EarnInfo) data.get(position);
		((TextView) convertView.findViewById(R.id.record_name)).setText(TextUtils.isEmpty(info.prd_name) ? info.remark : info.prd_name);
		((TextView) convertView.findViewById(R.id.record_time)).setText(info.get_amt_date);
		((TextView) convertView.findViewById(R.id.record_money)).setText(sign() + info.split_get_amt + "元");
		((TextView) convertView.findViewById(R.id.record_way)).setText(info.payway);
		return convertView;
	}

	/**
	 * Type 1 or 2 gives "+", type 0 or 3 gives "-", and any other value gives none. For example,
	 * type 2 with split_get_amt "10.00" shows +10.00元.
	 */
	private String sign() {
		if (type == 1 || type == 2) {
			return "+";
		}
		if (type == 0 || type == 3) {
			return "-";
		}
		return "";
	}
}
