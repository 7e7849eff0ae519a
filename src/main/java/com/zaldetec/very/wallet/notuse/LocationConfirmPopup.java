/*
 * A full-screen, focusable popup that shows the detected city and offers three ways to close it.
 * Switch opens the city list. Confirm, or a tap outside the content box, writes that city into the
 * activity's city button. Each listener gets this popup so it can reach the activity and dismiss
 * the popup.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

final class LocationConfirmPopup extends PopupWindow {
	final LivingPayStep1Activity activity;
    
    RelativeLayout contentLayout;
    private TextView contentText;
    private Button switchCityButton;
    private Button confirmButton;
    
    private View contentView;
	
	public LocationConfirmPopup(LivingPayStep1Activity livingPayStep1Activity, final Context mContext,final String text) {
		super(mContext);
        this.activity = livingPayStep1Activity;
        // 外部布局和设置样式
        contentView = activity.inflater.inflate(R.layout.popup_lbs_location_confirm, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        setFocusable(true);
        // An ARGB colour with alpha B0, a mostly opaque black that dims the screen behind the
        // content.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        
        // Package-visible because OutsideTouchListener reads this layout's bounds.
        contentLayout = (RelativeLayout)contentView.findViewById(R.id.popup_lbs_location_confirm_relat);
        contentText = (TextView)contentView.findViewById(R.id.popup_lbs_location_confirm_content);
        switchCityButton = (Button)contentView.findViewById(R.id.popup_lbs_location_confirm_switch_city);
        confirmButton = (Button)contentView.findViewById(R.id.popup_lbs_location_confirm_button);
        // The city follows the prefix directly, with no separator.
        contentText.setText("系统定位当前城市为" + text);
        switchCityButton.setOnClickListener(new CitySwitchClickListener(this, mContext));
        confirmButton.setOnClickListener(new CityConfirmClickListener(this, text));
        // The listener sits on the whole content view, so taps outside contentLayout still reach
        // it.
        contentView.setOnTouchListener(new OutsideTouchListener(this, text));
    }
}
