/*
 * Shows a full-screen, transparent star and price filter. Tapping one of the five option views
 * stores a filterIndex on the activity and moves a pressed background onto that view. The range
 * bar writes its low and high indices to the activity as it changes. OK turns filterIndex into a
 * rating and sends message 5 to the activity's handler, while a tap outside the star layout closes
 * the popup without that message.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.view.SeekBarPressure;

final class StarPopup extends PopupWindow {
    final HotelListActivity activity;

    RelativeLayout starLayout;
    Button okButton;
    TextView twoStarView;
    TextView threeStarView;
    TextView fourStarView;
    TextView fiveStarView;
    TextView noStarView;

    public StarPopup(HotelListActivity activity, Context context) {
        super(context);
        this.activity = activity;
        View view = View.inflate(context, R.layout.activity_hotel_star, null);
        // The transparent popup covers the whole screen. The touch listener relies on this to
        // catch taps outside the star layout.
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

        starLayout = (RelativeLayout) view.findViewById(R.id.starlayout);
        okButton = (Button) view.findViewById(R.id.btnstar_ok);
        twoStarView = (TextView) view.findViewById(R.id.twoStar);
        threeStarView = (TextView) view.findViewById(R.id.threeStar);
        fourStarView = (TextView) view.findViewById(R.id.fourStar);
        fiveStarView = (TextView) view.findViewById(R.id.fiveStar);
        noStarView = (TextView) view.findViewById(R.id.noStar);

        // The bar starts at the activity's stored low and high indices, and StarRangeListener
        // writes each change back, so a new popup shows the last range.
        SeekBarPressure seekBar = (SeekBarPressure) view.findViewById(R.id.seek);
        seekBar.setOnRangeChangedListener(new StarRangeListener(this));
        seekBar.setProgressLow(activity.lowPriceIndex);
        seekBar.setProgressHigh(activity.highPriceIndex);

        // The two-star view takes the left-edge drawable and the no-star view the right-edge one;
        // the three-, four- and five-star views share the center drawable.
        Drawable pressedLeftBg = activity.getResources().getDrawable(R.drawable.star_pressed_left);
        Drawable pressedRightBg = activity.getResources().getDrawable(R.drawable.star_pressed_right);
        Drawable pressedCenterBg = activity.getResources().getDrawable(R.drawable.star_pressed_center);

        // Each option listener clears the other four backgrounds, so after a tap exactly one
        // option shows as pressed.
        okButton.setOnClickListener(new StarOkListener(this));
        twoStarView.setOnClickListener(new TwoStarClickListener(this, pressedLeftBg));
        threeStarView.setOnClickListener(new ThreeStarClickListener(this, pressedCenterBg));
        fourStarView.setOnClickListener(new FourStarClickListener(this, pressedCenterBg));
        fiveStarView.setOnClickListener(new FiveStarClickListener(this, pressedCenterBg));
        noStarView.setOnClickListener(new NoStarClickListener(this, pressedRightBg));
        view.setOnTouchListener(new StarPopupTouchListener(this));
    }
}
