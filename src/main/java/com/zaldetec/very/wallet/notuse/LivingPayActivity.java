/*
 * Shows the living-payment menu. onCreate finds four image tiles, sets the title and hides the
 * right button. Each tile gets its own listener class built with this activity, and start() opens
 * the screen from any Context.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class LivingPayActivity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_living_pay);
        
        waterButton = (ImageView)findViewById(R.id.living_pay_water);
        electricityButton = (ImageView)findViewById(R.id.living_pay_electricity);
        gasButton = (ImageView)findViewById(R.id.living_pay_gas);
        cableTvButton = (ImageView)findViewById(R.id.living_pay_cavle_tv);

        //标题
        setTitleText("生活支付");
        //隐藏“更多”按钮
        hideRightButton();
        
        // Every tile has a separate listener class, so a change to one tile's behaviour belongs in
        // that class alone.
        waterButton.setOnClickListener(new LivingPayItemClickListener(this));
        electricityButton.setOnClickListener(new LivingPayEmptyClickListener(this));
        gasButton.setOnClickListener(new LivingPayIdleClickListener(this));
        cableTvButton.setOnClickListener(new LivingPayBlankClickListener(this));
	}
	
	/**
	 * Opens the screen with a bare intent that carries no extras.
	 */
	public static void start(Context context){
        Intent intent = new Intent(context, LivingPayActivity.class);
        context.startActivity(intent);
    }
	
	private ImageView waterButton;
	private ImageView electricityButton;
	private ImageView gasButton;
	private ImageView cableTvButton;
}
