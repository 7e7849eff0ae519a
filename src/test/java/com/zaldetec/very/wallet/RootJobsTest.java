package com.zaldetec.very.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

/**
 * The root package's jobs through their own screens: splash and login, register, forgot password
 * against the back-end stand-in; the city picker in its three modes and the date picker.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RootJobsTest {

	private Phone phone;
	private BackEnd backEnd;

	@Before
	public void setUp() {
		// As on a phone, the app's own task is the running one while its screens are shown.
		ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
		shadowOf(am).setTasks(Collections.singletonList(task));
		MyApplication.cityMode = 0;
	}

	@After
	public void tearDown() {
		if (phone != null) {
			phone.shutdown();
		}
		if (backEnd != null) {
			backEnd.stop();
		}
		System.clearProperty("wallet.server");
	}

	private void settle(long millis) throws Exception {
		for (long spent = 0; spent <= millis; spent += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	@Test
	public void splashOpensLoginWhichRefusesEmptyFields() throws Exception {
		phone = Phone.boot().launch().settle(3000);
		assertTrue(phone.current() instanceof LoginActivity);
		phone.click("popup_login_button");
		assertEquals("用户信息不能为空", Phone.lastToast());
		phone.type("popup_login_account", "a b");
		phone.type("popup_login_password", "abc12345");
		phone.click("popup_login_button");
		assertEquals("用户名格式错误", Phone.lastToast());
	}

	@Test
	public void registerLogsInAndOffersToCompleteTheInfo() throws Exception {
		phone = Phone.boot().launch().settle(3000);
		phone.click("popup_login_register");
		assertTrue(phone.current() instanceof RegisterActivity);
		phone.type("register_et_phone", "1380013800");
		phone.click("validate_button");
		assertEquals("手机号码格式不正确", Phone.lastToast());
		phone.type("register_et_phone", "13800138000");
		phone.click("validate_button").settle(1500);
		assertEquals("验证码已发送至13800138000", Phone.lastToast());
		phone.type("register_et_verify", phone.backEnd.sentCodes.get("13800138000"));
		phone.type("register_et_password", "abc12345");
		phone.type("register_et_password_2", "abc1234");
		phone.click("register_registering_button");
		assertEquals("请输入相同的密码", Phone.lastToast());
		phone.type("register_et_password_2", "abc12345");
		phone.click("btn_xieyi");
		phone.click("register_registering_button");
		assertEquals("请阅读并同意非常钱包服务协议", Phone.lastToast());
		phone.click("btn_xieyi");
		phone.click("register_registering_button").settle(3000);
		assertTrue(phone.screen(), phone.shows("登陆成功，是否完善信息"));
		assertTrue(PennyPrefs.getBoolean(phone.current(), "user_islogin", false));
		assertEquals("13800138000", PennyPrefs.getString(phone.current(), "user_telephone", ""));
		phone.click("取消").settle(500);
		assertTrue(phone.current() instanceof MainActivity);
	}

	@Test
	public void forgotPasswordResetsItAndLoginTakesTheNewOne() throws Exception {
		phone = Phone.boot();
		BackEnd.User user = new BackEnd.User();
		user.uuid = "u13900139000";
		user.username = "13900139000";
		user.telephone = "13900139000";
		user.password = "old12345";
		phone.backEnd.usersByTelephone.put(user.telephone, user);
		phone.launch().settle(3000);
		phone.type("popup_login_account", "13900139000");
		phone.type("popup_login_password", "new12345");
		phone.click("popup_login_button").settle(2000);
		assertTrue(phone.shows("用户名或密码错误"));
		phone.click("btn_left");
		phone.click("popup_login_forgot");
		assertTrue(phone.current() instanceof ForgotActivity);
		phone.type("forgot_et_phone_number", "13900139000");
		phone.click("forgot_get_validate_button").settle(1500);
		assertTrue(phone.shows("验证码已发送至13900139000"));
		phone.click("btn_yes");
		phone.type("forgot_et_validate_code", phone.backEnd.sentCodes.get("13900139000"));
		phone.type("forgot_et_new_password", "new12345");
		phone.type("forgot_et_verity_password", "new12346");
		phone.click("forgot_confirm_button");
		assertEquals("两次密码输入不相同", Phone.lastToast());
		phone.type("forgot_et_verity_password", "new12345");
		phone.click("forgot_confirm_button").settle(2000);
		assertEquals("密码重置成功", Phone.lastToast());
		assertEquals("new12345", user.password);
		phone.click("btn_yes").settle(500);
		assertTrue(phone.current() instanceof LoginActivity);
		phone.type("popup_login_account", "13900139000");
		phone.type("popup_login_password", "new12345");
		phone.click("popup_login_button").settle(3000);
		assertTrue(phone.screen(), phone.current() instanceof MainActivity);
		assertTrue(PennyPrefs.getBoolean(phone.current(), "user_islogin", false));
	}

	private CityListActivity openCities(int mode) throws Exception {
		MyApplication.cityMode = mode;
		CityListActivity activity = Robolectric.buildActivity(CityListActivity.class).setup().get();
		settle(200);
		return activity;
	}

	@Test
	public void cityPickerListsHotCitiesFirstAndReturnsThePick() throws Exception {
		CityListActivity activity = openCities(0);
		assertEquals("#", activity.cities.get(0).getNameSort());
		assertEquals(Integer.valueOf(0), activity.cityMap.get("#"));
		int b = ((Integer) activity.cityMap.get("B")).intValue();
		assertEquals("北京", activity.cities.get(b).getCityName());
		activity.cityList.performItemClick(null, b, b);
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(9999, shadowOf(activity).getResultCode());
		assertEquals("北京", result.getStringExtra("city"));
		assertEquals("1", result.getStringExtra("id"));
		assertFalse(result.hasExtra("code"));
	}

	@Test
	public void cityPickerSearchesByNamePinyinAndAbbreviation() throws Exception {
		CityListActivity activity = openCities(0);
		Cursor byName = activity.checkedItemMap.runQueryOnBackgroundThread("上");
		assertEquals(1, byName.getCount());
		Cursor byAbbreviation = activity.checkedItemMap.runQueryOnBackgroundThread("bj");
		assertTrue(byAbbreviation.getCount() >= 1);
		byAbbreviation.moveToFirst();
		assertEquals("北京", activity.checkedItemMap.convertToString(byAbbreviation).toString());
		Cursor byPinyin = activity.checkedItemMap.runQueryOnBackgroundThread("hang");
		byPinyin.moveToFirst();
		assertEquals("杭州", activity.checkedItemMap.convertToString(byPinyin).toString());
		activity.findViewById(R.id.city_search);
		new SearchItemClickListener(activity).onItemClick(null, null, 0, 0);
		assertEquals("杭州", shadowOf(activity).getResultIntent().getStringExtra("city"));
		assertEquals("17", shadowOf(activity).getResultIntent().getStringExtra("id"));
	}

	@Test
	public void airModeReturnsTheCityCode() throws Exception {
		CityListActivity activity = openCities(1);
		assertEquals(View.GONE, activity.layoutPoi.getVisibility());
		int s = ((Integer) activity.cityMap.get("S")).intValue();
		activity.cityList.performItemClick(null, s, s);
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("上海", result.getStringExtra("city"));
		assertEquals("SHA", result.getStringExtra("code"));
	}

	@Test
	public void groupBuyModeListsItsOwnTable() throws Exception {
		CityListActivity activity = openCities(2);
		assertEquals(View.GONE, activity.layoutPoi.getVisibility());
		activity.cityList.performItemClick(null, 0, 0);
		assertEquals("北京", shadowOf(activity).getResultIntent().getStringExtra("city"));
	}

	@Test
	public void currentLocationRowWaitsForTheCityId() throws Exception {
		backEnd = BackEnd.start();
		System.setProperty("wallet.server", backEnd.address());
		System.setProperty("amap.fix", "30.2741,120.1551,杭州市");
		try {
			CityListActivity activity = openCities(0);
			assertFalse(activity.layoutPoi.isClickable());
			settle(2000);
			assertEquals("杭州市", activity.autoPositionText.getText().toString());
			assertTrue(activity.cityLocated);
			assertTrue(activity.layoutPoi.isClickable());
			activity.layoutPoi.performClick();
			Intent result = shadowOf(activity).getResultIntent();
			assertEquals(9999, shadowOf(activity).getResultCode());
			assertEquals("杭州市", result.getStringExtra("city"));
			assertEquals("17", result.getStringExtra("id"));
		} finally {
			System.clearProperty("amap.fix");
		}
	}

	@Test
	public void locationLookupFailureIsShown() throws Exception {
		System.setProperty("wallet.server", "http://127.0.0.1:9");
		System.setProperty("amap.fix", "30.2741,120.1551,杭州市");
		try {
			CityListActivity activity = openCities(0);
			settle(2000);
			assertEquals("连接失败!", Phone.lastToast());
			assertFalse(activity.layoutPoi.isClickable());
		} finally {
			System.clearProperty("amap.fix");
		}
	}

	private CalendarActivity openCalendar() throws Exception {
		CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
		for (int i = 0; i < 40 && activity.scrollView.getVisibility() != View.VISIBLE; i++) {
			settle(50);
		}
		return activity;
	}

	/** The upper day text of each cell, week by week, as the month grid shows it. */
	private static TextView day(LinearLayout week, int column) {
		return (TextView) ((RelativeLayout) week.getChildAt(column)).getChildAt(0);
	}

	@Test
	public void calendarLaysOutTheMonthsFromTodayWithTheRangeEnabled() throws Exception {
		CalendarActivity activity = openCalendar();
		assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
		Calendar today = Calendar.getInstance();
		LinearLayout head = (LinearLayout) activity.contentLayout.getChildAt(0);
		assertEquals((today.get(Calendar.MONTH) + 1) + "月", ((TextView) head.findViewById(R.id.tv_cal_month)).getText().toString());
		assertEquals(today.get(Calendar.YEAR) + "年", ((TextView) head.findViewById(R.id.tv_cal_year)).getText().toString());
		// the 1st sits under its weekday (Sunday first); the cells before it are blank
		Calendar first = (Calendar) today.clone();
		first.set(Calendar.DATE, 1);
		int blanks = first.get(Calendar.DAY_OF_WEEK) - 1;
		LinearLayout week = (LinearLayout) activity.contentLayout.getChildAt(1);
		for (int k = 0; k < blanks; k++) {
			assertEquals(View.INVISIBLE, day(week, k).getVisibility());
		}
		assertEquals(first.getTimeInMillis() / 86400000L, ((Long) day(week, blanks).getTag()).longValue() / 86400000L, 1);
		// count the enabled days: today plus the 89 after it
		int enabled = 0;
		int months = 0;
		for (int i = 0; i < activity.contentLayout.getChildCount(); i++) {
			View child = activity.contentLayout.getChildAt(i);
			if (child.findViewById(R.id.tv_cal_month) != null) {
				months++;
				continue;
			}
			for (int k = 0; k < 7; k++) {
				RelativeLayout cell = (RelativeLayout) ((LinearLayout) child).getChildAt(k);
				View upper = cell.getChildAt(0), selected = cell.getChildAt(1);
				if (selected.getVisibility() == View.VISIBLE || (upper.getVisibility() == View.VISIBLE && upper.isEnabled() && upper.getTag() != null)) {
					enabled++;
				}
			}
		}
		assertEquals(CalendarActivity.DAY_COUNT, enabled);
		assertTrue(months >= 3 && months <= 4);
	}

	@Test
	public void calendarReturnsThePickedDay() throws Exception {
		CalendarActivity activity = openCalendar();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		View cell = null;
		for (int i = 0; i < activity.contentLayout.getChildCount() && cell == null; i++) {
			View child = activity.contentLayout.getChildAt(i);
			if (child.findViewById(R.id.tv_cal_month) != null) {
				continue;
			}
			for (int k = 0; k < 7; k++) {
				TextView upper = day((LinearLayout) child, k);
				if (upper.getVisibility() == View.VISIBLE && "明天".equals(upper.getText().toString())) {
					cell = upper;
				}
			}
		}
		assertNotNull(cell);
		cell.performClick();
		assertEquals(8888, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(tomorrow.get(Calendar.YEAR), result.getIntExtra("year", 0));
		assertEquals(tomorrow.get(Calendar.MONTH) + 1, result.getIntExtra("month", 0));
		assertEquals(tomorrow.get(Calendar.DATE), result.getIntExtra("day", 0));
		assertEquals(String.format("%04d-%02d-%02d", tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH) + 1,
				tomorrow.get(Calendar.DATE)), result.getStringExtra("pickedDate"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void calendarDayComparisonIgnoresTheTime() {
		Calendar a = Calendar.getInstance();
		Calendar b = (Calendar) a.clone();
		b.set(Calendar.HOUR_OF_DAY, a.get(Calendar.HOUR_OF_DAY) == 0 ? 23 : 0);
		assertEquals(0, CalendarActivity.compareDates(a, b));
		b.add(Calendar.DATE, 1);
		assertEquals(-1, CalendarActivity.compareDates(a, b));
		assertEquals(1, CalendarActivity.compareDates(b, a));
		b.add(Calendar.YEAR, -1);
		assertEquals(1, CalendarActivity.compareDates(a, b));
	}

	@Test
	public void pushBindKeepsTheIdAndClicksOpenByLoginState() {
		Context context = RuntimeEnvironment.getApplication();
		MyPushMessageReceiver receiver = new MyPushMessageReceiver();
		receiver.onBind(context, 0, "app", "push-user-1", "channel", "r1");
		assertEquals("push-user-1", MyApplication.pushUserId);
		PennyPrefs.putBoolean(context, "user_islogin", false);
		receiver.onNotificationClicked(context, "余额变化通知", "", "");
		assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		PennyPrefs.putBoolean(context, "user_islogin", true);
		receiver.onNotificationClicked(context, "余额变化通知", "", "");
		assertEquals(MainActivity.class.getPackage().getName() + ".BillActivity",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		receiver.onNotificationClicked(context, "活动", "", "");
		assertEquals(WelcomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
