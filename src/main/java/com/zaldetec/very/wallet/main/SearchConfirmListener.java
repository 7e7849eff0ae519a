/*
 * Adds the typed keyword to the search history, makes it the activity's keyword filter, reloads
 * VIP cards from page 1, and closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class SearchConfirmListener implements View.OnClickListener
{
    final SearchPopup popup;

    SearchConfirmListener(SearchPopup popup)
    {
    	this.popup = popup;
    }

    @Override
    public final void onClick(View v)
    {
        popup.activity.zoneList.add(popup.keywordInput.getText().toString().trim());
        // The history entry is trimmed but the stored keyword is not, so " tea " is saved to
        // history as "tea" and searched as " tea ".
        popup.activity.keywords = popup.keywordInput.getText().toString();
        popup.activity.categoryLoaded = true;
        popup.activity.vipPage = 1;
        popup.activity.loadVipCards(popup.activity.uuid, popup.activity.cityId, 1);
        popup.dismiss();
    }
}
