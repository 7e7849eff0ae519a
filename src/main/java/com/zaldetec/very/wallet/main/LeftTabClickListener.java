/*
 * Switches the card screen to the all-cards tab by showing that list, the search button, the
 * divider and the tab bar, hiding the user's card list, and swapping the two tabs' text colors and
 * backgrounds.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class LeftTabClickListener implements View.OnClickListener
{
    final YouHuiCardActivity activity;

    LeftTabClickListener(YouHuiCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.allCardList.setVisibility(View.VISIBLE);
        activity. myCardList.setVisibility(View.GONE);
        activity.searchButton.setVisibility(View.VISIBLE);
        activity.divider.setVisibility(View.VISIBLE);
        // These values mirror RightTabClickListener, which sets the opposite state.
        activity.allCardTab.setTextColor(0xffffffff);
        activity.myCardTab.setTextColor(0xffff7529);
        activity.tabBar.setVisibility(View.VISIBLE);
        activity.allCardTab.setBackgroundResource(R.drawable.tab_left_high_shape);
        activity.myCardTab.setBackgroundResource(R.drawable.tab_right_low_shape);
    }
}
