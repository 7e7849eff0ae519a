/*
 * Shows a full-screen, transparent sort menu over the hotel list with five options. Each option's
 * listener sets orderName and orderType on the activity, marks its icon through highlightOption,
 * sends message 5 to the activity's handler and closes the popup. The chosen index is kept in
 * activity.dividerIndex, so a new popup reopens with the same marker. A tap outside the inner
 * layout closes the popup without changing the order.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;

import java.util.ArrayList;
import java.util.List;

final class SortPopup extends PopupWindow {
    final HotelListActivity activity;

    /**
     * Icons in option order, so list index i holds the marker for option i, from 0 to 4.
     */
    List iconViews = new ArrayList();
    RelativeLayout layout;
    Button okButton;
    LinearLayout priceDefaultLayout;
    LinearLayout priceSecondLayout;
    LinearLayout priceDescLayout;
    LinearLayout starDefaultLayout;
    LinearLayout starDescLayout;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    ImageView icon5;

    public SortPopup(HotelListActivity activity, Context context) {
        super(context);
        this.activity = activity;
        View view = View.inflate(context, R.layout.hotel_paixu, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        update();

        Animation animation = AnimationUtils.loadAnimation(HotelListActivity.currentActivity, R.anim.fade_in);
        view.startAnimation(animation);
        animation.setAnimationListener(activity.createAnimationListener(view));

        layout = (RelativeLayout) view.findViewById(R.id.layout);
        okButton = (Button) view.findViewById(R.id.btn_ok);
        // Layouts a to e are options 0 to 4: default, price with orderType 0, price with orderType
        // 1, star with orderType 0, and star with orderType 1.
        priceDefaultLayout = (LinearLayout) view.findViewById(R.id.a);
        priceSecondLayout = (LinearLayout) view.findViewById(R.id.b);
        priceDescLayout = (LinearLayout) view.findViewById(R.id.c);
        starDefaultLayout = (LinearLayout) view.findViewById(R.id.d);
        starDescLayout = (LinearLayout) view.findViewById(R.id.e);

        icon1 = (ImageView) view.findViewById(R.id.image1);
        icon2 = (ImageView) view.findViewById(R.id.image2);
        icon3 = (ImageView) view.findViewById(R.id.image3);
        icon4 = (ImageView) view.findViewById(R.id.image4);
        icon5 = (ImageView) view.findViewById(R.id.image5);

        iconViews.add(icon1);
        iconViews.add(icon2);
        iconViews.add(icon3);
        iconViews.add(icon4);
        iconViews.add(icon5);

        // Restores the marker for the last chosen option before any listener is attached.
        highlightOption(activity.dividerIndex);
        okButton.setOnClickListener(new SortOkListener(this));
        priceDefaultLayout.setOnClickListener(new SortPriceDefaultListener(this));
        priceSecondLayout.setOnClickListener(new SortPriceSecondListener(this));
        priceDescLayout.setOnClickListener(new SortPriceDescListener(this));
        starDefaultLayout.setOnClickListener(new SortStarDefaultListener(this));
        starDescLayout.setOnClickListener(new SortStarDescListener(this));
        // Touches that reach the root view are checked against the bounds of layout, so that
        // outside taps close the popup.
        view.setOnTouchListener(new SortPopupTouchListener(this));
    }

    /**
     * Stores the index on the activity and shows only that icon. The others are made INVISIBLE,
     * so the layout keeps its space. An index outside 0 to 4 hides every icon.
     */
    public final void highlightOption(int i) {
        // Writing the index first keeps dividerIndex and the icons in step, and the constructor
        // reads it back the next time the popup opens.
        this.activity.dividerIndex = i;
        for (int index = 0; index < this.iconViews.size(); index++) {
            if (index == this.activity.dividerIndex) {
                ((ImageView) this.iconViews.get(index)).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) this.iconViews.get(index)).setVisibility(View.INVISIBLE);
            }
        }
    }
}
