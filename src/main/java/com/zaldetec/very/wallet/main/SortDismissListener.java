/*
 * Whenever its popup is dismissed, calls MerchantFragment.resetFilterArrows on the merchant field
 * of the MerchantDropdownListener it holds.
 */
package com.zaldetec.very.wallet.main;

import android.widget.PopupWindow;

final class SortDismissListener implements PopupWindow.OnDismissListener {

    final MerchantDropdownListener holder;

    SortDismissListener(MerchantDropdownListener listener) {
        this.holder = listener;
    }

    public final void onDismiss() {
        MerchantFragment.resetFilterArrows(this.holder.merchant);
    }
}
