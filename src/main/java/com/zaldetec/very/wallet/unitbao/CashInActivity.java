/*
 * Shows the cash-in screen titled "转入", with an amount field, a confirm button and a row for
 * choosing the pay source. The pay source starts as the balance ("surplus"). It changes only
 * through a result for request code 2759: result 33339 carries card extras and sets payType to
 * "bank", and result 33338 reverts to the balance. The confirm button and the pay-source row get
 * CashInPayClickListener and CashInPayTypeClickListener, each given this activity.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class CashInActivity extends BaseActivity {
    String balance;
    TextView cardBank;
    String cardEndNum;
    ImageView cardLogo;
    String cardNumber;
    TextView cardNumView;
    String cardType;
    Button confirmButton;
    EditText amountInput;
    String bankName;
    RelativeLayout payTypeLayout;
    String payType;
    /**
     * With these defaults, a confirm before any source is chosen sees payType "surplus", balance
     * "0" and an empty rather than null cardNumber.
     */
    public CashInActivity() {
        super();
        this.balance = "0";
        this.payType = "surplus";
        this.cardNumber = "";
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CashInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2759 with one of the two result codes changes anything. Any other pair
        // leaves payType and the views as they were.
        if(2759 == requestCode && resultCode == 33339) {
            // The returned Intent must be non-null and carry cardType, or the equals call below
            // throws.
            this.cardNumber = data.getStringExtra("cardNum");
            this.cardEndNum = data.getStringExtra("endNum");
            this.bankName = data.getStringExtra("bankName");
            this.cardType = data.getStringExtra("cardType");
            this.payType = "bank";
            // The number line is shown again because an earlier 33338 result may have hidden it.
            this.cardNumView.setVisibility(View.VISIBLE);
            if(this.cardType.equals("01")) {
                this.cardBank.setText(this.bankName);
                // Example: endNum "1234" displays as "尾号1234".
                this.cardNumView.setText("尾号" + this.cardEndNum);
            }
            else {
                this.cardBank.setText(this.bankName);
                this.cardNumView.setText("尾号" + this.cardEndNum);
            }
        }
        else if(2759 == requestCode && resultCode == 33338) {
            this.payType = "surplus";
            // The card fields from an earlier bank pick stay in their fields; only payType and the
            // visible labels change.
            this.cardBank.setText("余额");
            this.cardNumView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after inflateContentLayout, so cash_in_layout must contain every
        // id used below.
        this.inflateContentLayout(R.layout.cash_in_layout);
        this.confirmButton = (Button)this.findViewById(R.id.btn_in);
        this.amountInput = (EditText)this.findViewById(R.id.out_money);
        this.payTypeLayout = (RelativeLayout)this.findViewById(R.id.paytype_sele);
        this.cardLogo = (ImageView)this.findViewById(R.id.card_logo);
        this.cardBank = (TextView)this.findViewById(R.id.card_bank);
        this.cardNumView = (TextView)this.findViewById(R.id.card_num);
        this.setTitleText("转入");
        this.hideRightButton();
        this.confirmButton.setOnClickListener(new CashInPayClickListener(this));
        this.payTypeLayout.setOnClickListener(new CashInPayTypeClickListener(this));
    }
}
