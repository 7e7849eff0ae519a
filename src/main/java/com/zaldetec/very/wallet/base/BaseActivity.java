/*
 * Base screen that wraps each subclass's content in a shared layout with a title bar and keeps
 * app-wide state in static fields. onCreate installs base_layout, caches the title-bar views,
 * reads device identifiers, builds image options, warns when no network is available and wires the
 * left title button to finish. onResume and onStop work as a pair through the stored appCloseTime.
 * onStop records it when a logged-in user leaves the app, and onResume compares it with the
 * timeout to decide whether to open the gesture password screen. Subclasses add their views with
 * inflateContentLayout or setContentLayout after super.onCreate, since both need contentLayout.
 */
package com.zaldetec.very.wallet.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.screen.ScreenSize;
import com.zaldetec.very.wallet.usersetting.GesturePwdActivity;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.NetworkUtil;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基类
 */
public class BaseActivity extends Activity {
	/**
	 * Screen created or resumed most recently. The static helpers (loading dialog, device lookups,
	 * toasts) act on it, so some screen must have run onCreate before they are used.
	 */
	public static Activity currentActivity;
	private View contentView;
	public List activities = new ArrayList();
	public MyApplication app;
	protected String macAddress;
	protected String deviceId;
	public LayoutInflater inflater;
	public Map params;
	public String simpleName = getClass().getSimpleName();
	/**
	 * A subclass sets this to stop onResume from opening the gesture screen and onStop from
	 * starting the refresh timer.
	 */
	public boolean gestureDisabled = false;
	public boolean guideEnabled = true;
	public boolean loginCheckEnabled = true;
	protected AlertDialog networkDialog = null;
	protected Button rightButton;
	protected String serialNumber;
	/**
	 * Drawable that showGuide lays over the screen; 0 means no guide. Only setPersonCenterGuide
	 * sets it in this class.
	 */
	private int guideResId = 0;
	private View titleView;
	private TextView titleTextView;
	private TextView subtitleTextView;
	private ImageView leftImageButton;
	private LinearLayout contentLayout;
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions imageOptions;
	/**
	 * Static, so screens share a single loading dialog, built on whichever screen was current when
	 * it was created.
	 */
	public static ProgressDialog progressDialog;
	

