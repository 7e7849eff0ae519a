/*
 * Builds a full-size, focusable popup from cardsort_pop_layout. Its list is backed by the
 * fragment's businessAdapter and sized from fragment.zoneList. Item clicks go to
 * ZoneItemClickListener and touches on the root view go to ZonePopupTouchListener, and both get
 * this popup.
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

final class CardSortPopupWindow extends PopupWindow {

    final MerchantFragment fragment;
    LinearLayout sortLayout;
    private ListView sortList;
    private View view;

    public CardSortPopupWindow(MerchantFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.view = fragment.layoutInflater.inflate(R.layout.cardsort_pop_layout, null);
        this.setContentView(this.view);
        // The popup covers the screen below its anchor.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A background drawable (colour 0, fully transparent) is set together with focusability,
        // so the popup takes key and touch events without painting over the content.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.sortLayout = (LinearLayout) this.view.findViewById(R.id.layout);
        this.sortList = (ListView) this.view.findViewById(R.id.sort_list);
        this.sortList.setAdapter(fragment.businessAdapter);
        // Height is set after the adapter is attached, using the entries of fragment.zoneList.
        MerchantFragment.setListViewHeight(this.sortList, fragment.zoneList);
        this.sortList.setOnItemClickListener(new ZoneItemClickListener(this));
        this.view.setOnTouchListener(new ZonePopupTouchListener(this));
    }
}
