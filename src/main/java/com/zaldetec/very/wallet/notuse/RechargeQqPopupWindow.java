/*
 * Popup listing the QQ recharge types. The constructor inflates the layout, sizes it to
 * wrap-content width and full height, and fills the list through QqTypeAdapter. It wires
 * QqTypeItemClickListener for taps and PopupTouchDismissListener for outside touches. The
 * constructor does not show the popup, so the caller must.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;

final class RechargeQqPopupWindow extends PopupWindow {

    private View contentView;
    private ListView typeList;
    final RechargeQQCenterActivity activity;
    /**
     * Package-visible so PopupTouchDismissListener can read its bounds.
     */
    LinearLayout typeLayout;

    public RechargeQqPopupWindow(RechargeQQCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
        contentView = activity.inflater.inflate(R.layout.popup_recharge_qq_list, null);
        setContentView(contentView);

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.FILL_PARENT);
        // Focusable, so list taps and the back key go to the popup rather than the screen behind
        // it.
        setFocusable(true);
        // Colour 0 is fully transparent: the popup gets a background drawable that draws nothing.
        setBackgroundDrawable(new ColorDrawable(0));

        typeLayout = (LinearLayout) contentView.findViewById(R.id.qq_recharge_type);
        typeList = (ListView) contentView.findViewById(R.id.type_list);
        typeList.setAdapter(new QqTypeAdapter(activity, (byte) 0));
        typeList.setOnItemClickListener(new QqTypeItemClickListener(this));
        // Touches that the list does not consume reach this listener on the root view.
        contentView.setOnTouchListener(new PopupTouchDismissListener(this));
    }

}
