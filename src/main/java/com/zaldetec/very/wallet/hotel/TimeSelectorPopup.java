/*
 * Full-screen popup listing the hours 0:00 to 23:00 for HotelBillActivity. The constructor
 * inflates time_selector, sets a dimmed backdrop and shows itself at the bottom of the given view.
 * It then fills hourList with rows in hour order, so TimeItemClickListener can treat the tapped
 * position as the hour.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;

import java.util.ArrayList;

final class TimeSelectorPopup extends PopupWindow {

    final HotelBillActivity owner;
    Button okButton;
    ArrayList items;
    ListView hourList;

    public TimeSelectorPopup(HotelBillActivity activity, Context context, View view) {
        super(context);
        items = new ArrayList();
        owner = activity;
        View view1 = View.inflate(context, R.layout.time_selector, null);
        view1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        // The dimmed backdrop covers the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 0xb0000000 is black at alpha 0xb0 (176 of 255), about 69 percent opaque.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view1);
        // The popup is shown from inside its own constructor, before the list is filled; rows
        // appear once setAdapter runs below.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        update();
        view1.startAnimation(AnimationUtils.loadAnimation(HotelBillActivity.currentActivity,
                R.anim.fade_in));
        okButton = (Button) view1.findViewById(R.id.btnarea_ok);
        hourList = (ListView) view1.findViewById(R.id.onelist);
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, R.layout.item_only_text);
        // The bound is inclusive, giving 24 rows. Row i reads "i:00", so each position equals its
        // hour.
        for (int i = 0; i <= 23; i++)
            arrayAdapter.add(new StringBuilder(String.valueOf(i)).append(":00").toString());

        hourList.setAdapter(arrayAdapter);
        hourList.setOnItemClickListener(new TimeItemClickListener(this));
    }
}
