/*
 * Static screen that reuses a shared layout and swaps its image for the intro picture. It hides
 * the right title button and sets the title; start launches it from any context.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class VeryBaoIntroduceActivity extends BaseActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context,
				VeryBaoIntroduceActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateContentLayout(R.layout.near_layout);

		ImageView image = (ImageView) findViewById(R.id.shop_show);
		image.setImageResource(R.drawable.icon_verybao_intro);

		hideRightButton();
		setTitleText("非常宝");

	}
}
