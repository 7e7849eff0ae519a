/*
 * Builds the QQ recharge form: an account field, two dropdown rows for type and quantity, a value
 * label and a confirm button. The three click listeners receive this activity, so they can reach
 * the package-visible views, the popup helper fields and selectedIndex. onCreate creates none of
 * the helpers. typeNames holds the seven type names in a fixed order.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RechargeQQCenterActivity extends BaseActivity {

    LinearLayout typeLayout;
    LinearLayout numLayout;
    EditText qqAccountField;
    TextView typeValueView;
    TextView numValueView;
    TextView valuesView;
    Button okButton;

    /**
     * onCreate leaves these popup helper fields null.
     */
    RechargeQqPopupWindow valueHelper;
    QQAmountPopup rechargeTypeHelper;
    QQMonthPricePopup numberHelper;

    int selectedIndex = 0;
    QQRechargeConfirmPopup orderHelper;
    List<String> typeNames = new ArrayList<String>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeQQCenterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.activity_recharge_qqcenter);

        this.typeLayout = (LinearLayout) findViewById(R.id.qq_recharge_type);
        this.numLayout = (LinearLayout) findViewById(R.id.qq_recharge_num);

        this.qqAccountField = (EditText) findViewById(R.id.qq_account);
        this.valuesView = (TextView) findViewById(R.id.qq_recharge_values);
        this.typeValueView = (TextView) findViewById(R.id.qq_recharge_type_value);
        this.numValueView = (TextView) findViewById(R.id.qq_recharge_num_value);
        this.okButton = (Button) findViewById(R.id.btn_ok);

        setTitleText("QQ充值");
        hideRightButton();
        hideTitleView();

        // Clearing first keeps the list at exactly these seven names in this order, so each
        // position always names the same type.
        this.typeNames.clear();
        this.typeNames.add("QQ币");
        this.typeNames.add("QQ会员");
        this.typeNames.add("红钻");
        this.typeNames.add("路钻");
        this.typeNames.add("粉钻");
        this.typeNames.add("蓝钻");
        this.typeNames.add("彩钻");

        this.okButton.setOnClickListener(new QQRechargeConfirmClickListener(this));
        this.typeLayout.setOnClickListener(new QQTypeDropdownClickListener(this));
        this.numLayout.setOnClickListener(new QQAmountDropdownClickListener(this));
    }
}
