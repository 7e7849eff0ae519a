/*
 * Home screen of the wallet. onCreate binds the layout's views, hides six of the nine service
 * entries, and gives every button and the grid its own listener object built with this activity.
 * The bill-tips badge is drawn from the stored "user_bill_tips" preference in both onResume and
 * onRefreshed, and onResume also reloads the login flag. handleResult takes activity results for
 * request code 100, the scan result, and sends part of the scanned text to
 * TransferToAccountActivity. Back must be pressed twice within two seconds to leave.
 */
package com.zaldetec.very.wallet.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.transfer.TransferToAccountActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.MainGridLayout;

public class NewMainActivity extends BaseActivity implements ActivityResultCallback, RefreshCallback {

	/**
	 * Time of the last accepted Back press in milliseconds. Zero means none yet, so the first
	 * press is always far more than 2000 ms after it and shows the hint.
	 */
	private long lastBackTime = 0;

	/**
	 * Reloaded from the "user_islogin" preference on every onResume; false until the first resume.
	 */
	private boolean loggedIn = false;

	private LinearLayout transferButton;
	private LinearLayout ticketButton;
	private LinearLayout couponButton;
	private LinearLayout hotelButton;
	private LinearLayout lotteryButton;

	private LinearLayout rechargeButton;
	private LinearLayout shopButton;
	private LinearLayout trainTicketButton;

	LinearLayout cashButton;

	private ImageView billImage;
	private ImageView scanImage;

	ImageView payImage;

	MainGridLayout gridLayout;

	// 定位
	private com.amap.api.location.f locationClient;

	private TextView tipsText;

	/**
	 * 0.转账 1.机票 2.优惠券 3.话费充值 4.彩票 5.非常购 6.酒店
	 */
	int[] iconResIds = new int[] { R.drawable.icon_main_transfer, R.drawable.icon_main_ticket,
			R.drawable.icon_main_coupon, R.drawable.icon_main_recharge, R.drawable.icon_main_lottery,
			R.drawable.icon_main_shop, R.drawable.icon_main_hotel, R.drawable.icon_main_huozhe, 0 };

	/**
	 * Nine entries matching iconResIds by index. Index 7 is the train-ticket entry, and index 8 is
	 * an empty title paired with icon id 0.
	 */
	String[] titles = new String[] { "转账", "机票", "优惠券", "话费充值", "彩票", "非常购", "酒店", "火车票", "" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_main);

		hideTitleView();

		gridLayout = (MainGridLayout) findViewById(R.id.list);

		billImage = (ImageView) findViewById(R.id.bill);

		couponButton = (LinearLayout) findViewById(R.id.btn_main_coupon);
		hotelButton = (LinearLayout) findViewById(R.id.btn_main_hotal);
		lotteryButton = (LinearLayout) findViewById(R.id.btn_main_lotty);
		rechargeButton = (LinearLayout) findViewById(R.id.btn_main_rechage);
		shopButton = (LinearLayout) findViewById(R.id.btn_main_shop);
		ticketButton = (LinearLayout) findViewById(R.id.btn_main_ticket);
		transferButton = (LinearLayout) findViewById(R.id.btn_main_transfer);
		trainTicketButton = (LinearLayout) findViewById(R.id.btn_main_huoche);
		cashButton = (LinearLayout) findViewById(R.id.btn_main_cash);

		scanImage = (ImageView) findViewById(R.id.scan);
		payImage = (ImageView) findViewById(R.id.fukuan);

		tipsText = (TextView) findViewById(R.id.tips);
		// The badge starts hidden; onResume then decides from the stored count whether to show it.
		tipsText.setVisibility(View.INVISIBLE);

		// Six entries start hidden, leaving transfer, recharge and cash visible. Listeners are
		// still attached to the hidden ones below, so making one visible again is enough to make
		// it work.
		couponButton.setVisibility(View.GONE);
		hotelButton.setVisibility(View.GONE);
		lotteryButton.setVisibility(View.GONE);
		ticketButton.setVisibility(View.GONE);
		trainTicketButton.setVisibility(View.GONE);
		shopButton.setVisibility(View.GONE);

