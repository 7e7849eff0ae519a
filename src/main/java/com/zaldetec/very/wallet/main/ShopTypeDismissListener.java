/*
 * On dismissal of the popup opened by ShowShopTypeClickListener, calls
 * MerchantFragment.resetFilterArrows on that listener's fragment.
 */
package com.zaldetec.very.wallet.main;

import android.widget.PopupWindow;

final class ShopTypeDismissListener implements PopupWindow.OnDismissListener {

    final ShowShopTypeClickListener parent;

    ShopTypeDismissListener(ShowShopTypeClickListener parent) {
        this.parent = parent;
    }

    public final void onDismiss() {
        MerchantFragment.resetFilterArrows(this.parent.fragment);
    }
}
