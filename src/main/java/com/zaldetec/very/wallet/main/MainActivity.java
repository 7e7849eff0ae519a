/*
 * Shows four bottom tabs (service, shops, nearby, me) as fragments that share the R.id.content
 * container, and hides all of them before it shows one on each switch. onCreate binds the tab
 * views, listeners and icons, starts push, stores the user uuid and phone, and sends a version
 * request. onResume turns currentPage into the visible fragment and highlighted tab, sets both
 * badge dots from saved preferences, and sends a second request built from the uuid and phone.
 * currentPage comes from the "curpage" extra, set by startWithPage and read in onCreate and
 * onNewIntent. Both requests share requestCallback, and showUpdateDialog reads the package-visible
 * version fields.
 */
package com.zaldetec.very.wallet.main;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.GuidePrefs;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {
	private String userTelephone;
	@Override
	public final boolean showNetworkDialog() {
		return false;
	}
	/**
	 * Time of the last back press that showed the exit toast. Starting at 0 puts the first press
	 * outside the 2000 ms window.
	 */
	private long lastBackPressTime = 0;
	Handler handler = new MainActivityHandler(this);
	/**
	 * The window's android.R.id.content frame, which is not the R.id.content container the tab
	 * fragments are added to.
	 */
	FrameLayout contentLayout2;
	/**
	 * Each tab fragment is created lazily by showFragment or onResume. Null means that tab has not
	 * been visited yet, and hideAllFragments relies on that.
	 */
	ServiceFragment serviceFragment;
	MerchantFragment merchantFragment;
	NearIntroduceFragment nearIntroduceFragment;
	UserCenterFragment userCenterFragment;
	FragmentManager fragmentManager;
	/**
	 * 更新提示框
	 */
	protected AlertDialog updateDialog = null;
	/**
	 * 用户是否登陆
	 */
	boolean isLoggedIn;
	/**
	 * 当前版本号
	 */
	int currentVersionCode;
	/**
	 * 最新版本号
	 */
	int latestVersionCode;
	/**
	 * 是否强制更新
	 */
	int forceUpdate;
	/**
	 * 更新内容
	 */
	String updateInfo;
	/**
	 * 终端更新标识
	 */
	String updateFlag;
	RelativeLayout tabOneLayout, tabFourLayout;
	TextView serviceTabText, meTabText;
	ImageView billTipsImage, tipsFourImage;
	private Button shopTab, nearTab;
	/**
	 * The pressed and normal icons are loaded once in onCreate and swapped by updateTabIcons, so
	 * that method must not run before onCreate has assigned them and the tab views.
	 */
	Drawable servicePressedIcon, shopsPressedIcon, nearPressedIcon, mePressedIcon, serviceIcon, shopsIcon, nearIcon, meIcon;
	/**
	 * Tab index 0–3 (service, shops, nearby, me) to show on the next onResume. There, -1 is mapped
	 * to 0.
	 */
	int currentPage = 0;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Several tab fragments share R.id.content, so the one found here can be a hidden tab. In
		// that case it is discarded below and the result is passed to no fragment.
		Fragment interestFragment = getFragmentManager().findFragmentById(R.id.content);
		if (interestFragment != null && !interestFragment.isVisible()) {
			interestFragment = null;
		}
		if (interestFragment instanceof ActivityResultCallback) {
			((ActivityResultCallback) interestFragment).handleResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * The version request in onCreate (code 1029) and the request in onResume (code 1047) both
	 * pass this same callback.
	 */
	private ResponseCallback requestCallback = new MainActivityRequestCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		isLoggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", false);
		// The page asked for by the launching intent, defaulting to 0. For example,
		// startWithPage(context, 3) opens the me tab.
		currentPage = getIntent().getIntExtra("curpage", 0);

		if (currentPage == 0) {
			GuidePrefs.appendGuideActivity(getApplicationContext(), getClass().getName());
		}

		hideTitleView();

		contentLayout2 = (FrameLayout) findViewById(android.R.id.content);

		serviceTabText = (TextView) findViewById(R.id.tv_one);
		meTabText = (TextView) findViewById(R.id.tv_four);
		billTipsImage = (ImageView) findViewById(R.id.tips_one);
		tipsFourImage = (ImageView) findViewById(R.id.tips_four);
		tabOneLayout = (RelativeLayout) findViewById(R.id.tab_one);
		shopTab = (Button) findViewById(R.id.tab_two);
		nearTab = (Button) findViewById(R.id.tab_three);
		tabFourLayout = (RelativeLayout) findViewById(R.id.tab_four);

		servicePressedIcon = getResources().getDrawable(R.drawable.icon_main_service_press);
		shopsPressedIcon = getResources().getDrawable(R.drawable.icon_main_shops_press);
		nearPressedIcon = getResources().getDrawable(R.drawable.icon_main_near_press);
		mePressedIcon = getResources().getDrawable(R.drawable.icon_main_me_press);
		serviceIcon = getResources().getDrawable(R.drawable.icon_main_service);
		shopsIcon = getResources().getDrawable(R.drawable.icon_main_shops);
		nearIcon = getResources().getDrawable(R.drawable.icon_main_near);;
		meIcon = getResources().getDrawable(R.drawable.icon_main_me);

		tabOneLayout.setOnClickListener(new MainTabAllClickListener(this));
		shopTab.setOnClickListener(new MainTabSecondClickListener(this));
		nearTab.setOnClickListener(new MainTabThirdClickListener(this));
		tabFourLayout.setOnClickListener(new MainLoginClickListener(this));
		// 默认选中“服务”tab
		updateTabIcons(0);
		
		//友盟测试方式关闭/开启
		MobclickAgent.setDebugMode(false);
		//启动百度推送
		PushManager.startWork(this, 0, getMetaDataString("api_key"));
		PushSettings.enableDebugMode(currentActivity, false);
		// 读取已保存的用户uuid
		MyApplication.currentUserUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
		
		// Read only here, so onResume's request uses the phone number saved when this activity was
		// created.
		userTelephone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		
		fragmentManager = getFragmentManager();

		//请求服务器版本信息
		PackageManager packageManager = getPackageManager();
		// If the package lookup fails, currentVersionCode stays 0 and the server is sent version
		// "0".
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
			currentVersionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}

		// params is an inherited field that is reused for this request.
		params = new HashMap<String, String>();
		params.put("source", "android");
		params.put("version", currentVersionCode + "");
		LoginRequest.request(currentActivity,"https://api.payapp.example/app/info/version/",requestCallback,1029,params,false);
	}

	// 连按两次返回键退出程序
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// A second back press within 2000 ms finishes the activity; otherwise it shows a toast
			// and restarts the window. Other keys go to the default handler.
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

	// 从新的 Intent 中读取要显示的页
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent; without it, the next line
		// would reread the extra from the launching intent. The page switch itself happens in
		// onResume, which follows onNewIntent.
		setIntent(intent);
		currentPage = getIntent().getIntExtra("curpage", 0);
		
	}

	/**
	 * Highlights the tab at currentTab with its pressed icon and baseyellow text, and resets the
	 * other three to their normal icon and tabmain colour. A value outside 0–3 leaves all four
	 * unpressed.
	 */
	public final void updateTabIcons(int currentTab) {
		
		if (currentTab == 0) {
			serviceTabText.setCompoundDrawablesWithIntrinsicBounds(null, servicePressedIcon, null, null);
			serviceTabText.setTextColor(getResources().getColor(R.color.baseyellow));
		}
		else{
			serviceTabText.setCompoundDrawablesWithIntrinsicBounds(null, serviceIcon, null, null);
			serviceTabText.setTextColor(getResources().getColor(R.color.tabmain));
		}
		
		if (currentTab == 1) {
			shopTab.setCompoundDrawablesWithIntrinsicBounds(null, shopsPressedIcon, null, null);
			shopTab.setTextColor(getResources().getColor(R.color.baseyellow));
		}
		else{
			shopTab.setCompoundDrawablesWithIntrinsicBounds(null, shopsIcon, null, null);
			shopTab.setTextColor(getResources().getColor(R.color.tabmain));
		}
		
		if (currentTab == 2) {
			nearTab.setCompoundDrawablesWithIntrinsicBounds(null, nearPressedIcon, null, null);
			nearTab.setTextColor(getResources().getColor(R.color.baseyellow));
		}
		else{
			nearTab.setCompoundDrawablesWithIntrinsicBounds(null, nearIcon, null, null);
			nearTab.setTextColor(getResources().getColor(R.color.tabmain));
		}
		
		if (currentTab == 3) {
			meTabText.setCompoundDrawablesWithIntrinsicBounds(null, mePressedIcon, null, null);
			meTabText.setTextColor(getResources().getColor(R.color.baseyellow));
		
		}
		else{
			meTabText.setCompoundDrawablesWithIntrinsicBounds(null, meIcon, null, null);
			meTabText.setTextColor(getResources().getColor(R.color.tabmain));
		}
	}

	/**
	 * Queues a hide for each tab fragment already created. The caller must then add or show one
	 * fragment and commit the same transaction.
	 */
	private void hideAllFragments(FragmentTransaction ft){
		if (serviceFragment != null){
			ft.hide(serviceFragment);
		}
		if (merchantFragment != null) {
			ft.hide(merchantFragment);
		}
		if (userCenterFragment != null) {
			ft.hide(userCenterFragment);
		}
		if (nearIntroduceFragment != null){
			ft.hide(nearIntroduceFragment);
		}
	}

	/**
	 * Switches the visible tab in one transaction: hide all, then add the fragment on its first
	 * visit or show the kept instance, so fragment state survives tab switches. An index outside
	 * 0–3 hides everything and shows nothing.
	 */
	final void showFragment(int pageIndex) {
		FragmentTransaction ft = fragmentManager.beginTransaction();
		hideAllFragments(ft);
		switch (pageIndex) {
		case 0:// 服务
			if (serviceFragment == null) {
				serviceFragment = new ServiceFragment();
				ft.add(R.id.content, serviceFragment);
			}
			else{
				ft.show(serviceFragment);
			}
			break;
		case 1:// 商家
			if (merchantFragment == null) {
				merchantFragment = new MerchantFragment();
				ft.add(R.id.content, merchantFragment);
			}
			else{
				ft.show(merchantFragment);
				// Only reshowing the shops tab through this method calls onRefreshed. onResume's
				// page-1 path shows the fragment without it.
				merchantFragment.onRefreshed();
			}
			break;
		case 2:// 附近
			if (nearIntroduceFragment == null) {
				nearIntroduceFragment = new NearIntroduceFragment();
				ft.add(R.id.content, nearIntroduceFragment);
			}
			else{
				ft.show(nearIntroduceFragment);
			}
			break;
		case 3://我的
			if (userCenterFragment == null) {
				userCenterFragment = new UserCenterFragment();
				ft.add(R.id.content, userCenterFragment);
			}
			else {
				ft.show(userCenterFragment);
			}
			// Each visit to the me tab calls these two guide methods before the transaction is
			// committed.
			setPersonCenterGuide();
			showGuide();
             
		}
		ft.commit();
	}

	// 跳转到 MainActivity 
	public static void startWithPage(Context context, int currentPage) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("curpage", currentPage);
		context.startActivity(intent);
	}

	// 发现新版本时弹出更新提示框，强制更新时不可取消
	static void showUpdateDialog(MainActivity activity) {
		// Shows only when the server's version code is higher and updateFlag is "1". For example,
		// current 12 with latest 13 and flag "1" shows the dialog, while latest 12 does not.
		if (activity.latestVersionCode > activity.currentVersionCode && activity.updateFlag.equals("1")) {
			// The dialog is built on the static currentActivity, while the inflater and version
			// fields come from the passed activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
			View dialogView = activity.inflater.inflate(R.layout.common_dialog, null);
			activity.updateDialog = builder.create();
			activity.updateDialog.show();
			// setContentView comes after show() because AlertDialog installs its own layout when
			// first shown, which would replace a content view set earlier.
			activity.updateDialog.setContentView(dialogView);
			Button rightButton = (Button) dialogView.findViewById(R.id.btn_right);
			Button leftButton = (Button) dialogView.findViewById(R.id.btn_left);
			TextView titleText = (TextView) dialogView.findViewById(R.id.title);
			TextView contentText = (TextView) dialogView.findViewById(R.id.content);
			View line = dialogView.findViewById(R.id.line);
			rightButton.setText("更新");
			leftButton.setText("取消");
			titleText.setText("提示");
			contentText.setText("发现新版本,请前往更新");
			// forceUpdate 1 stops back and outside touches from dismissing the dialog, and hides
			// the cancel button and its divider, leaving only the update button.
			if (activity.forceUpdate == 1) {
				activity.updateDialog.setCanceledOnTouchOutside(false);
				activity.updateDialog.setCancelable(false);
				leftButton.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			}
			rightButton.setOnClickListener(new UpdateConfirmClickListener(activity));
			leftButton.setOnClickListener(new MainDismissClickListener(activity));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The login state may have changed in LoginActivity; -1 (login left from the "me" tab
		// without logging in) falls back to tab 0, as WalletMainActivity does.
		isLoggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", false);
		if (currentPage == -1) {
			currentPage = 0;
		}
		// Page 1 takes a separate path that reshows the shops fragment without onRefreshed. Every
		// other index goes through showFragment.
		if (currentPage != 1) {
			showFragment(currentPage);
		}
		else{
			FragmentTransaction ft = fragmentManager.beginTransaction();
			hideAllFragments(ft);
			if (merchantFragment == null) {
				merchantFragment = new MerchantFragment();
				ft.add(R.id.content, merchantFragment);
			}
			else{
				ft.show(merchantFragment);
			}
			ft.commit();
		}

		// Runs after the fragment switch so the highlighted tab matches the shown page.
		updateTabIcons(currentPage);

		// 获取手势解锁
		boolean setGesture = GesturePrefs.getBoolean(currentActivity, MyApplication.currentUserUuid+"GestureOpen", false);
		String user_pay_password = PennyPrefs.getString(currentActivity, "have_pay_password", "");
		if (setGesture && user_pay_password.equals("1")) {
			tipsFourImage.setVisibility(View.INVISIBLE);
		} else {
			tipsFourImage.setVisibility(View.VISIBLE);
		}
		
		// 判断是否显示“服务”Tab 处消息提示
		String flag = PennyPrefs.getString(currentActivity, "user_bill_tips", "0");
		// A missing key defaults to "0" and hides the dot. Any other stored value shows it.
		if (!flag.equals("0")) {
			billTipsImage.setVisibility(View.VISIBLE);
		} else {
			billTipsImage.setVisibility(View.INVISIBLE);
		}
		

		String uuid = MyApplication.currentUserUuid;
		Map<String, String> param = new HashMap<String, String>();
		Map<String, String> signMap = new HashMap<String, String>();
		signMap.put("uuid", uuid);
		// gcdata carries the signed uuid, meng_data carries the payload built from the telephone,
		// and time is the current epoch milliseconds.
		param.put("gcdata", SignedQueryBuilder.buildSignedQuery(signMap));
		Map<String, String> raw_data = new HashMap<String, String>();
		raw_data.put("USRMP", userTelephone);
		param.put("meng_data", RequestBuilder.buildRequest(raw_data, this));
		param.put("time", System.currentTimeMillis() + "");
		
		LoginRequestAlt.request(currentActivity,"https://api.payapp.example/app/user/get-user-surplus/",requestCallback,1047,param,false);
	}

	/**
	 * 读取 meta-data 中的值，如百度推送的 api_key
	 */
	private static String getMetaDataString(String metaKey) {
		// Returns null when there is no current activity or key, the package lookup fails, or the
		// manifest has no such meta-data entry.
		String metaValue = null;
		if (currentActivity != null && metaKey != null) {
			ApplicationInfo appInfo;
			try {
				appInfo = currentActivity.getPackageManager().getApplicationInfo(currentActivity.getPackageName(), PackageManager.GET_META_DATA);
				Bundle metaData = null;
				if (null != appInfo) metaData = appInfo.metaData;
				if (null != metaData) metaValue = metaData.getString(metaKey);
			} catch (NameNotFoundException e) {
			}
		}
		return metaValue;
	}
}
