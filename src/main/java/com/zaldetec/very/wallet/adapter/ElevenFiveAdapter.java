/*
 * Renders LotteryBuyItem entries as rows of two-digit numbers, each with a close icon. Clicking
 * close sends the Handler a message with what 100 and arg1 set to the row position. A "DT" item
 * shows redballs and redtwoballs as two coloured groups split by a separator. Any other item shows
 * redballs, redtwoballs and otherballs run together in the TextView's own colour. Row views are
 * recycled through a Holder stored as the view's tag.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;

import java.util.ArrayList;
import java.util.List;

public class ElevenFiveAdapter extends BaseAdapter {
    List data = new ArrayList();
    LayoutInflater inflater;
    Context context;
    Handler handler;

    public ElevenFiveAdapter(Context context, List data, Handler handler) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The local named red holds the baseyellow colour resource value.
        int red = context.getResources().getColor(R.color.baseyellow);

        int blue = context.getResources().getColor(R.color.baseblue);
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.lottery_buy_item, null);
            holder.close = (ImageView) convertView.findViewById(R.id.close);
            holder.number_red = (TextView) convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        LotteryBuyItem item = (LotteryBuyItem) data.get(position);

        // GameFlag must be non-null, as equals is called on it. The ball lists must hold Integers
        // for the casts below.
        if (item.GameFlag.equals("DT")) {
            StringBuffer str1 = new StringBuffer();
            SpannableStringBuilder ss;
            for (int i = 0; i < item.redballs.size(); i++) {
                int a = (Integer) item.redballs.get(i);

                // Numbers below 10 get a leading zero, and every number gets two trailing spaces,
                // e.g. 5 gives "05  ".
                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }
            // length1 is taken before the separator, so " |  " belongs to the second span. For
            // example, three red numbers give a length1 of 12, and the second span starts at the
            // separator.
            int length1 = str1.length();
            str1.append(" |  ");
            for (int i = 0; i < item.redtwoballs.size(); i++) {
                int a = (Integer) item.redtwoballs.get(i);
                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }
            int length2 = str1.length();
            ss = new SpannableStringBuilder(str1.toString()); // 炫彩字符串
            // Opaque red covers the first group, and baseyellow covers the separator and
            // redtwoballs. With SPAN_EXCLUSIVE_INCLUSIVE, a span grows with text inserted at its
            // end.
            ss.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, length1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色
            ss.setSpan(new ForegroundColorSpan(red), length1,
                    length2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.number_red.setText(ss);
        } else {
            StringBuffer str1 = new StringBuffer();
            for (int i = 0; i < item.redballs.size(); i++) {
                int a = (Integer) item.redballs.get(i);

                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }

            // There is no separator or span here, so the three groups read as one plain sequence,
            // e.g. redballs [1, 2] and redtwoballs [3] give "01  02  03  ".
            for (int i = 0; i < item.redtwoballs.size(); i++) {
                int a = (Integer) item.redtwoballs.get(i);

                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }
            for (int i = 0; i < item.otherballs.size(); i++) {
                int a = (Integer) item.otherballs.get(i);

                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }
            holder.number_red.setText(str1);
        }
        // The listener is rebound on each getView, so a recycled row's close click reports its
        // present position.
        holder.close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Message ms = new Message();
                ms.what = 100;
                ms.arg1 = position;
                handler.sendMessage(ms);
            }
        });

        return convertView;
    }

    public class Holder {
        TextView number_red;
        TextView number_blue;
        ImageView close;
    }
}
