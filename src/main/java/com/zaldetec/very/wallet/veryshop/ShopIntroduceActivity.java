/*
 * Shows a card's shop introduction. onCreate takes the ShopCardInfo from the cardInfo intent
 * extra, sets its shop name as the title, and writes short_desc and long_desc into the two text
 * views.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

// 优惠会简介
public class ShopIntroduceActivity extends BaseActivity {
	private ShopCardInfo cardInfo;
	private TextView introText, vipDetailText;
	private Handler handler = new IntroduceHandler(this);
	private ResponseCallback responseListener = new IntroduceCallback(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.shop_intro_layout);
		// The extra must be present, because the lines below use cardInfo without a check.
		cardInfo = (ShopCardInfo) getIntent().getSerializableExtra("cardInfo");
		introText = (TextView) findViewById(R.id.shop_intro_detail);
		vipDetailText = (TextView) findViewById(R.id.vip_card_detail);
		hideRightButton();
		// The title is the shop name rather than a fixed string, so it changes with each card.
		setTitleText(cardInfo.shop_name);
		introText.setText(cardInfo.short_desc);
		vipDetailText.setText(cardInfo.long_desc);
	}
}
