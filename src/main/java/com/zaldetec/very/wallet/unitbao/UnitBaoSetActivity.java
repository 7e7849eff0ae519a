/*
 * Settings screen titled "单位宝设置". It inflates its layout, hides the right title button and creates
 * a UnitBaoSetHandler with this activity at construction. launch starts it from any Context, and
 * no listeners are wired here.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class UnitBaoSetActivity extends BaseActivity {
    private Handler handler;
    public UnitBaoSetActivity() {
        super();
        this.handler = new UnitBaoSetHandler(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, UnitBaoSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.unitbao_set_layout);
        this.setTitleText("单位宝设置");
        this.hideRightButton();
    }
}