		// Grid taps and individual button taps go to separate listener objects, and each receives
		// this activity.
		gridLayout.setOnIndexClickListener(new ModuleSelectListener(this));

		cashButton.setOnClickListener(new WithdrawClickListener(this));

		billImage.setOnClickListener(new BillClickListener(this));
		payImage.setOnClickListener(new BankCardClickListener(this));
		scanImage.setOnClickListener(new ScanClickListener(this));
		couponButton.setOnClickListener(new TuanClickListener(this));
		rechargeButton.setOnClickListener(new RechargeClickListener(this));
		transferButton.setOnClickListener(new NewMainTransferClickListener(this));
		ticketButton.setOnClickListener(new AirTicketClickListener(this));
		trainTicketButton.setOnClickListener(new TrainClickListener(this));
		shopButton.setOnClickListener(new GoodsClickListener(this));
		lotteryButton.setOnClickListener(new LotteryClickListener(this));
		hotelButton.setOnClickListener(new HotelClickListener(this));

		locationClient = com.amap.api.location.f.a(this);
		locationClient.a("lbs", -1L, new AmapLocationListener(this));
		locationClient.a();

	}

	/**
	 * Shows a two-button dialog using the common_dialog layout. show() comes before setContentView
	 * on its window because AlertDialog builds its own content when first shown, which would
	 * replace layout set earlier. The left button goes to DialogDismissClickListener and the right
	 * to AddBankCardClickListener, which also gets the caller's context; both receive the dialog.
	 */
	public final void showCommonDialog(Context context, String title, String content, String strName1, String strName2) {
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog);
		TextView mTitle = (TextView) window.findViewById(R.id.title);
		TextView mContent = (TextView) window.findViewById(R.id.content);
		Button left_btn = (Button) window.findViewById(R.id.btn_left);
		Button right_btn = (Button) window.findViewById(R.id.btn_right);

		mTitle.setText(title);
		mContent.setText(content);
		left_btn.setText(strName1);
		right_btn.setText(strName2);

		left_btn.setOnClickListener(new DialogDismissClickListener(this, dialog));

		right_btn.setOnClickListener(new AddBankCardClickListener(this, context, dialog));

	}

	@Override
	public final void handleResult(int requestCode, int resultCode, Intent data) {
		// Only request code 100 is handled, and resultCode is not consulted. Example: result
		// "type=1&abc" contains "type=1" and splits into ["type=1", "abc"], so "abc" is toasted
		// and passed to TransferToAccountActivity.start with the source tag "ScanCode".
		switch (requestCode) {
		// 扫码返回值
		case 100:
			String responseString = data.getStringExtra("result");
			if (responseString.contains("type=1")) {
				String str[] = responseString.split("&");
				// A result with no text after an '&' is dropped without any message.
				if (str.length > 1) {
					showToast(str[1]);
					TransferToAccountActivity.start(currentActivity, str[1], "ScanCode");
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onRefreshed() {
		// 获取账单提示数
		String is_TipsNumber = PennyPrefs.getString(currentActivity, "user_bill_tips", "0");
		if (!is_TipsNumber.equals("0")) {
			tipsText.setVisibility(View.VISIBLE);
			tipsText.setText(is_TipsNumber);
		} else {
			tipsText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The first Back press shows a hint and records the time. A second press within 2000 ms
	 * finishes the activity. Only Back is consumed; other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			long now = System.currentTimeMillis();
			if (now - lastBackTime > 2000) {
				showToast("再按一次退出程序");
				lastBackTime = now;
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean showNetworkDialog() {
		return false;
	}

	/**
	 * Runs on every return to this screen, so the login flag and the badge pick up preference
	 * changes made elsewhere while it was in the background.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", false);
		String is_TipsNumber = PennyPrefs.getString(currentActivity, "user_bill_tips", "0");
		if (!is_TipsNumber.equals("0")) {
			tipsText.setVisibility(View.VISIBLE);
			tipsText.setText(is_TipsNumber);
		} else {
			tipsText.setVisibility(View.INVISIBLE);
		}
	}
}
