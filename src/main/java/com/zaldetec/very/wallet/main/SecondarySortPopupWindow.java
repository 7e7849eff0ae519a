/*
 * Full-screen popup listing the fragment's discount sort options. It shows discountSortAdapter in
 * a list sized by MerchantFragment.setListViewHeight. Row taps go to
 * SecondarySortItemClickListener, and other taps go to SecondarySortTouchListener.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;

final class SecondarySortPopupWindow extends PopupWindow {
    final MerchantFragment fragment;
    private View popupView;
    LinearLayout layout;
    private ListView sortList;

    public SecondarySortPopupWindow(MerchantFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // It inflates the same cardsort_pop_layout as SortPopupWindow; only the adapter and the
        // item list differ.
        popupView = fragment.layoutInflater.inflate(R.layout.cardsort_pop_layout, null);
        setContentView(this.popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Unlike the dimmed delete popup, this background is fully transparent, so the page stays
        // visible while the window still fills the screen.
        setBackgroundDrawable(new ColorDrawable(0));
        layout = (LinearLayout) this.popupView.findViewById(R.id.layout);
        sortList = (ListView) this.popupView.findViewById(R.id.sort_list);
        sortList.setAdapter(fragment.discountSortAdapter);
        MerchantFragment.setListViewHeight(sortList, fragment.discountSortItems);
        sortList.setOnItemClickListener(new SecondarySortItemClickListener(this));
        this.popupView.setOnTouchListener(new SecondarySortTouchListener(this));
    }
}
