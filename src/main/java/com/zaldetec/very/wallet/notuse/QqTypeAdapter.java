/*
 * Lists the activity's typeNames as single-text rows for the QQ recharge type popup, reading that
 * list live for count, items and text. A new row inflates the item layout and caches its label in
 * a QqTypeViewHolder stored in the tag. Recycled rows only have their text replaced.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

/**
 * QQ充值类型选项列表适配器
 */
final class QqTypeAdapter extends BaseAdapter {

    final RechargeQQCenterActivity activity;
    
    private QqTypeAdapter(RechargeQQCenterActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    QqTypeAdapter(RechargeQQCenterActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public int getCount() {
        return activity.typeNames.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.typeNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, matching what QqTypeItemClickListener indexes by.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QqTypeViewHolder holder;
        if (convertView != null) {
            // A recycled row's tag is the holder set below, since only this adapter creates these
            // rows.
            holder = (QqTypeViewHolder) convertView.getTag();
        } else {
        	holder = new QqTypeViewHolder(this, (byte) 0);
        	convertView = LayoutInflater.from(activity).inflate(
                    R.layout.popup_qq_type_list_item, null);
        	holder.label = (TextView) convertView.findViewById(R.id.QQ_money);
            convertView.setTag(holder);
        }
        // Text is set on every call, so a recycled row never keeps the previous entry's name.
        holder.label.setText(activity.typeNames.get(position));
        return convertView;
    }
}
