/*
 * Switches the fragment to the saved-cards tab. It sets tabState to "1", leaves edit mode by
 * setting editState to "0", resets the edit label and hides the delete buttons. It then hides the
 * all-cards list and search button, shows the saved-card list, restyles both tab buttons and sets
 * tabLayout to INVISIBLE, which keeps its space in the layout.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class CardTabClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    CardTabClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.tabState = "1";
        this.fragment.editState = "0";
        this.fragment.editButton.setText("编辑");
        this.fragment.myCardAdapter.setIsShowDeleteBtn(false);
        this.fragment.myCardAdapter.notifyDataSetChanged();
        this.fragment.cardListView.setVisibility(View.GONE);
        this.fragment.allCardEmptyLayout.setVisibility(View.GONE);
        this.fragment.myCardListView.setVisibility(View.VISIBLE);
        this.fragment.searchButton.setVisibility(View.GONE);
        this.fragment.myCardTab.setTextColor(-1);
        this.fragment.allCardTab.setTextColor(-35543);
        this.fragment.tabLayout.setVisibility(View.INVISIBLE);
        this.fragment.allCardTab.setBackgroundResource(R.drawable.tab_left_low_shape);
        this.fragment.myCardTab.setBackgroundResource(R.drawable.tab_right_high_shape);
        // With no saved cards, the edit button and list are hidden and the empty-state layout is
        // shown instead. With one or more cards it is the reverse, so editing is not offered for
        // an empty list.
        if (this.fragment.myCardList.size() > 0) {
            this.fragment.editButton.setVisibility(View.VISIBLE);
            this.fragment.myCardListView.setVisibility(View.VISIBLE);
            this.fragment.myCardEmptyLayout.setVisibility(View.GONE);
        } else {
            this.fragment.editButton.setVisibility(View.INVISIBLE);
            this.fragment.myCardListView.setVisibility(View.GONE);
            this.fragment.myCardEmptyLayout.setVisibility(View.VISIBLE);
        }

    }
}