	/**
	 * Returns "NULL" when there is no connection info and "" when the lookup throws.
	 */
	private static String getMacAddress() {
		try {
			WifiManager wm = (WifiManager) currentActivity
					.getSystemService("wifi");
			WifiInfo wi = wm.getConnectionInfo();
			return wi == null ? "NULL" : wi.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Builds the dialog lazily on currentActivity and shows it unless it is already showing.
	 */
	public static void showLoading() {
		if (null == progressDialog) {
			progressDialog = DialogHelper.showProgressDialog(currentActivity, "正在加载...");
		}
		if (!progressDialog.isShowing()) {			
			progressDialog.show();
		}
	}

	/**
	 * Clears the field after dismissing, so the next showLoading builds a fresh dialog for the
	 * screen that is current then.
	 */
	public static void dismissLoading() {
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Opens the given screen, with the bundle as its extras when one is given.
	 */
	public static void start(Context context, Class<?> cls) {
		start(context, cls, null);
	}

	/**
	 * Extras are attached only when a bundle is given.
	 */
	public static void start(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}

	static Method serialMethod = null;	
	/**
	 * Falls back to the serial number when the telephony id is empty or null, and returns "" if
	 * both are empty or the lookup throws.
	 */
	private static String getDeviceId2() {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) currentActivity
					.getSystemService("phone");
			deviceId = tm.getDeviceId();
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = getSerialNumber();
			}
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = "";
			}
			return deviceId;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	private static String getSerialNumber() {
		String serialNum = "";
		try {
			// Properties are tried in order and the first non-empty value wins, prefixed with sn_.
			// For example, an empty ro.boot.serialno and an ro.serialno of X give sn_X; if both
			// are empty the result is empty.
			String[] propList = { "ro.boot.serialno", "ro.serialno" };
			for (String prop : propList) {
				// SystemProperties is not part of the public SDK, so it is reached by reflection,
				// and any failure ends in an empty string.
				serialMethod = Class.forName("android.os.SystemProperties")
						.getMethod("get", new Class[] { String.class });
				serialNum = (String) serialMethod.invoke(null,
						new Object[] { prop });
				if (!TextUtils.isEmpty(serialNum)) {
					serialNum = "sn_" + serialNum;
					break;
				}
			}
			return serialNum;
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		serialNum = "";
		return serialNum;
	}
	
		
	/**
	 * Inflates the layout so that it fills the content area. It must run after onCreate, or
	 * contentLayout is null and the view is never added.
	 */
	public final void inflateContentLayout(int paramInt) {
		contentView = ((LayoutInflater) this
				.getSystemService("layout_inflater")).inflate(paramInt, null);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(layoutParams);
		if (contentLayout != null) {
			contentLayout.addView(contentView);
		}
	}

	/**
	 * Shows the toast on currentActivity, which is not necessarily this screen.
	 */
	public void showToast(String paramString) {
		Toast.makeText(currentActivity, paramString, Toast.LENGTH_SHORT).show();
	}

	public final ImageView getLeftImageButton() {
		return leftImageButton;
	}

	public final void setRightButtonBackground(int paramInt) {
		if (rightButton != null) {
			rightButton.setBackgroundResource(paramInt);
		}
	}

	public final void setTitleText(String paramString) {
		if (titleTextView != null) {
			titleTextView.setText(paramString);
		}
	}

	public final Button getRightButton() {
		return rightButton;
	}

	public final TextView getTitleTextView() {
		return titleTextView;
	}

	public final void clearRightButtonBackground() {
		if (rightButton != null) {
			rightButton.setBackgroundDrawable(null);
		}
	}

	public final void hideTitleView() {
		if (titleView != null) {
			titleView.setVisibility(View.GONE);
		}
	}

	public final void hideLeftImageButton() {
		if (leftImageButton != null) {
			leftImageButton.setVisibility(View.GONE);
		}
	}

	public final void hideRightButton() {
		if (rightButton != null) {
			rightButton.setVisibility(View.GONE);
		}
	}

	/**
	 * 系统判断是否有网络
	 * */
	public boolean showNetworkDialog() {
		// Any earlier network dialog is dismissed first, so at most one is open. Returns true only
		// when no network is available and the dialog was shown.
		if (networkDialog != null) {
			networkDialog.dismiss();
			networkDialog = null;
		}
		boolean flag = false;
		if (!NetworkUtil.isNetworkAvailable(currentActivity)) {
			flag = true;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.common_dialog, null);
			networkDialog = builder.create();
			networkDialog.show();
			// As with other custom dialogs, the layout is set after show() so it replaces the
			// default content.
			networkDialog.setContentView(view);
			Button button_ok = (Button) view.findViewById(R.id.btn_right);
			Button button_cancel = (Button) view.findViewById(R.id.btn_left);
			TextView title = (TextView) view.findViewById(R.id.title);
			TextView content = (TextView) view.findViewById(R.id.content);
			button_ok.setText("设置");
			button_cancel.setText("取消");
			title.setText("提示");
			content.setText("没有可用网络，是否对网络进行设置");
			// The settings button opens system settings, and cancel only dismisses; either way the
			// method has already returned true.
			button_ok.setOnClickListener(new OpenSettingsListener(this));
			button_cancel.setOnClickListener(new DismissDialogListener(this));
		}
		return flag;
	}

	/**
	 * Lays the guide image over the screen once per screen class. It is skipped when there is no
	 * base_bg view, when this class name is already in the stored list, when base_bg's parent is
	 * not a FrameLayout, or when guideResId is 0.
	 */
	public final void showGuide() {
		boolean flag = true;
		View view = getWindow().getDecorView().findViewById(R.id.base_bg);
		String s;
		boolean flag1;
		if (view == null) {
			return;
		}
		s = getClass().getName();
		if (this == null || s == null || "".equalsIgnoreCase(s)) {
			flag1 = false;
		} else {
			SharedPreferences sharedpreferences = getSharedPreferences(
					"guide_pref", 1);
			String s1 = sharedpreferences.getString("guide_activity", "");
			// The stored list is '|'-separated and matched case-insensitively against the full
			// class name. For example, "com.x.A|com.x.B" suppresses the guide for com.x.B.
			String as[] = s1.split("\\|");
			int i = as.length;
			int j = 0;
			flag1 = false;
			while (j < i) {
				String s2 = as[j];
				if (s.equalsIgnoreCase(s2)) {
					flag1 = flag;
					break;
				}
				j++;
			}
		}
		if (flag1) {
			return;
		}
		ViewParent viewparent = view.getParent();
		if (!(viewparent instanceof FrameLayout)) {
			return;
		}
		FrameLayout framelayout = (FrameLayout) viewparent;
		if (guideResId == 0) {
			return;
		}
		ImageView imageview = new ImageView(this);
		imageview
				.setLayoutParams(new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		imageview.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
		imageview.setImageResource(guideResId);
		imageview.setOnClickListener(new GuideDismissListener(this, framelayout,
										imageview));
		framelayout.addView(imageview);
	}

	public final void setPersonCenterGuide() {
		guideResId = R.drawable.guide_person_center;
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// The no-title feature must be requested before any content is set, so it comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Screen size is measured once and cached in ScreenSize for the whole process, and later
		// screens reuse it.
		if (ScreenSize.screenWidth <= 0 || ScreenSize.screenHeight <= 0) {
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay()
					.getMetrics(localDisplayMetrics);
			ScreenSize.screenWidth = localDisplayMetrics.widthPixels;
			ScreenSize.screenHeight = localDisplayMetrics.heightPixels;
		}
		currentActivity = this;
		this.app = ((MyApplication) getApplication());
		// super.setContentView installs the shell layout; subclass content goes into ly_content
		// instead of replacing the shell.
		super.setContentView(R.layout.base_layout);
		this.titleView = findViewById(R.id.titleView);
		this.titleTextView = ((TextView) this.titleView
				.findViewById(R.id.tv_title));
		this.subtitleTextView = ((TextView) this.titleView
				.findViewById(R.id.tv_title2));
		this.leftImageButton = ((ImageView) this.titleView
				.findViewById(R.id.btn_left));
		this.rightButton = ((Button) this.titleView
				.findViewById(R.id.btn_right));
		this.contentLayout = ((LinearLayout) findViewById(R.id.ly_content));
		macAddress = getMacAddress();
		deviceId = getDeviceId2();		
		serialNumber = getSerialNumber();
		this.inflater = ((LayoutInflater) currentActivity
				.getSystemService("layout_inflater"));
		this.imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.icon_tuan_default).
				showImageOnFail(R.drawable.icon_tuan_default).
				resetViewBeforeLoading(true).cacheOnDisk(true).
				cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(5)).build();
		if (this.activities == null) {
			this.activities = new ArrayList();
		}
		this.activities.add(this);
		// The network check runs every time a screen is created.
		showNetworkDialog();
		this.leftImageButton
				.setOnClickListener(new BackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if ((this.activities != null)
					&& (this.activities.size() > 0)
					&& (this.activities.contains(this))) {
				this.activities.remove(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Dismisses and clears the static loading dialog and this screen's network dialog so that
		// neither outlives the window.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		if (networkDialog != null) {
			networkDialog.dismiss();
			networkDialog = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume for Umeng session tracking.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle paramBundle) {
		super.onRestoreInstanceState(paramBundle);
	}

	@Override
	protected void onResume() {
		// Forces portrait before resuming.
		int i = getRequestedOrientation();
		if (i != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onResume();
		// Reclaims currentActivity so that the static helpers act on the visible screen.
		this.currentActivity = this;
		boolean isLogin = PennyPrefs.getBoolean(this, "user_islogin",
				Boolean.valueOf(false));
		String shared_appCloseTime = GesturePrefs.getString(
				currentActivity, "appCloseTime", "0");
		// appCloseTime holds milliseconds as a string. The default "0" makes the elapsed time
		// huge, so a first run counts as timed out.
		long temp = Long.parseLong(shared_appCloseTime);
		long currTime = System.currentTimeMillis();
		long reduceTime = currTime - temp;
		boolean b = false;
		// A lock check is due when the elapsed seconds exceed the timeout. For example, leaving
		// 300000 ms ago gives 300 s, which triggers a check when timeoutSeconds is below 300. Both
		// branches reset the stored time to now.
		if ((reduceTime / 1000L) > MyApplication.timeoutSeconds) {
			b = true;
			GesturePrefs.putString(currentActivity,
					"appCloseTime", System.currentTimeMillis() + "");
		} else {
			// forceGestureCheck requests a single check and is cleared here, so it fires only
			// once.
			if (MyApplication.forceGestureCheck) {
				b = true;
				MyApplication.forceGestureCheck = false;
			}
			GesturePrefs.putString(currentActivity,"appCloseTime", System.currentTimeMillis() + "");
		}
		// 判断是否为登录状态
		if ((isLogin) && (b)) {
			// 获取当前用户手势密码开启状态
			String uuid = PennyPrefs.getString(
					currentActivity, "user_uuid", "");
			boolean hasGesture = GesturePrefs.getBoolean(
					currentActivity, uuid + "hasGesture",
					Boolean.valueOf(false));
			boolean mGesture = GesturePrefs
					.getBoolean(currentActivity, uuid
							+ "GestureOpen", Boolean.valueOf(false));
			// The gesture screen opens only when the user has both set and enabled a gesture and
			// this screen has not opted out. Both preference keys are prefixed with the user's
			// uuid.
			if ((mGesture) && (hasGesture) && (!this.gestureDisabled)) {
				GesturePwdActivity.start(currentActivity, 0);
			}
		}

		MyApplication.activityVisible = true;
		MobclickAgent.onResume(this);
		// showGuide is called on every resume but returns early once the class has been recorded.
		showGuide();
	}

	@Override
	protected void onSaveInstanceState(Bundle paramBundle) {
		super.onSaveInstanceState(paramBundle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		MyApplication.activityVisible = false;
		boolean isLogin = PennyPrefs.getBoolean(currentActivity,
				"user_islogin", Boolean.valueOf(false));
		// The leave time is recorded only when the whole app goes to the background, not when
		// moving between its own screens, so onResume measures time spent away.
		boolean isForeground = this.app.isAppInForeground(currentActivity);
		if ((isLogin) && (!isForeground)) {
			GesturePrefs.putString(currentActivity, "appCloseTime",
					System.currentTimeMillis() + "");
			String uuid = PennyPrefs.getString(currentActivity,
					"user_uuid", "");
			boolean hasGesture = GesturePrefs
					.getBoolean(currentActivity, uuid + "hasGesture",
							Boolean.valueOf(false));
			boolean mGesture = GesturePrefs
					.getBoolean(currentActivity, uuid + "GestureOpen",
							Boolean.valueOf(false));
			if ((mGesture) && (hasGesture) && (!this.gestureDisabled)) {
				// Starts the application's refresh timer under the same gesture conditions that
				// onResume checks.
				MyApplication.startRefreshTimer();
			}
		}
	}

	public void setContentLayout(View layout) {
		if (contentLayout != null) {
			contentLayout.addView(layout);
		}
	}

	@Override
	public void setTitle(int resID) {
		// Unlike setTitleText, this assumes onCreate has already set titleTextView; called
		// earlier, it throws.
		this.titleTextView.setText(getString(resID));
	}
}
