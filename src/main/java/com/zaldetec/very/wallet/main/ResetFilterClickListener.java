/*
 * Returns to the all-cards tab. tabState goes back to "0", delete mode is cleared, and
 * showAllCardTab updates the views.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

final class ResetFilterClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    ResetFilterClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.tabState = "0";
        this.fragment.isDeleteMode = false;
        this.fragment.showAllCardTab();
    }
}
