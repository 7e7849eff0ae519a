/*
 * Hosts four embedded activities in a TabHost and drives the TabHost from custom bottom buttons,
 * with selectTab keeping each button's icon and colour in step with the current index. The index
 * in curPage comes from the intent's "curpage" extra, and onResume checks it against the stored
 * login flag before applying it. Each resume also asks the current embedded activity to refresh,
 * sets the two tip badges from preferences, and requests the account balance, whose reply goes to
 * a callback held in a field. Activity results go to the current embedded activity, and the back
 * key has to be pressed twice within two seconds to finish.
 */
package com.zaldetec.very.wallet.main;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

@SuppressWarnings("deprecation") public class WalletMainActivity extends BaseActivity implements
		TabHost.OnTabChangeListener {

	// 主页的4个Tab
	TabHost tabHost = null;

	/**
	 * Runs the tab activities. onCreate builds it, and it has to have restored its saved state
	 * before the TabHost is bound to it.
	 */
	LocalActivityManager localActivityManager = null;

	/**
	 * Tab index from 0 to 3, the same indices that selectTab uses. A value of -1 means the
	 * personal tab once the user is logged in and the first tab otherwise, and onResume resolves
	 * it.
	 */
	int curPage = 0;
	// Tab的文字和提示图标
	TextView serviceText;
	TextView meText;
	ImageView billTip;
	ImageView payPasswordTip;
	//四个Tab按钮
	RelativeLayout serviceTab;
	private Button shopsTab;
	private Button nearTab;
	RelativeLayout meTab;
	//4个Tab的图标
	Drawable serviceIconPressed;
	Drawable shopsIconPressed;
	Drawable nearIconPressed;
	Drawable meIconPressed;

	Drawable serviceIcon;
	Drawable shopsIcon;
	Drawable nearIcon;
	Drawable meIcon;

	// 是否已经登录
	boolean loggedIn;

	// 上次点击返回按钮的时间戳
	private long lastBackTime = 0;

	/**
	 * Built during construction on the main thread, so messages sent to it are handled by
	 * WalletMainHandler on that thread.
	 */
	Handler handler = new WalletMainHandler(this);

	/**
	 * Gets the reply to the balance request that onResume sends every time it runs.
	 */
	private ResponseCallback surplusCallback = new WalletBalanceCallback(this);

	/**
	 * Read from preferences at the end of onCreate and sent as USRMP inside the meng_data of each
	 * balance request. onResume always runs after onCreate, so the value is already set by then.
	 */
	private String telephone;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent has to come first so that getIntent below, and any later call, sees the new
		// intent and not the launching one. The tab itself changes only when the onResume that
		// follows applies curPage.
		setIntent(intent);
		curPage = getIntent().getIntExtra("curpage", 0);
	}

	/**
	 *  读取Manifest文件中指定Id的MetaData的字符串值
	 * @param metaKey 要读取的MetaData的名字
	 * @return Value of meta data
	 */
	private static String readMetaValue(String metaKey) {
		// Returns null, and never throws, when there is no current activity, no key, no meta-data
		// bundle, or no entry for the key. It reads through the static currentActivity because the
		// method is static.
		if (currentActivity == null || metaKey == null)
			return null;
		try {
			ApplicationInfo ai = currentActivity.getPackageManager()
					.getApplicationInfo(currentActivity.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = (ai != null) ? ai.metaData : null;
			return (bundle != null) ? bundle.getString(metaKey) : null;
		} catch (PackageManager.NameNotFoundException e) {
			// A package lookup failure also gives null, so the push start in onCreate can receive
			// a null key.
			return null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the embedded activity on screen gets the result, and only if it implements
		// ActivityResultCallback. Otherwise the result is dropped.
		Activity activeActivity = localActivityManager.getCurrentActivity();
		if (activeActivity instanceof ActivityResultCallback)
			((ActivityResultCallback) activeActivity).handleResult(requestCode,
					resultCode, data);
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_main_layout);
		// The second argument, true, puts the manager in single mode, so only one embedded
		// activity is active at a time. dispatchCreate passes on the saved state before any tab is
		// created.
		localActivityManager = new LocalActivityManager(this, true);
		localActivityManager.dispatchCreate(savedInstanceState);

		loggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", false);

		curPage = getIntent().getIntExtra("curpage", 0);
		hideTitleView();

		// 装载4个Tab页面
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		// The plain setup() finds the tab widget and content frame. The overload that takes the
		// manager is needed because each tab's content is an Intent, which TabHost can launch only
		// through a LocalActivityManager.
		tabHost.setup(localActivityManager);
		// Tabs are added in order 0 to 3, so each TabHost index matches the curPage and selectTab
		// index of the same page.
		tabHost.addTab(tabHost.newTabSpec("A").setIndicator("A")
				.setContent(new Intent(this, NewMainActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("B").setIndicator("B")
				.setContent(new Intent(this, MainShopShowActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("C").setIndicator("C")
				.setContent(new Intent(this, MainNearActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("D").setIndicator("D")
				.setContent(new Intent(this, PersonalCenterActivity.class)));
		tabHost.setOnTabChangedListener((TabHost.OnTabChangeListener) this);
		// Tab的文字部分
		serviceText = (TextView) findViewById(R.id.tv_one);
		meText = (TextView) findViewById(R.id.tv_four);
		// Tab上的提示图标
		billTip = (ImageView) findViewById(R.id.tips_one);
		payPasswordTip = (ImageView) findViewById(R.id.tips_four);
		// Tab底部的按钮
		serviceTab = (RelativeLayout) findViewById(R.id.tab_one);
		shopsTab = (Button) findViewById(R.id.tab_two);
		nearTab = (Button) findViewById(R.id.tab_three);
		meTab = (RelativeLayout) findViewById(R.id.tab_four);
		// 加载Tab的图标资源
		serviceIconPressed = getResources().getDrawable(
				R.drawable.icon_main_service_press);
		shopsIconPressed = getResources().getDrawable(
				R.drawable.icon_main_shops_press);
		nearIconPressed = getResources().getDrawable(
				R.drawable.icon_main_near_press);
		meIconPressed = getResources().getDrawable(R.drawable.icon_main_me_press);

		serviceIcon = getResources().getDrawable(R.drawable.icon_main_service);
		shopsIcon = getResources().getDrawable(R.drawable.icon_main_shops);
		nearIcon = getResources().getDrawable(R.drawable.icon_main_near);
		meIcon = getResources().getDrawable(R.drawable.icon_main_me);
		// 设置四个Tab按钮的监听
		serviceTab.setOnClickListener(new HomeTabClickListener(this));
		shopsTab.setOnClickListener(new ServiceTabClickListener(this));
		nearTab.setOnClickListener(new DiscoverTabClickListener(this));
		meTab.setOnClickListener(new MineTabClickListener(this));
		// 默认选中第一个Tab
		tabHost.setCurrentTab(0);
		selectTab(0);

		// 友盟统计
		MobclickAgent.setDebugMode(false);

		// 初始化百度PUSH
		PushManager.startWork(this, 0,
				readMetaValue("api_key"));
		PushSettings.enableDebugMode(currentActivity, false);
		// The uuid is cached in MyApplication for onResume, which uses it in the gesture
		// preference key and in the balance request. It is an empty string when no uuid is stored.
		MyApplication.currentUserUuid = PennyPrefs.getString(currentActivity, "user_uuid",
				"");
		telephone = PennyPrefs.getString(currentActivity, "user_telephone",
				"");
	}

	/**
	 * 重写返回按钮逻辑，首页按返回两次退出程序
	 * @param keyCode Key code
	 * @param event Event key
	 * @return 返回键返回 true，其他按键交给默认处理
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back is consumed; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: with lastBackTime at 0, a first press at 10000 ms gives a difference of
			// 10000, which is over 2000, so the toast shows and 10000 is stored. A press at 11500
			// gives 1500 and finishes. A difference of exactly 2000 also finishes, because the
			// test is strictly greater than.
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

	@Override protected void onResume() {
		super.onResume();

		Log.e("dev", "p--onResume");
		// 通知当前Tab页面刷新
		Activity activeActivity = localActivityManager.getCurrentActivity();
		// The two interfaces are checked separately, so a tab that implements both gets refresh()
		// and then onRefreshed().
		if (activeActivity instanceof MainCallback)
			((MainCallback) activeActivity).refresh();

		if (activeActivity instanceof RefreshCallback) {
			((RefreshCallback) activeActivity).onRefreshed();
			Log.e("dev", "p--OnUpdate");
		}

		// 登录后跳转到我的Tab
		loggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", false);
		// Example: logged in with curPage at -1 moves to the personal tab (3). The else branch
		// below then sets that same tab a second time.
		if (loggedIn && curPage == -1) {
			curPage = 3;
			tabHost.setCurrentTab(curPage);
			selectTab(curPage);
		}
		// 登出后默认跳转到首页
		if (!loggedIn && curPage == 3) {
			curPage = 0;
			tabHost.setCurrentTab(curPage);
			selectTab(curPage);
		} else {
			// Every path ends with a tab set from curPage. When the user is logged out, a -1 still
			// left here falls back to 0. In the branch above, logged out with curPage at 3 becomes
			// 0.
			if (curPage == -1)
				curPage = 0;
			Log.e("dev", "curPage" + curPage);
			tabHost.setCurrentTab(curPage);
			selectTab(curPage);
		}

		// 根据本地数据设置支付密码和未读账单的提示图标
		boolean gesturedOpen = GesturePrefs.getBoolean(currentActivity, MyApplication.currentUserUuid + "GestureOpen", false);
		// Only the exact string "1" counts as having a pay password. The default empty string does
		// not.
		String havePassword = PennyPrefs.getString(currentActivity, "have_pay_password", "");

		// The badge is hidden only when both are true: the gesture lock is on under the key made
		// of this uuid plus GestureOpen, and a pay password exists. If either is missing, the
		// badge shows.
		if (gesturedOpen == true && havePassword.equals("1")) {
			payPasswordTip.setVisibility(View.INVISIBLE);
		} else {
			payPasswordTip.setVisibility(View.VISIBLE);
		}

		String tipMuber = PennyPrefs.getString(currentActivity, "user_bill_tips",
				"0");
		// Any stored value other than "0" shows the bill badge. A missing key reads as "0" and
		// hides it.
		if (!tipMuber.equals("0")) {
			billTip.setVisibility(View.VISIBLE);
		} else {
			billTip.setVisibility(View.INVISIBLE);
		}
		// 更新账户余额
		String uuid = MyApplication.currentUserUuid;
		HashMap<String, Object> map = new HashMap<String, Object>();
		HashMap<String, Object> innerMap = new HashMap<String, Object>();
		innerMap.put("uuid", uuid);
		// The uuid is signed into one query string and sent as gcdata. The phone number goes
		// separately in meng_data, and time is the current milliseconds as text.
		String dataStr = SignedQueryBuilder.buildSignedQuery(innerMap);
		map.put("gcdata", dataStr);

		HashMap<String, Object> mengMap = new HashMap<String, Object>();
		mengMap.put("USRMP", telephone);
		String mengData = RequestBuilder.buildRequest(mengMap, this);
		map.put("meng_data", mengData);
		map.put("time", System.currentTimeMillis() + "");
		// Sent on every resume. The number 1047 is passed with this request, and surplusCallback
		// receives the reply.
		LoginRequestAlt.request(currentActivity,
				"https://api.host.example/very-wallet/user/get-user-surplus/", surplusCallback,
				1047, map, false);

	}

	/**
	 * 更新底部Tab按钮的图标和文字颜色
	 * @param i 选中的tab页面的序号，从0到3依次是 服务、商家、附近、个人中心
	 */
	public final void selectTab(int i) {
		// Each of the four buttons is set on its own. So for 0 to 3 exactly one is highlighted,
		// and for any other value all four show the normal icon and colour. For example,
		// selectTab(2) highlights near and resets the other three.
		if (i == 0) {
			serviceText.setCompoundDrawablesWithIntrinsicBounds(null,
					serviceIconPressed, null, null);
			serviceText.setTextColor(getResources().getColor(R.color.baseyellow));
		} else {
			serviceText.setCompoundDrawablesWithIntrinsicBounds(null,
					serviceIcon, null, null);
			serviceText.setTextColor(getResources().getColor(R.color.tabmain));
		}
		if (i == 1) {
			shopsTab.setCompoundDrawablesWithIntrinsicBounds(null,
					shopsIconPressed, null, null);
			shopsTab.setTextColor(getResources().getColor(R.color.baseyellow));
		} else {
			shopsTab.setCompoundDrawablesWithIntrinsicBounds(null, shopsIcon,
					null, null);
			shopsTab.setTextColor(getResources().getColor(R.color.tabmain));
		}
		if (i == 2) {
			nearTab.setCompoundDrawablesWithIntrinsicBounds(null,
					nearIconPressed, null, null);
			nearTab.setTextColor(getResources().getColor(R.color.baseyellow));
		} else {
			nearTab.setCompoundDrawablesWithIntrinsicBounds(null, nearIcon, null,
					null);
			nearTab.setTextColor(getResources().getColor(R.color.tabmain));
		}

		if (i == 3) {
			meText.setCompoundDrawablesWithIntrinsicBounds(null, meIconPressed,
					null, null);
			meText.setTextColor(getResources().getColor(R.color.baseyellow));
		} else {
			meText.setCompoundDrawablesWithIntrinsicBounds(null, meIcon, null,
					null);

			meText.setTextColor(getResources().getColor(R.color.tabmain));
		}
	}

	/**
	 * Called when the TabHost's current tab changes. arg0 is the new tab's tag ("A" to "D") and is
	 * not used; the newly current activity is asked to refresh if it implements RefreshCallback.
	 */
	@Override public void onTabChanged(String arg0) {
		Log.e("dev", "onTabChanged");
		Activity activeActivity = localActivityManager.getCurrentActivity();
		if (activeActivity instanceof RefreshCallback) {
			((RefreshCallback) activeActivity).onRefreshed();
		}
	}

	@Override public final boolean showNetworkDialog() {
		return false;
	}

}
