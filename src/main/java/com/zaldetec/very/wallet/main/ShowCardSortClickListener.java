package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * Opens the sort popup under the tab bar and highlights its tab while the popup is open.
 */
final class ShowCardSortClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    ShowCardSortClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.classifyIcon.setImageResource(R.drawable.item_group_arrow_up);
        this.fragment.classifyTextView.setTextColor(this.fragment.getResources().getColor(R.color.baseyellow));
        SortPopupWindow popupWindow;
        (popupWindow = new SortPopupWindow(this.fragment, this.fragment.context)).showAsDropDown(this.fragment.tabLayout, 0, 0);
        // The listener is set after showing, so the tab highlight is undone only through
        // resetFilterArrows on dismissal.
        popupWindow.setOnDismissListener(new CardSortDismissListener(this));
    }
}
