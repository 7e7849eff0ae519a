/*
 * Applies a tap on one row of the ID type popup straight to the passenger activity. It sets the
 * numeric type code, highlights that row's check icon by index, and shows or hides fourLayout
 * according to whether a birthday is needed. Only row a (code 1) clears birthdayRequired; every
 * other row sets it. The codes must match the labels in PaperTypeConfirmListener, and the indexes
 * must match the order in which PaperTypePopup fills indicators.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class PaperTypeClickListener implements View.OnClickListener{
	final AirAddPassengerActivity activity;
	
	PaperTypeClickListener(AirAddPassengerActivity airaddpassengeractivity){
		activity = airaddpassengeractivity;
	}
	
	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.a:
			activity.defaultType = 1;
			activity.selectIndicator(0);
			activity.birthdayRequired = false;
			activity.fourLayout.setVisibility(View.GONE);
			break;
		case R.id.b:
			activity.defaultType = 2;
			activity.selectIndicator(1);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.c:
			activity.defaultType = 4;
			activity.selectIndicator(2);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		// Example: row d gives code 7 and index 3, which is the fourth icon (image4), and 回乡证 once
		// confirmed.
		case R.id.d:
			activity.defaultType = 7;
			activity.selectIndicator(3);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.e:
			activity.defaultType = 8;
			activity.selectIndicator(4);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.f:
			activity.defaultType = 10;
			activity.selectIndicator(5);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.g:
			activity.defaultType = 11;
			activity.selectIndicator(6);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.h:
			activity.defaultType = 20;
			activity.selectIndicator(7);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.i:
			activity.defaultType = 25;
			activity.selectIndicator(8);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.j:
			activity.defaultType = 27;
			activity.selectIndicator(9);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.k:
			activity.defaultType = 99;
			activity.selectIndicator(10);
			activity.birthdayRequired = true;
			activity.fourLayout.setVisibility(View.VISIBLE);
			break;
		// A view without one of these ids leaves everything unchanged.
		default:
		}
	}
}
