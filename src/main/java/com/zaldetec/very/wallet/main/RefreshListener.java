/*
 * Reloads the user's cards from page 1 when the list reports completion, setting categoryLoaded on
 * the activity before the request starts.
 */
package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnCompleteListener;

final class RefreshListener implements OnCompleteListener
{
    final YouHuiCardActivity activity;

    RefreshListener(YouHuiCardActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void onComplete()
    {
    	activity.categoryLoaded = true;
    	activity.loadMyCards(activity.uuid, 1);
    }
}
