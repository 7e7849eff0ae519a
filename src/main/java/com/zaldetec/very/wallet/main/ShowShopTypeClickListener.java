/*
 * Highlights the discount filter with an up arrow and baseyellow text. It then opens a
 * SecondarySortPopupWindow directly below tabLayout with no offset.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class ShowShopTypeClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    ShowShopTypeClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.discountIcon.setImageResource(R.drawable.item_group_arrow_up);
        this.fragment.discountTextView.setTextColor(this.fragment.getResources().getColor(R.color.baseyellow));
        SecondarySortPopupWindow popupWindow;
        (popupWindow = new SecondarySortPopupWindow(this.fragment, this.fragment.context)).showAsDropDown(this.fragment.tabLayout, 0, 0);
        // The dismiss listener is attached after the popup is shown. Closing the popup then calls
        // resetFilterArrows, which is where the highlight set above is undone.
        popupWindow.setOnDismissListener(new ShopTypeDismissListener(this));
    }
}
