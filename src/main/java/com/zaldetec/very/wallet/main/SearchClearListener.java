/*
 * Empties the search history list shared with the activity and refreshes the popup's history list
 * so it shows empty.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class SearchClearListener implements View.OnClickListener
{
    final SearchPopup popup;

    SearchClearListener(SearchPopup popup)
    {
    	this.popup = popup;
    }

    @Override
    public final void onClick(View v)
    {
        popup.activity.zoneList.clear();
        popup.historyAdapter.notifyDataSetChanged();
    }
}
