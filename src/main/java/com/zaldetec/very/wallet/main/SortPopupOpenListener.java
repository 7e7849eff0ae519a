/*
 * Opens the search popup just below the search button when clicked, shifted 30 pixels down.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class SortPopupOpenListener implements View.OnClickListener
{
    final YouHuiCardActivity activity;
    
    SortPopupOpenListener(YouHuiCardActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // A new popup is built on each click.
        SearchPopup popup = new SearchPopup(activity, YouHuiCardActivity.currentActivity);
		popup.showAsDropDown(activity.searchButton, 0, 30);
	}
}
