/*
 * Opens the city list screen when clicked.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.veryshop.ShopCityListActivity;

final class CityListOpenListener implements View.OnClickListener
{
	final YouHuiCardActivity activity;
	
	CityListOpenListener(YouHuiCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public final void onClick(View v)
    {
    	Intent intent = new Intent(activity, ShopCityListActivity.class);
	    // Started from the parent activity, so the result with request code 301 arrives there
	    // rather than in this activity.
	    activity.getParent().startActivityForResult(intent, 301);
    }
}
