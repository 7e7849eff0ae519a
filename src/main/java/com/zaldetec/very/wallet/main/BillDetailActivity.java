/*
 * Displays one order received as the serializable Intent extra "billinfo" and decides whether the
 * pay button shows. When the extra is present, its fields fill the text views, and three known
 * status strings are replaced by shorter labels. The pay button's visibility is then set in steps,
 * where later checks override earlier ones. Without the extra, the views keep their layout
 * defaults, and the pay button gets BillDetailPayClickListener either way.
 */
package com.zaldetec.very.wallet.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BillInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

public class BillDetailActivity extends BaseActivity {
    BillInfo billInfo;
    Handler handler = new BillDetailHandler(this);

    private int orangeColor = Color.rgb(255, 144, 0);
    private Button payButton;
    TextView detailView;
    private TextView creatTimeView;
    private TextView moneyView;
    private TextView orderSnView;
    private TextView payTypeView;
    private TextView statusView;
    private TextView tradeNameView;

    private ResponseCallback callback = new BillDetailRequestCallback(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_bill_detail);
        // This is null when the screen starts without the extra. Every read of billInfo below sits
        // inside the null check.
        this.billInfo =(BillInfo) getIntent().getSerializableExtra("billinfo");
        this.tradeNameView = ((TextView) findViewById(R.id.ordername));
        this.orderSnView = ((TextView) findViewById(R.id.ordersn));
        this.creatTimeView = ((TextView) findViewById(R.id.ordertime));
        this.payTypeView = ((TextView) findViewById(R.id.ordertype));
        this.statusView = ((TextView) findViewById(R.id.orderstate));
        this.moneyView = ((TextView) findViewById(R.id.ordermoney));
        this.detailView = ((TextView) findViewById(R.id.ordercontent));
        this.payButton = ((Button) findViewById(R.id.btn_ok));
        if (this.billInfo != null) {
            this.tradeNameView.setText(this.billInfo.getTradeName());
            this.orderSnView.setText(this.billInfo.getOrderSn());
            this.creatTimeView.setText(this.billInfo.getCreatTime());
            this.payTypeView.setText(this.billInfo.getPayType());
            // Parts of the detail separated by "|" appear on separate lines. For example, "a|b"
            // becomes two lines.
            this.detailView.setText(this.billInfo.getDetail().replace("|", "\n"));
            this.statusView.setText(this.billInfo.getStatus());
            // Status is matched by exact string equality. A status matching no branch keeps its
            // raw text, and the button keeps its layout visibility until the checks below.
            if (this.billInfo.getStatus().equals("\u4ea7\u751f\u8ba2\u5355\uff0c\u7b49\u5f85\u652f\u4ed8")) {
                this.statusView.setText("\u7b49\u5f85\u652f\u4ed8");
                this.payButton.setVisibility(View.VISIBLE);
            }else if (this.billInfo.getStatus().equals("\u652f\u4ed8\u5b8c\u6210\uff0c\u4ea4\u6613\u8fdb\u884c\u4e2d")) {
                this.statusView.setText("\u6b63\u5728\u4ea4\u6613");
                this.payButton.setVisibility(View.GONE);
            }else if (this.billInfo.getStatus().equals("\u4ea4\u6613\u5b8c\u6210")) {
                this.statusView.setText("\u652f\u4ed8\u5b8c\u6210");
                this.payButton.setVisibility(View.GONE);
           }else  if (this.billInfo.getStatus().equals("\u4ea4\u6613\u5b8c\u6210")) {
                this.statusView.setText("\u652f\u4ed8\u5b8c\u6210");
                this.payButton.setVisibility(View.GONE);
            }

            // Order matters here. This hides the button whenever isGoonpay() is false, even for a
            // pending order made visible above. The two checks that follow turn it back on for a
            // pending order with either of two specific trade names. For example, a pending order
            // with isGoonpay() false and any other trade name ends with the button hidden.
            if (!this.billInfo.isGoonpay())
                this.payButton.setVisibility(View.GONE);
            if (this.billInfo.getStatus().equals("\u4ea7\u751f\u8ba2\u5355\uff0c\u7b49\u5f85\u652f\u4ed8")) {
                if( this.billInfo.getTradeName().equals("\u8bdd\u8d39\u5145\u503c")){
                    this.payButton.setVisibility(View.VISIBLE);
                }
            }
            if (this.billInfo.getStatus().equals("\u4ea7\u751f\u8ba2\u5355\uff0c\u7b49\u5f85\u652f\u4ed8")) {
                if( this.billInfo.getTradeName().equals("\u5546\u6237\u6d88\u8d39")){
                    this.payButton.setVisibility(View.VISIBLE);
                }
            }
            // The amount is shown as received, with a fixed symbol and a space in front and no
            // formatting.
            this.moneyView.setText("\u00a5 " + this.billInfo.getMoney());
        }
        setTitleText("\u8d26\u5355");
        hideRightButton();
        this.payButton.setOnClickListener(new BillDetailPayClickListener(this));
    }
}
