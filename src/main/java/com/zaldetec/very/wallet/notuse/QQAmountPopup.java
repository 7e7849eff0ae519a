package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

final class QQAmountPopup extends PopupWindow {

    final RechargeQQCenterActivity activity;

    private View contentView;
    LinearLayout typeLayout;
    TextView moneyView, vipView, redJewelView, yellowJewelView;

    public QQAmountPopup(RechargeQQCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
        // Inflated with a null parent, so the layout's own root parameters are not applied and the
        // MATCH_PARENT size set below governs the window.
        contentView = activity.inflater.inflate(R.layout.popup_recharge_qqtype, null);

        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes input focus while shown. The transparent drawable leaves
        // the screen behind it visible.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The view ids are shared with QQMonthPricePopup and only the labels differ, so moneyView
        // here holds the first count, not a money value.
        typeLayout = (LinearLayout) contentView.findViewById(R.id.qq_recharge_type);
        moneyView = (TextView) contentView.findViewById(R.id.QQ_money);
        vipView = (TextView) contentView.findViewById(R.id.QQ_Vip);
        redJewelView = (TextView) contentView.findViewById(R.id.QQ_red_jewel);
        yellowJewelView = (TextView) contentView.findViewById(R.id.QQ_yellow_jewel);

        moneyView.setText("100个");
        vipView.setText("500个");
        redJewelView.setText("5000个");
        yellowJewelView.setText("1000个");

        moneyView.setOnClickListener(new QQAmountFirstClickListener(this));
        vipView.setOnClickListener(new QQAmountSecondClickListener(this));
        redJewelView.setOnClickListener(new ConfirmInputClickListener(this));
        yellowJewelView.setOnClickListener(new ConfirmAltInputClickListener(this));
        contentView.setOnTouchListener(new OutsideTouchDismissListener(this));
    }
}
