/*
 * Full-screen popup for the star and price filter, wired directly into its owning
 * HotelCenterActivity. The constructor inflates activity_hotel_star and starts a fade-in whose
 * listener comes from the activity. It stores the confirm button and five option text views in
 * fields of the activity rather than its own. Each option view gets a listener with a pressed
 * drawable, the seek bar reports range changes through PriceRangeChangeListener, and touches on
 * the content view go to OutsideTouchListener.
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

final class StarSelectPopup extends PopupWindow {

    final HotelCenterActivity owner;
    RelativeLayout starLayout;

    public StarSelectPopup(HotelCenterActivity activity, Context context) {
        super(context);
        owner = activity;
        View view = View.inflate(context, R.layout.activity_hotel_star, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // PopupWindow needs a background before outside touches and back presses dismiss it on
        // older platform versions; colour 0 is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        Animation animation = AnimationUtils.loadAnimation(HotelCenterActivity.currentActivity, R.anim.fade_in);
        view.startAnimation(animation);
        // Setting the listener after startAnimation still works, because the animation only begins
        // when the view is next drawn.
        animation.setAnimationListener(activity.createAnimationListener(view));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        update();
        starLayout = (RelativeLayout) view.findViewById(R.id.starlayout);
        // These fields live on the activity, so building another popup would overwrite them;
        // StarPopupOpenListener builds one only once.
        activity.searchButton = (Button) view.findViewById(R.id.btnstar_ok);
        owner.dateInfoText = (TextView) view.findViewById(R.id.twoStar);
        owner.nightsText = (TextView) view.findViewById(R.id.threeStar);
        owner.cityNameText = (TextView) view.findViewById(R.id.fourStar);
        owner.priceHintText = (TextView) view.findViewById(R.id.fiveStar);
        owner.hintText = (TextView) view.findViewById(R.id.noStar);
        SeekBarPressure seekbarpressure = (SeekBarPressure) view.findViewById(R.id.seek);
        seekbarpressure.setOnRangeChangedListener(new PriceRangeChangeListener(this));
        // The seek bar starts at the full 0 to 6 span, the same index range the search and confirm
        // listeners read from starOptions.
        seekbarpressure.setLowValue(0);
        seekbarpressure.setHighValue(6);
        // The two end options get the left and right drawables; the three middle options share the
        // center one.
        Drawable drawable = activity.getResources().getDrawable(R.drawable.star_pressed_left);
        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.star_pressed_right);
        Drawable drawable2 = activity.getResources().getDrawable(R.drawable.star_pressed_center);
        activity.searchButton.setOnClickListener(new StarFilterConfirmListener(this));
        owner.dateInfoText.setOnClickListener(new SelectOptionTwoListener(this, drawable));
        owner.nightsText.setOnClickListener(new SelectOptionThreeListener(this, drawable2));
        owner.cityNameText.setOnClickListener(new SelectOptionFourListener(this, drawable2));
        owner.priceHintText.setOnClickListener(new SelectOptionFiveListener(this, drawable2));
        owner.hintText.setOnClickListener(new SelectOptionSixListener(this, drawable1));
        // The popup covers the whole window, so touches reach its content view, and
        // OutsideTouchListener handles them there.
        view.setOnTouchListener(new OutsideTouchListener(this));
    }
}
