/*
 * Renders each LotteryBuyItem as one row of two-digit ball numbers coloured by group, with a close
 * icon. Items whose GameFlag is "DT" show four groups in four colours: redballs, redtwoballs,
 * blueballs and bluetwoballs. Any other item shows redballs and blueballs in two colours. Clicking
 * close sends the supplied Handler a message with what 100 and arg1 set to the row position, and
 * the Handler's owner decides what to do with it.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class DaLeTouAdapter extends BaseAdapter {
    List data = new ArrayList();
    LayoutInflater inflater;
    Context context;
    Handler handler;

    public DaLeTouAdapter(Context context, List data, Handler handler) {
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
        // The local named red holds the baseyellow colour resource. The literal 0xFFFF0000 used
        // below is opaque red.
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

        // GameFlag must be non-null, since equals is called on it. Every ball list must hold
        // Integers for the casts below.
        if (item.GameFlag.equals("DT")) {

            StringBuffer str1 = new StringBuffer();
            for (int i = 0; i < item.redballs.size(); i++) {
                int a = (Integer) item.redballs.get(i);

                // Each number is padded to two digits and followed by two spaces, e.g. 7 gives "07
                // " and 12 gives "12  ".
                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }
            // length1 is taken before the separator is appended, so each " |  " separator falls
            // into the colour span of the group after it. For example, redballs [3, 15] give "03
            // 15  " and a length1 of 8, so the separator occupies 8 to 12.
            int length1 = str1.length();
            str1.append(" |  ");
            for (int i = 0; i < item.redtwoballs.size(); i++) {
                int a = (Integer) item.redtwoballs.get(i);
                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }
            int length2 = str1.length();
            str1.append(" |  ");
            for (int i = 0; i < item.blueballs.size(); i++) {
                int a = (Integer) item.blueballs.get(i);

                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }
            int length3 = str1.length();
            str1.append(" |  ");
            for (int i = 0; i < item.bluetwoballs.size(); i++) {
                int a = (Integer) item.bluetwoballs.get(i);

                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }

            // The four spans cover [0, length1), [length1, length2), [length2, length3) and
            // [length3, end), so every character gets exactly one colour. An empty later group
            // yields a span over only its separator.
            SpannableStringBuilder ss = new SpannableStringBuilder(str1.toString()); // 炫彩字符串
            ss.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, length1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色
            ss.setSpan(new ForegroundColorSpan(red), length1,
                    length2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), length2, length3,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(blue), length3, str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.number_red.setText(ss);
        } else {
            StringBuffer str1 = new StringBuffer();

            for (int i = 0; i < item.redballs.size(); i++) {
                int a = (Integer) item.redballs.get(i);

                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }

            int length1 = str1.length();
            str1.append(" |  ");
            for (int i = 0; i < item.blueballs.size(); i++) {
                int a = (Integer) item.blueballs.get(i);

                str1.append(a < 10 ? "0" + a + "  " : "" + a + "  ");
            }

            SpannableStringBuilder ss = new SpannableStringBuilder(str1.toString()); // 炫彩字符串
            // Two groups here: redballs in baseyellow, then the separator and blueballs in
            // baseblue.
            ss.setSpan(new ForegroundColorSpan(red), 0, length1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色
            ss.setSpan(new ForegroundColorSpan(blue), length1,
                    str1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.number_red.setText(ss);
        }
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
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
        ImageView close;
    }
}
