/*
 * Static intro page. It reuses near_layout, swaps the shop_show image for the intro drawable,
 * hides the right title button and sets the title to "单位宝". launch starts it from any Context.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class UnitBaoIntroduceActivity extends BaseActivity {
    public UnitBaoIntroduceActivity() {
        super();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, UnitBaoIntroduceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.near_layout);
        ((ImageView)this.findViewById(R.id.shop_show)).setImageResource(R.drawable.icon_unitbao_intro);
        this.hideRightButton();
        this.setTitleText("单位宝");
    }
}
