/*
 * Mirrors one button's checked state onto the trip-mode controls. When checked, oneWayRadio text
 * turns white, roundTripRadio turns light red, and contentLayout3 is shown. When unchecked, the
 * colours swap and contentLayout3 is hidden.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;
import android.widget.CompoundButton;

import com.zaldetec.very.wallet.R;

/**
 * 选中改变事件
 * 控制“单程”“往返”单选项
 *
 */
final class ModeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	
	final TravelReservationActivity activity;
	
	ModeCheckedChangeListener(TravelReservationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.oneWayRadio.setTextColor(activity.getResources().getColor(R.color.white));
			activity.roundTripRadio.setTextColor(activity.getResources().getColor(R.color.text_light_red));
			activity.contentLayout3.setVisibility(View.VISIBLE);
		} else {
			activity.oneWayRadio.setTextColor(activity.getResources().getColor(R.color.text_light_red));
			activity.roundTripRadio.setTextColor(activity.getResources().getColor(R.color.white));
			// GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
			activity.contentLayout3.setVisibility(View.GONE);
		}
	}

}
