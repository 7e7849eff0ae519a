/*
 * Adapts the activity's items list to rows of the income and expenditure list, reading each entry
 * as an IncomeRecord. Rows are recycled through an IncomeItemViewHolder kept in the view's tag. A
 * month header is shown only on the first row of each run of equal month strings. Count and
 * contents are read live from activity.items, so the list view only picks up changes after the
 * adapter is told the data changed.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

/**
 * 历史收支明细列表适配器
 */
final class IncomeDetailsAdapter extends BaseAdapter {

	/**
	 * Holder for the row currently being bound; it is reassigned on every getView call, so it is
	 * only meaningful within one call.
	 */
	private IncomeItemViewHolder holder;
	final IncomeExpenditureDetailsActivity activity;
	
	private IncomeDetailsAdapter(IncomeExpenditureDetailsActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	IncomeDetailsAdapter(IncomeExpenditureDetailsActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// For a new row, the layout is inflated and each child is looked up once, then cached in
		// the tag; recycled rows skip the lookups.
		if (convertView == null) {
			holder = new IncomeItemViewHolder(this, (byte) 0);
			convertView = activity.inflater.inflate(R.layout.item_income_expenditure_details, null);
            holder.monthText = (TextView) convertView.findViewById(R.id.item_income_expenditure_details_month);
            holder.monthLayout = (LinearLayout) convertView.findViewById(R.id.item_income_expenditure_details_month_linear);
            holder.payTypeText = (TextView) convertView.findViewById(R.id.item_income_expenditure_details_pay_type);
            holder.balanceText = (TextView) convertView.findViewById(R.id.item_income_expenditure_details_balance);
            holder.statusText = (TextView) convertView.findViewById(R.id.item_income_expenditure_details_done);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_income_expenditure_details_icon);
            holder.moneyText = (TextView) convertView.findViewById(R.id.item_income_expenditure_details_money);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_income_expenditure_details_time);
			convertView.setTag(holder);
		} else {
			holder = (IncomeItemViewHolder) convertView.getTag();
		}
		
        // Header visibility is set on every path because a recycled row keeps whatever visibility
        // its previous binding left.
        if (position == 0) { // 第一条记录显示月份栏
        	holder.monthLayout.setVisibility(View.VISIBLE);
        } else { // 与上一条同月时隐藏月份栏
            // Neighbouring rows are compared with equals on month. For example, if rows 3 and 4
            // share the same month string, row 4 hides its header, and row 5 shows one if its
            // month differs.
            final IncomeRecord record = (IncomeRecord) activity.items.get(position);
            final IncomeRecord befRecord = (IncomeRecord) activity.items.get(position - 1);
            if (record.month.equals(befRecord.month)) {
            	holder.monthLayout.setVisibility(View.GONE);
            } else {
            	holder.monthLayout.setVisibility(View.VISIBLE);
            }
        }
        // Each entry is cast to IncomeRecord, so items must hold only IncomeRecord objects or
        // binding throws ClassCastException.
        holder.balanceText.setText(((IncomeRecord)activity.items.get(position)).balance);
        holder.moneyText.setText(((IncomeRecord)activity.items.get(position)).money);
        holder.monthText.setText(((IncomeRecord)activity.items.get(position)).month);
        holder.payTypeText.setText(((IncomeRecord)activity.items.get(position)).payType);
        holder.timeText.setText(((IncomeRecord)activity.items.get(position)).time);
        // The status text is chosen from succeeded, which IncomeRecord sets to true at
        // construction.
        if(((IncomeRecord)activity.items.get(position)).succeeded == true){
            holder.statusText.setText("交易成功");
        }else{
            holder.statusText.setText("交易失败");
        }
		return convertView;
	}

}
