/*
 * When its popup closes, calls MerchantFragment.resetFilterArrows on the fragment reached through
 * the ShowCardSortClickListener that holds it.
 */
package com.zaldetec.very.wallet.main;

import android.widget.PopupWindow;

final class CardSortDismissListener implements PopupWindow.OnDismissListener {

    final ShowCardSortClickListener parent;

    CardSortDismissListener(ShowCardSortClickListener parent) {
        this.parent = parent;
    }

    public final void onDismiss() {
        MerchantFragment.resetFilterArrows(this.parent.fragment);
    }
}
