/*
 * Shows a transfer result from Intent extras: "type" picks the layout and "money" gives the
 * amount. Type 1 fills three rows: the amount moved in, then the "calculate" and "provide" extras
 * next to "开始计算收益" and "收益到账". Type 2 shows only a submitted message in the first row and hides
 * the other two. Any other type, including the default 0, keeps the layout's own texts and row
 * visibility. The OK button uses BackToCenterClickListener.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class ResultOutActivity extends BaseActivity {
    LinearLayout row2;
    LinearLayout row3;
    Button okButton;
    int type;
    String money;
    String calculate;
    String provide;
    TextView text1;
    TextView desc1;
    TextView text2;
    TextView desc2;
    TextView text3;
    TextView desc3;
    private Handler handler;
    public ResultOutActivity() {
        super();
        this.handler = new ResultOutHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.result_out_layout);
        this.okButton = (Button)this.findViewById(R.id.btnok);
        this.text1 = (TextView)this.findViewById(R.id.text);
        this.desc1 = (TextView)this.findViewById(R.id.desc);
        this.row2 = (LinearLayout)this.findViewById(R.id.two);
        this.text2 = (TextView)this.findViewById(R.id.text2);
        this.desc2 = (TextView)this.findViewById(R.id.desc2);
        this.row3 = (LinearLayout)this.findViewById(R.id.thr);
        this.text3 = (TextView)this.findViewById(R.id.text3);
        this.desc3 = (TextView)this.findViewById(R.id.desc3);
        // A missing extra yields 0, which matches neither branch below.
        this.type = this.getIntent().getIntExtra("type", 0);
        this.money = this.getIntent().getStringExtra("money");
        // These two extras are read only for type 1; for other types the fields stay null and are
        // never displayed.
        if(this.type == 1) {
            this.calculate = this.getIntent().getStringExtra("calculate");
            this.provide = this.getIntent().getStringExtra("provide");
        }

        this.setTitleText("结果详情");
        this.hideRightButton();
        if(this.type == 1) {
            // Example: money "100" gives "成功转入100元". A missing money extra concatenates as "null".
            this.text1.setText("成功转入" + this.money + "元");
            this.desc1.setText("今天");
            this.text2.setText(this.calculate);
            this.desc2.setText("开始计算收益");
            this.text3.setText(this.provide);
            this.desc3.setText("收益到账");
            // The rows are made visible explicitly, so they appear whatever visibility the layout
            // gives them.
            this.row2.setVisibility(View.VISIBLE);
            this.row3.setVisibility(View.VISIBLE);
        }
        else if(this.type == 2) {
            this.text1.setText("转出申请已提交，等待银行处理");
            this.desc1.setText("今天");
            this.row2.setVisibility(View.GONE);
            this.row3.setVisibility(View.GONE);
        }

        this.okButton.setOnClickListener(new BackToCenterClickListener(this));
    }
}
