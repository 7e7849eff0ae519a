/*
 * Builds a full-screen, transparent, two-level area picker. The left list shows
 * activity.featureList, and the right list shows the locations stored in activity.featureMap under
 * the left row's index, starting with index "0". Row taps write the selection onto the activity.
 * The OK button sends message 5 to the handler and closes the popup, and a tap outside the inner
 * layout also closes it.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.AreaTextAdapter;
import com.zaldetec.very.wallet.adapter.AreaTextChildAdapter;

import java.util.ArrayList;

final class AreaPopup extends PopupWindow {
    final HotelListActivity activity;

    /**
     * Adapter for the right list as first built; zone taps install new adapters without updating
     * this field.
     */
    AreaTextChildAdapter childAdapter;
    ArrayList locations;
    RelativeLayout layout;
    Button okButton;
    ListView listView1;
    ListView listView2;

    public AreaPopup(HotelListActivity activity, Context context) {
        super(context);
        this.locations = new ArrayList();
        this.activity = activity;
        View view = View.inflate(context,R.layout.hotel_area_pop, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        update();
        setBackgroundDrawable(new ColorDrawable(0));

        Animation animation = AnimationUtils.loadAnimation(HotelListActivity.currentActivity, R.anim.fade_in);
        view.startAnimation(animation);
        animation.setAnimationListener(activity.createAnimationListener(view));

        layout = (RelativeLayout) view.findViewById(R.id.arealayout);
        okButton = (Button) view.findViewById(R.id.btnarea_ok);
        listView1 = (ListView) view.findViewById(R.id.onelist);
        listView2 = (ListView) view.findViewById(R.id.twolist);

        AreaTextAdapter areaTextAdapter = new AreaTextAdapter(activity, activity.featureList);
        listView1.setAdapter(areaTextAdapter);
        listView1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView2.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView1.setOnItemClickListener(new AreaZoneItemClickListener(this, areaTextAdapter));
        // featureMap is keyed by the left row's index as a string, so "0" preloads the first
        // zone's locations. AreaZoneItemClickListener swaps this list on each zone tap.
        locations = (ArrayList) activity.featureMap.get("0");

        childAdapter = new AreaTextChildAdapter(activity, locations);
        listView2.setAdapter(childAdapter);
        // This listener applies only until the first zone tap, which replaces it with an
        // AreaLocationItemClickListener.
        listView2.setOnItemClickListener(new AreaChildItemClickListener(this));
        okButton.setOnClickListener(new AreaOkListener(this));
        view.setOnTouchListener(new AreaPopupTouchListener(this));
    }
}
