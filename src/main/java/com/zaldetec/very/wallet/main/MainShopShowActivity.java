package com.zaldetec.very.wallet.main;

import android.os.Bundle;
import android.view.KeyEvent;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class MainShopShowActivity extends BaseActivity {
	private long lastBackPressTime = 0;

	// 连按两次返回键退出程序
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pressed twice within 2000 ms finishes the activity; a single press only warns. Other
		// keys are passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				showToast("再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			}
			else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.shop_show_layout);

		findViewById(R.id.shop_show);
		hideTitleView();
	}
}
