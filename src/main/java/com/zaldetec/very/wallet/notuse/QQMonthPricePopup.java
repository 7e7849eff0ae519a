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

final class QQMonthPricePopup extends PopupWindow {

    final RechargeQQCenterActivity activity;

    private View contentView;
    LinearLayout typeLayout;
    TextView moneyView, vipView, redJewelView, yellowJewelView;

    public QQMonthPricePopup(RechargeQQCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
        contentView = activity.inflater.inflate(R.layout.popup_recharge_qqtype, null);

        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        typeLayout = (LinearLayout) contentView.findViewById(R.id.qq_recharge_type);
        moneyView = (TextView) contentView.findViewById(R.id.QQ_money);
        vipView = (TextView) contentView.findViewById(R.id.QQ_Vip);
        redJewelView = (TextView) contentView.findViewById(R.id.QQ_red_jewel);
        yellowJewelView = (TextView) contentView.findViewById(R.id.QQ_yellow_jewel);

        // The row listeners copy these labels verbatim into numValueView, so changing a string
        // here changes what the activity shows.
        moneyView.setText("1个月");
        vipView.setText("2个月");
        redJewelView.setText("3个月");
        yellowJewelView.setText("4个月");

        moneyView.setOnClickListener(new QQMonthMoneyClickListener(this));
        vipView.setOnClickListener(new QQMonthVipClickListener(this));
        redJewelView.setOnClickListener(new QQMonthRedJewelClickListener(this));
        yellowJewelView.setOnClickListener(new QQMonthYellowJewelClickListener(this));
        // With MATCH_PARENT sizing, the root view covers the whole screen, so this listener sees
        // touches both inside and outside typeLayout and uses its bounds to decide on dismissal.
        contentView.setOnTouchListener(new QQMonthPopupTouchListener(this));
    }
}
