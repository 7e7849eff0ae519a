/*
 * Runs the app's entry screens end to end under Robolectric with a paused main looper, through a
 * Phone object that boots the app, types, clicks, waits and reports the foreground activity. A
 * BackEnd object on the phone holds users, sent verification codes and request handlers. Each test
 * seeds users before launch or signIn, then checks the current activity, the last toast, the shown
 * text, PennyPrefs values and the result intents that pickers set. Each test boots its own phone
 * into the shared field, and tearDown shuts it down. The city and calendar checks derive their
 * expected counts from the screens' own fields and from java.util.Calendar.
 */
package com.zaldetec.very.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.hotel.HotelCenterActivity;
import com.zaldetec.very.wallet.main.BillActivity;
import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.usersetting.NewSetPayUserInfoActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The root package's jobs from the start, through their own screens: splash, login, register, forgot
 * password, the city picker in its three modes, the date picker and push; with the rules they rest on
 * (the login, phone and password checks as the screens apply them, the city search, the month grids).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RootJobsTest {

	/**
	 * JUnit creates a fresh instance for every test, so this is null until that test boots;
	 * calendarDayComparisonIgnoresTheTime never boots one.
	 */
	private Phone phone;

	@After
	public void tearDown() {
		// Skipped when the test never booted, otherwise the booted app is released before the next
		// test starts.
		if (phone != null) {
			phone.shutdown();
		}
	}

	@Test
	public void splashOpensLoginThenHomeOnceSignedIn() throws Exception {
		phone = Phone.boot();
		// Users must exist on the back end before the login request is made, so they are added
		// before launching.
		phone.backEnd.addUser("13800138000", "abc12345");
		phone.launch();
		assertTrue(phone.current() instanceof WelcomeActivity);
		// The splash moves on by itself after a delay; 3000 ms is enough for it to reach the login
		// screen when nobody is signed in.
		phone.settle(3000);
		assertTrue(phone.current() instanceof LoginActivity);
		// type and click return the Phone, so a form is filled and submitted in one chain; the
		// 2000 ms lets the login request answer.
		phone.type("popup_login_account", "13800138000").type("popup_login_password", "abc12345").click("popup_login_button").settle(2000);
		assertTrue(phone.current() instanceof MainActivity);
		// leave the app with back (twice on the home screen), then tap its icon again
		phone.back().back().settle(500);
		// Once every activity has finished, the phone reports no current screen.
		assertEquals(null, phone.current());
		// The relaunch passes through the splash again; because the login was stored, it now leads
		// to the home screen.
		phone.launch().settle(3000);
		// phone.screen() dumps the shown views and serves as the failure message throughout, so a
		// wrong screen can be read off the report.
		assertTrue(phone.screen(), phone.current() instanceof MainActivity);
	}

	@Test
	public void loginButtonsChecksRefusalAndSuccess() throws Exception {
		phone = Phone.boot();
		// addUser returns the record the back end keeps, so its fields can be set before the login
		// reads them.
		BackEnd.User user = phone.backEnd.addUser("13800138000", "abc12345");
		user.realname = "张三";
		phone.launch().settle(3000);
		// the clear button shows with an account and empties both fields
		assertFalse(phone.find("popup_login_account").getRootView().findViewById(R.id.mobile_delete).isShown());
		phone.type("popup_login_account", "13800138000").type("popup_login_password", "abc12345");
		phone.click("mobile_delete");
		assertEquals("", phone.text("popup_login_account"));
		assertEquals("", phone.text("popup_login_password"));
		// the code's checks: empty fields, a malformed account
		phone.click("popup_login_button");
		assertEquals("用户信息不能为空", Phone.lastToast());
		// Spaces get past the empty check but fail the account format check.
		phone.type("popup_login_account", "138 0013 8000").type("popup_login_password", "abc12345").click("popup_login_button");
		assertEquals("用户名格式错误", Phone.lastToast());
		// the eye shows the password, the delete button empties it and hides it again
		EditText password = (EditText) phone.find("popup_login_password");
		phone.click("password_show_btn");
		// Visible means TYPE_CLASS_TEXT with the visible-password variation; masked, as checked
		// below, is the same class with TYPE_TEXT_VARIATION_PASSWORD.
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
		phone.click("password_delete");
		assertEquals("", password.getText().toString());
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
		// the stand-in's refusal in the dialog
		phone.type("popup_login_account", "13800138000").type("popup_login_password", "wrong123").click("popup_login_button").settle(2000);
		assertTrue(phone.screen(), phone.shows("用户名或密码错误"));
		phone.click("btn_left");
		assertFalse(phone.shows("用户名或密码错误"));
		// success: the user is stored and the home screen opens
		phone.type("popup_login_password", "abc12345").click("popup_login_button").settle(2000);
		assertTrue(phone.screen(), phone.current() instanceof MainActivity);
		// Three PennyPrefs keys are written: the signed-in flag, the uuid the back end assigned to
		// the user, and the real name from the user record.
		assertTrue(PennyPrefs.getBoolean(phone.current(), "user_islogin", false));
		assertEquals(user.uuid, PennyPrefs.getString(phone.current(), "user_uuid", ""));
		assertEquals("张三", PennyPrefs.getString(phone.current(), "user_realname", ""));
	}

	@Test
	public void loginAskedToChangeThePasswordWithoutARealNameOpensTheInfoForm() throws Exception {
		// no real name yet: the info form first, signed out until done
		phone = Phone.boot();
		// mustChangePassword is set on the returned user record; this user has no real name, which
		// selects the info form over the password change.
		phone.backEnd.addUser("13800138000", "abc12345").mustChangePassword = true;
		phone.signIn("13800138000", "abc12345");
		assertTrue(phone.screen(), phone.current() instanceof NewSetPayUserInfoActivity);
		// With a default of true, this passes only when the flag was stored as false, not merely
		// when it is absent.
		assertFalse(PennyPrefs.getBoolean(phone.current(), "user_islogin", true));
		// (with a real name the password change opens: usersetting's PasswordCentreTest)
	}

	@Test
	public void registerLogsInAndOffersToCompleteTheInfo() throws Exception {
		// boot, launch and settle chain; the 3000 ms carries the splash through to the login
		// screen.
		phone = Phone.boot().launch().settle(3000);
		phone.click("popup_login_register");
		assertTrue(phone.current() instanceof RegisterActivity);
		// Ten digits, one short of a mobile number, so the send-code button refuses it with the
		// phone-format toast.
		phone.type("register_et_phone", "1380013800");
		phone.click("validate_button");
		assertEquals("手机号码格式不正确", Phone.lastToast());
		phone.type("register_et_phone", "13800138000");
		// A valid number sends a code; the back end records it in sentCodes, which the test reads
		// back as if received, and the button is disabled afterwards.
		phone.click("validate_button").settle(1500);
		assertEquals("验证码已发送至13800138000", Phone.lastToast());
		assertFalse(phone.find("validate_button").isEnabled());
		phone.type("register_et_verify", phone.backEnd.sentCodes.get("13800138000"));
		phone.type("register_et_password", "abc12345");
		// The confirmation differs by one character, so the equality check fails first.
		phone.type("register_et_password_2", "abc1234");
		phone.click("register_registering_button");
		assertEquals("请输入相同的密码", Phone.lastToast());
		// Equal but digits only: together with newnewnew failing in the forgot test, the format
		// rule refuses passwords made of digits only or letters only.
		phone.type("register_et_password", "12345678").type("register_et_password_2", "12345678").click("register_registering_button");
		assertEquals("密码格式错误", Phone.lastToast());
		phone.type("register_et_password", "abc12345").type("register_et_password_2", "abc12345");
		// btn_xieyi toggles the agreement box; it starts checked, so this tap unchecks it, the
		// register is refused, and the next tap checks it again.
		phone.click("btn_xieyi");
		phone.click("register_registering_button");
		assertEquals("请阅读并同意非常钱包服务协议", Phone.lastToast());
		phone.click("btn_xieyi");
		phone.click("register_registering_button").settle(3000);
		// Registering also signs in: the dialog offers to complete the info, while the prefs
		// already hold the login flag and the telephone.
		assertTrue(phone.screen(), phone.shows("登陆成功，是否完善信息"));
		assertTrue(PennyPrefs.getBoolean(phone.current(), "user_islogin", false));
		assertEquals("13800138000", PennyPrefs.getString(phone.current(), "user_telephone", ""));
		assertEquals("abc12345", phone.backEnd.usersByTelephone.get("13800138000").password);
		// The dialog's button is clicked by its text; it leads to the info form.
		phone.click("完善").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof NewSetPayUserInfoActivity);
	}

	@Test
	public void theFirstAccountTabAfterRegisteringShowsTheGuideOnce() throws Exception {
		phone = Phone.boot().launch().settle(3000);
		phone.click("popup_login_register").type("register_et_phone", "13800138000").click("validate_button").settle(1500);
		phone.type("register_et_verify", phone.backEnd.sentCodes.get("13800138000"));
		phone.type("register_et_password", "abc12345").type("register_et_password_2", "abc12345");
		// 取消 declines the complete-the-info dialog, leaving the user on the home screen, where the
		// account-tab guide is expected.
		phone.click("register_registering_button").settle(3000).click("取消").settle(1000);
		assertTrue(phone.screen(), phone.shows("@guide_person_center"));
		// a tap on the guide removes it, for good
		ViewGroup frame = (ViewGroup) phone.find("base_bg").getParent();
		frame.getChildAt(frame.getChildCount() - 1).performClick();
		// Leaving the account tab and coming back would show the guide again if its dismissal were
		// not remembered.
		phone.click("tab_one").click("tab_four");
		assertFalse(phone.screen(), phone.shows("@guide_person_center"));
	}

	@Test
	public void forgotPasswordResetsItAndLoginTakesTheNewOne() throws Exception {
		phone = Phone.boot();
		BackEnd.User user = phone.backEnd.addUser("13900139000", "old12345");
		phone.launch().settle(3000);
		phone.click("popup_login_forgot");
		assertTrue(phone.current() instanceof ForgotActivity);
		phone.type("forgot_et_phone_number", "13900139000");
		// Here the send-code reply shows in a dialog, which btn_yes closes.
		phone.click("forgot_get_validate_button").settle(1500);
		assertTrue(phone.shows("验证码已发送至13900139000"));
		phone.click("btn_yes");
		phone.type("forgot_et_validate_code", phone.backEnd.sentCodes.get("13900139000"));
		phone.type("forgot_et_new_password", "new12345");
		// The two new passwords differ in the last digit, so the mismatch toast comes before any
		// format check.
		phone.type("forgot_et_verity_password", "new12346");
		phone.click("forgot_confirm_button");
		assertEquals("两次密码输入不相同", Phone.lastToast());
		// Letters only: equal, but refused by the password format.
		phone.type("forgot_et_new_password", "newnewnew").type("forgot_et_verity_password", "newnewnew").click("forgot_confirm_button");
		assertEquals("密码格式错误", Phone.lastToast());
		phone.type("forgot_et_new_password", "new12345").type("forgot_et_verity_password", "new12345");
		phone.click("forgot_confirm_button").settle(2000);
		assertEquals("密码重置成功", Phone.lastToast());
		// The record returned by addUser is the one the back end updates, so the reset shows on it
		// directly.
		assertEquals("new12345", user.password);
		// Closing the success dialog returns to the login screen, where the new password must be
		// accepted.
		phone.click("btn_yes").settle(500);
		assertTrue(phone.current() instanceof LoginActivity);
		phone.type("popup_login_account", "13900139000");
		phone.type("popup_login_password", "new12345");
		phone.click("popup_login_button").settle(3000);
		assertTrue(phone.screen(), phone.current() instanceof MainActivity);
	}

	/** Signed in, from the home screen's shortcut to the city picker that the caller's view opens. */
	private CityListActivity openCities(String shortcut, String cityView) throws Exception {
		phone = Phone.boot();
		// Each call boots a new phone into the field, so tearDown shuts it down like the others.
		phone.signIn("13800138000", "abc12345");
		phone.click(shortcut).settle(2000);
		// The three callers pass the hotel, air and group-buy screens' city views, one for each
		// mode of the picker.
		phone.click(cityView).settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof CityListActivity);
		return (CityListActivity) phone.current();
	}

	/** The rows of the search drop-down after typing this. */
	private int suggestions(String typed) throws Exception {
		// 200 ms lets the auto-complete filter run and its popup open.
		phone.type("city_search", typed).settle(200);
		AutoCompleteTextView search = (AutoCompleteTextView) phone.find("city_search");
		// The popup must be showing, otherwise the count would describe rows that are not on
		// screen.
		assertTrue(search.isPopupShowing());
		return search.getAdapter().getCount();
	}

	@Test
	public void hotelCityPickerListSearchAndLocation() throws Exception {
		CityListActivity cities = openCities("btn_main_hotal", "hotel_range");
		// the hot cities come first, then the A-Z list
		assertTrue(phone.shows("热门城市"));
		// Hot cities sort under "#", which puts them ahead of the lettered entries.
		assertEquals("#", cities.cities.get(0).getNameSort());
		// the location stand-in's city is shown, and its id came from the geocode lookup
		assertEquals("上海市", phone.text("auto_poisition"));
		// search: by name the hot entries are left out; by abbreviation or pinyin they are not
		assertEquals(1, suggestions("上"));
		assertEquals(2, suggestions("bj"));
		assertEquals(2, suggestions("hang"));
		// Choosing a city finishes the picker with result code 9999 and the city's id in its
		// result intent; the hotel screen then shows the name.
		phone.click("杭州").settle(500);
		assertTrue(phone.current() instanceof HotelCenterActivity);
		assertEquals(9999, shadowOf(cities).getResultCode());
		assertEquals("17", shadowOf(cities).getResultIntent().getStringExtra("id"));
		assertEquals("杭州", phone.text("poisition_text"));
		// the current-location row
		phone.click("hotel_range").settle(1000);
		// Each opening creates a new picker activity, so the reference is refreshed before its
		// result is read.
		cities = (CityListActivity) phone.current();
		// layout_poi returns the located city, with the id the geocode lookup supplied rather than
		// a list entry's.
		phone.click("layout_poi").settle(500);
		assertEquals("2", shadowOf(cities).getResultIntent().getStringExtra("id"));
		assertEquals("上海市", phone.text("poisition_text"));
		// the letter bar: a finger on a letter shows it over the list
		phone.click("hotel_range").settle(1000);
		// Starting and ending at the same point (10, 230) of the bar is a touch with no movement;
		// the letter overlay appears as a popup in the screen dump.
		phone.drag("cityLetterListView", 10, 230, 10, 230);
		assertTrue(phone.screen(), phone.screen().contains("-- dialog/popup --"));
	}

	@Test
	public void theLocationRowWaitsForTheCityId() throws Exception {
		phone = Phone.boot();
		phone.signIn("13800138000", "abc12345");
		phone.click("btn_main_hotal").settle(2000);
		// The network goes off before the picker opens, so its geocode lookup fails with the
		// connection toast and the location row stays unclickable.
		phone.network(false);
		phone.click("hotel_range").settle(2000);
		assertEquals("连接失败!", Phone.lastToast());
		assertFalse(phone.find("layout_poi").isClickable());
	}

	@Test
	public void airCityPickerReturnsTheAirportCode() throws Exception {
		// The ticket screen's layout_intwo opens the picker in air mode, which has no location
		// row.
		CityListActivity cities = openCities("btn_main_ticket", "layout_intwo");
		assertFalse(phone.shows("当前定位城市："));
		// left for a moment and back: still the air list, with its search and its codes
		phone.away();
		assertEquals(1, suggestions("cd"));
		phone.click("成都").settle(500);
		Intent result = shadowOf(cities).getResultIntent();
		assertEquals("成都", result.getStringExtra("city"));
		assertEquals("28", result.getStringExtra("id"));
		// The air result carries the city name, its id and its three-letter airport code.
		assertEquals("CTU", result.getStringExtra("code"));
		assertTrue(phone.screen(), phone.shows("成都"));
	}

	@Test
	public void groupBuyCityPickerUsesItsOwnTable() throws Exception {
		// The group-buy screen's city view is found by the city name it shows.
		CityListActivity cities = openCities("btn_main_coupon", "上海");
		assertFalse(phone.shows("当前定位城市："));
		assertEquals(1, suggestions("西"));
		phone.click("西安").settle(1000);
		Intent result = shadowOf(cities).getResultIntent();
		assertEquals("西安", result.getStringExtra("city"));
		assertEquals("000", result.getStringExtra("id"));
		// The picked city becomes the title of the screen the picker returns to.
		assertEquals("西安", ((com.zaldetec.very.wallet.base.BaseActivity) phone.current()).getTitleTextView().getText().toString());
	}

	/** The upper day text of each cell, as the month grid shows it. */
	private static TextView day(LinearLayout week, int column) {
		// Each cell is a RelativeLayout whose first child is the day text and whose second is the
		// selected marker used in the count below.
		return (TextView) ((RelativeLayout) week.getChildAt(column)).getChildAt(0);
	}

	@Test
	public void calendarLaysOutTheRangeAndReturnsThePick() throws Exception {
		phone = Phone.boot();
		phone.signIn("13800138000", "abc12345");
		phone.click("btn_main_hotal").settle(2000);
		phone.click("start_layout").settle(1000);
		CalendarActivity calendar = (CalendarActivity) phone.current();
		assertEquals(View.VISIBLE, calendar.scrollView.getVisibility());
		Calendar today = Calendar.getInstance();
		// contentLayout holds, for each month, a header row followed by its week rows, so child 0
		// is the current month's header.
		LinearLayout head = (LinearLayout) calendar.contentLayout.getChildAt(0);
		// Calendar.MONTH is zero-based, so one is added to match the header text.
		assertEquals((today.get(Calendar.MONTH) + 1) + "月", ((TextView) head.findViewById(R.id.tv_cal_month)).getText().toString());
		assertEquals(today.get(Calendar.YEAR) + "年", ((TextView) head.findViewById(R.id.tv_cal_year)).getText().toString());
		// the 1st sits under its weekday (Sunday first); the cells before it are blank
		Calendar first = (Calendar) today.clone();
		first.set(Calendar.DATE, 1);
		// DAY_OF_WEEK counts Sunday as 1, so a month whose 1st falls on a Wednesday (4) has three
		// blank cells before it.
		int blanks = first.get(Calendar.DAY_OF_WEEK) - 1;
		LinearLayout week = (LinearLayout) calendar.contentLayout.getChildAt(1);
		for (int k = 0; k < blanks; k++) {
			assertEquals(View.INVISIBLE, day(week, k).getVisibility());
		}
		// Each day cell's tag holds a time in milliseconds; dividing by a day's milliseconds gives
		// a day number, compared with a delta of 1 to absorb time of day and time zone.
		assertEquals(first.getTimeInMillis() / 86400000L, ((Long) day(week, blanks).getTag()).longValue() / 86400000L, 1);
		// each month has its header and as many weeks as its days need; the enabled days are today and the 89 after it
		int enabled = 0;
		List<Integer> weeks = new ArrayList<Integer>();
		// A header row starts a new month at zero weeks; every other row adds one week to the
		// latest month and has its seven cells counted.
		for (int i = 0; i < calendar.contentLayout.getChildCount(); i++) {
			View child = calendar.contentLayout.getChildAt(i);
			if (child.findViewById(R.id.tv_cal_month) != null) {
				weeks.add(0);
				continue;
			}
			weeks.set(weeks.size() - 1, weeks.get(weeks.size() - 1) + 1);
			for (int k = 0; k < 7; k++) {
				RelativeLayout cell = (RelativeLayout) ((LinearLayout) child).getChildAt(k);
				View upper = cell.getChildAt(0), selected = cell.getChildAt(1);
				// A cell counts as enabled when its selected marker shows, or when its day text is
				// visible, enabled and tagged; blank and out-of-range cells fail these tests.
				if (selected.getVisibility() == View.VISIBLE || (upper.getVisibility() == View.VISIBLE && upper.isEnabled() && upper.getTag() != null)) {
					enabled++;
				}
			}
		}
		assertEquals(CalendarActivity.DAY_COUNT, enabled);
		Calendar last = (Calendar) today.clone();
		last.add(Calendar.DATE, CalendarActivity.DAY_COUNT - 1);
		// The months from today to the last selectable day, inclusive: today in November (10) and
		// the last day in February (1) of the next year give 12 + 1 - 10 + 1 = 4.
		int months = (last.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12 + last.get(Calendar.MONTH) - today.get(Calendar.MONTH) + 1;
		assertEquals(months, weeks.size());
		// The first month needs rows for its blanks plus its days: 3 blanks and 31 days give
		// ceil(34 / 7) = 5 weeks.
		assertEquals((int) Math.ceil((blanks + first.getActualMaximum(Calendar.DATE)) / 7.0), weeks.get(0).intValue());
		// the day after tomorrow goes back to the hotel form
		Calendar picked = (Calendar) today.clone();
		picked.add(Calendar.DATE, 2);
		// 后天 is the text on the day-after-tomorrow cell; clicking it picks that date.
		phone.click("后天").settle(500);
		Intent result = shadowOf(calendar).getResultIntent();
		// The calendar finishes with result code 8888 and the date twice: as numbers with a
		// one-based month, and as a yyyy-MM-dd string.
		assertEquals(8888, shadowOf(calendar).getResultCode());
		assertEquals(picked.get(Calendar.YEAR), result.getIntExtra("year", 0));
		assertEquals(picked.get(Calendar.MONTH) + 1, result.getIntExtra("month", 0));
		assertEquals(picked.get(Calendar.DATE), result.getIntExtra("day", 0));
		assertEquals(String.format("%04d-%02d-%02d", picked.get(Calendar.YEAR), picked.get(Calendar.MONTH) + 1, picked.get(Calendar.DATE)),
				result.getStringExtra("pickedDate"));
		assertTrue(phone.current() instanceof HotelCenterActivity);
		assertEquals(String.valueOf(picked.get(Calendar.DATE)), phone.text("start_day"));
	}

	@Test
	public void calendarDayComparisonIgnoresTheTime() {
		Calendar a = Calendar.getInstance();
		Calendar b = (Calendar) a.clone();
		// Moves b to another hour of the same day, 23 when the current hour is 0 and 0 otherwise,
		// so only the time differs.
		b.set(Calendar.HOUR_OF_DAY, a.get(Calendar.HOUR_OF_DAY) == 0 ? 23 : 0);
		assertEquals(0, CalendarActivity.compareDates(a, b));
		b.add(Calendar.DATE, 1);
		// One day later: a against b gives -1, and the reverse, below, gives 1.
		assertEquals(-1, CalendarActivity.compareDates(a, b));
		assertEquals(1, CalendarActivity.compareDates(b, a));
		// A year back leaves b a year minus one day before a, so a is later: the year decides
		// before the day.
		b.add(Calendar.YEAR, -1);
		assertEquals(1, CalendarActivity.compareDates(a, b));
	}

	@Test
	public void pushBindsAtHomeAndNotificationsOpenByLoginState() throws Exception {
		phone = Phone.boot();
		phone.backEnd.addUser("13800138000", "abc12345");
		phone.launch().settle(3000);
		// signed out: a notification opens the login screen
		phone.tapNotification("余额变化通知", "").settle(500);
		assertTrue(phone.current() instanceof LoginActivity);
		phone.type("popup_login_account", "13800138000").type("popup_login_password", "abc12345").click("popup_login_button").settle(2000);
		assertTrue(phone.current() instanceof MainActivity);
		// the home screen bound the push service: the receiver keeps the push user id
		String pushUser = RuntimeEnvironment.getApplication().getSharedPreferences("push_stand_in", Context.MODE_PRIVATE).getString("user_id", null);
		assertNotNull(pushUser);
		assertEquals(pushUser, MyApplication.pushUserId);
		// signed in: the balance notice opens the bill list, any other the splash (then home)
		phone.tapNotification("余额变化通知", "").settle(500);
		assertTrue(phone.current() instanceof BillActivity);
		phone.back();
		final List<String> opened = new ArrayList<String>();
		// Records every created activity in order, so the splash shows up first even though the
		// screen has moved on to home by the time the settle ends.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, android.os.Bundle state) {
				opened.add(activity.getClass().getSimpleName());
			}

			public void onActivityStarted(Activity activity) {
			}

			public void onActivityResumed(Activity activity) {
			}

			public void onActivityPaused(Activity activity) {
			}

			public void onActivityStopped(Activity activity) {
			}

			public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
			}

			public void onActivityDestroyed(Activity activity) {
			}
		});
		phone.tapNotification("活动通知", "").settle(3000);
		assertEquals("WelcomeActivity", opened.get(0));
		assertTrue(phone.current() instanceof MainActivity);
		// the next login sends the push user id as device_token
		final List<String> tokens = new ArrayList<String>();
		// The login handler records the device_token parameter and then refuses, since only the
		// sent request is checked.
		phone.backEnd.on("user/login", r -> {
			tokens.add(r.p("device_token"));
			return BackEnd.reply("201", "用户名或密码错误");
		});
		// Logging out from the account tab returns to the login screen with the account still
		// filled in; otherwise the empty check would stop the request and no token would be
		// recorded.
		phone.click("tab_four").settle(1000);
		phone.click("shutdown").settle(500);
		Activity login = phone.current();
		assertTrue(login instanceof LoginActivity);
		phone.type("popup_login_password", "abc12345").click("popup_login_button").settle(2000);
		// Exactly one login request was sent, carrying the push user id.
		assertEquals(1, tokens.size());
		assertEquals(pushUser, tokens.get(0));
	}
}
