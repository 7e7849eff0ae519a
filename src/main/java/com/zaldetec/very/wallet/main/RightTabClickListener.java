/*
 * Switches to the user's-cards tab. It shows that list, hides the all-cards list, the search
 * button, the divider and the tab bar, and gives this tab the highlighted text color and
 * background.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class RightTabClickListener implements View.OnClickListener
{
    final YouHuiCardActivity activity;

    RightTabClickListener(YouHuiCardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.allCardList.setVisibility(View.GONE);
        activity.myCardList.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.GONE);
        activity.divider.setVisibility(View.GONE);
        activity.myCardTab.setTextColor(0xffffffff);
        activity.allCardTab.setTextColor(0xffff7529);
        // Each change is the reverse of what LeftTabClickListener sets, so the two listeners keep
        // the screen consistent.
        activity.tabBar.setVisibility(View.GONE);
        activity.allCardTab.setBackgroundResource(R.drawable.tab_left_low_shape);
        activity.myCardTab.setBackgroundResource(R.drawable.tab_right_high_shape);
    }
}
