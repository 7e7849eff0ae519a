/*
 * Loads the next page of the user's cards when the list asks for more, advancing myCardPage first.
 */
package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnRefreshListener;

final class LoadMoreListener2 implements OnRefreshListener
{
    final YouHuiCardActivity activity;

    LoadMoreListener2(YouHuiCardActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
    	activity.zoneLoaded = true;
       
    	// Pre-increment, so after page 1 the request is for page 2.
    	activity.loadMyCards(activity.uuid, ++activity.myCardPage);
    }
}
