/*
 * Shows the cash-out screen titled "转出", with an amount field and a confirm button handled by
 * CashOutConfirmClickListener, which is given this activity. The card row and its description are
 * hidden as soon as the layout is inflated. A CashOutHandler is created with this activity at
 * construction, and balance starts as "0".
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class CashOutActivity extends BaseActivity {
    String balance;
    RelativeLayout cardLayout;
    LinearLayout cardDescLayout;
    Button confirmButton;
    EditText amountInput;
    private Handler handler;

    public CashOutActivity() {
        super();
        this.balance = "0";
        this.handler = new CashOutHandler(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CashOutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.cash_out_layout);
        this.setTitleText("转出");
        this.hideRightButton();
        this.cardLayout = (RelativeLayout)this.findViewById(R.id.card_layout);
        this.cardDescLayout = (LinearLayout)this.findViewById(R.id.carddesc_layout);
        this.confirmButton = (Button)this.findViewById(R.id.btn_out);
        this.amountInput = (EditText)this.findViewById(R.id.out_money);
        // Both card views start hidden, and nothing in this class makes them visible again.
        this.cardLayout.setVisibility(View.GONE);
        this.cardDescLayout.setVisibility(View.GONE);
        this.confirmButton.setOnClickListener(new CashOutConfirmClickListener(this));
    }
}
