/*
 * Full-screen popup listing the fragment's shop categories. It shows classifySortAdapter and sizes
 * the list with setListViewHeight over classifyItems. Row taps go to SortItemClickListener, and
 * other taps go to SortPopupTouchListener.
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

final class SortPopupWindow extends PopupWindow {
    final MerchantFragment fragment;
    private View popupView;
    LinearLayout layout;
    private ListView sortList;

    public SortPopupWindow(MerchantFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        popupView = fragment.layoutInflater.inflate(R.layout.cardsort_pop_layout, null);
        setContentView(this.popupView);
        // The popup covers the screen and outside taps reach the touch listener.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // ColorDrawable(0) is fully transparent, so the page stays visible behind the list.
        setBackgroundDrawable(new ColorDrawable(0));
        // layout is package-visible because the touch listener reads its bounds to tell inside
        // taps from outside ones.
        layout = (LinearLayout) this.popupView.findViewById(R.id.layout);
        sortList = (ListView) this.popupView.findViewById(R.id.sort_list);
        sortList.setAdapter(fragment.classifySortAdapter);
        MerchantFragment.setListViewHeight(sortList, fragment.classifyItems);
        sortList.setOnItemClickListener(new SortItemClickListener(this));
        this.popupView.setOnTouchListener(new SortPopupTouchListener(this));
    }
}
