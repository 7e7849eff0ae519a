package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

final class QQRechargeConfirmPopup extends PopupWindow {

    final RechargeQQCenterActivity activity;

    private View contentView;
    private Button cancelButton;
    private TextView transactionNumberView;
    private TextView qqView;
    private TextView rechargeNumberView;
    private TextView payMoneyView;

    private LinearLayout weixinLayout, yinlianLayout, zhifubaoLayout, zhanghuLayout, jifenLayout, yinhangkaLayout;

    public QQRechargeConfirmPopup(RechargeQQCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
        contentView = activity.inflater.inflate(R.layout.popup_confirm_qq_recharge, null);

        setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);

        // 0xb0000000 is an ARGB colour, with alpha 0xb0 (176 of 255) over black, giving a dark
        // translucent backdrop behind the dialog.
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(drawable);

        cancelButton = (Button) contentView.findViewById(R.id.popup_confirm_order_cancel);
        transactionNumberView = (TextView) contentView.findViewById(R.id.popup_confirm_order_transaction_number);
        qqView = (TextView) contentView.findViewById(R.id.popup_confirm_order_qq);
        rechargeNumberView = (TextView) contentView.findViewById(R.id.popup_confirm_order_recharge_number);
        payMoneyView = (TextView) contentView.findViewById(R.id.popup_confirm_order_pay_money);

        // Six payment rows are looked up. Listeners are attached below to weixin, jifen, yinlian
        // and zhifubao.
        weixinLayout = (LinearLayout) contentView.findViewById(R.id.recharge_weixin);
        yinlianLayout = (LinearLayout) contentView.findViewById(R.id.recharge_yinlian);
        zhifubaoLayout = (LinearLayout) contentView.findViewById(R.id.recharge_zhifubao);
        zhanghuLayout = (LinearLayout) contentView.findViewById(R.id.recharge_zhanghu);
        jifenLayout = (LinearLayout) contentView.findViewById(R.id.recharge_jifen);
        yinhangkaLayout = (LinearLayout) contentView.findViewById(R.id.recharge_yinhangka);

        qqView.setText(activity.qqAccountField.getText().toString());
        rechargeNumberView.setText(activity.numValueView.getText().toString());

        // Each listener receives this popup, and through it reaches the activity for toasts and
        // calls dismiss.
        cancelButton.setOnClickListener(new ConfirmPopupCancelClickListener(this));
        weixinLayout.setOnClickListener(new ConfirmPopupWeixinClickListener(this));
        jifenLayout.setOnClickListener(new ConfirmPopupJifenClickListener(this));
        yinlianLayout.setOnClickListener(new ConfirmPopupYinlianClickListener(this));
        zhifubaoLayout.setOnClickListener(new ConfirmPopupZhifubaoClickListener(this));
    }
}
