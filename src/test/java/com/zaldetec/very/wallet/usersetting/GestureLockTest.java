/*
 * Tests the gesture lock reached through the password centre: a pattern is set by dragging across
 * the grid twice, stored in GesturePrefs under keys built from the signed-in user's uuid, and
 * asked for once the recorded close time is more than five minutes old. The patterns are x,y point
 * lists for drag, with cells 60 px apart, so 1236 runs along the top row and down, and 1478 runs
 * down the left column and across. Every test starts on the gesture switch screen, which boot
 * opens.
 */
package com.zaldetec.very.wallet.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The gesture lock: switched on in the password centre, drawn twice, asked for after five idle minutes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GestureLockTest {

	/** The pattern 1-2-3-6 on the 3x3 grid (cell centres in the drawing area's pixels). */
	private static final float[] PATTERN_1236 = { 100, 30, 160, 30, 220, 30, 220, 90 };
	/**
	 * Three cells down the left column and then one to the right, giving the digits 1, 4, 7 and 8.
	 */
	private static final float[] PATTERN_1478 = { 100, 30, 100, 90, 100, 150, 160, 150 };

	private Phone phone;
	/**
	 * Prefs are read through the application context, which is the one the app writes to.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		phone.signIn("13800138000", "abc12345");
		phone.click("tab_four").pick("personal_center_expandable_listview", 1).pick("personal_center_expandable_listview", 2).click("gesture");
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	private String uuid() {
		// The signed-in user's uuid; the gesture keys take it as their prefix, so each user has a
		// separate pattern.
		return PennyPrefs.getString(app, "user_uuid", "");
	}

	/** Five minutes pass on the phone's clock (the app compares the wall clock with the time it last showed a screen). */
	private void fiveMinutesPass() {
		// The close time is put 301000 ms, just over five minutes, in the past, so the next screen
		// shown finds the app idle too long.
		GesturePrefs.putString(app, "appCloseTime", String.valueOf(System.currentTimeMillis() - 301000L));
	}

	private void setPattern1236() throws Exception {
		phone.click("switchopen");
		assertEquals("绘制手势密码", phone.text("head_desc"));
		phone.drag("body_layout", PATTERN_1236);
		assertEquals("请再次绘制确认", phone.text("head_desc"));
		// The second drawing must match the first for the pattern to be saved.
		phone.drag("body_layout", PATTERN_1236);
	}

	@Test
	public void switchesTheLockOnWithAPatternDrawnTwiceAndOff() throws Exception {
		setPattern1236();
		assertEquals("设置成功", Phone.lastToast());
		assertTrue(phone.current() instanceof GestureSwitchActivity);
		// The pattern is stored as its cell digits in drawing order.
		assertEquals("1236", GesturePrefs.getString(app, uuid(), ""));
		assertTrue(GesturePrefs.getBoolean(app, uuid() + "hasGesture", false));
		assertTrue(phone.find("gesture_set").isShown());
		// the modify row draws a new pattern, confirmed the same way
		phone.click("gesture_set").drag("body_layout", PATTERN_1478).drag("body_layout", PATTERN_1478);
		assertEquals("设置成功", Phone.lastToast());
		assertEquals("1478", GesturePrefs.getString(app, uuid(), ""));
		assertTrue(phone.current() instanceof GestureSwitchActivity);
		phone.back();
		assertFalse("the tip goes once the lock is on", phone.shows("#tips_gesture"));

		phone.click("gesture").click("switchopen");
		// Default true proves the flag was written as false when the switch was turned off.
		assertFalse(GesturePrefs.getBoolean(app, uuid() + "GestureOpen", true));
		assertFalse(GesturePrefs.getBoolean(app, uuid() + "hasGesture", true));
		assertFalse(phone.shows("#gesture_set"));
	}

	@Test
	public void aPatternNeedsThreePointsAndTheSameDrawingTwice() throws Exception {
		phone.click("switchopen");
		// Two cells are too few; the screen stays on the first-drawing prompt.
		phone.drag("body_layout", 100, 30, 160, 30);
		assertEquals("密码至少三位数，请重新绘制", Phone.lastToast());
		assertEquals("绘制手势密码", phone.text("head_desc"));
		phone.drag("body_layout", PATTERN_1236);
		// A different second drawing fails and nothing is saved.
		phone.drag("body_layout", PATTERN_1478);
		assertEquals("设置失败，两次密码不同，请重新设置", Phone.lastToast());
		assertFalse(GesturePrefs.getBoolean(app, uuid() + "GestureOpen", true));
		assertFalse(GesturePrefs.getBoolean(app, uuid() + "hasGesture", false));
		assertTrue(phone.current() instanceof GestureSwitchActivity);
	}

	@Test
	public void afterFiveIdleMinutesTheLockAsksForThePatternAndLetsTheRightOneIn() throws Exception {
		setPattern1236();
		phone.back();
		// Coming back within the five minutes shows no lock.
		assertTrue("no lock while the app is in use", phone.current() instanceof PasswordCenterActivity);
		fiveMinutesPass();
		phone.click("gesture");
		assertTrue(phone.screen(), phone.current() instanceof GesturePwdActivity);
		assertEquals("请绘制密码", phone.text("head_desc"));
		phone.drag("body_layout", PATTERN_1478);
		// The first wrong try leaves five more.
		assertEquals("密码错误，还可以绘制5次", phone.text("head_desc"));
		phone.drag("body_layout", PATTERN_1236);
		assertEquals("欢迎回来", Phone.lastToast());
		assertTrue(phone.current() instanceof GestureSwitchActivity);
	}

	@Test
	public void wrongPatternsUseUpTheTriesThenTheUserMustSignInAgain() throws Exception {
		setPattern1236();
		fiveMinutesPass();
		phone.back();
		assertTrue(phone.current() instanceof GesturePwdActivity);
		// Five wrong drawings count the remaining tries down from 5 to 1; the sixth wrong one ends
		// the session.
		for (int left = 5; left >= 1; left--) {
			phone.drag("body_layout", PATTERN_1478);
			assertEquals("密码错误，还可以绘制" + left + "次", phone.text("head_desc"));
		}
		phone.drag("body_layout", PATTERN_1478);
		assertEquals("请重新登录设置手势密码", Phone.lastToast());
		assertTrue(phone.current() instanceof LoginActivity);
		assertFalse(PennyPrefs.getBoolean(app, "user_islogin", true));
		// The locked-out user's pattern is cleared along with the sign-in.
		assertEquals("", GesturePrefs.getString(app, uuid(), ""));
	}

	@Test
	public void forgettingThePatternSignsOutButKeepsThePhoneNumber() throws Exception {
		setPattern1236();
		fiveMinutesPass();
		phone.back();
		phone.click("forget");
		assertEquals("正在退出，请重新登录并设置手势密码", Phone.lastToast());
		assertTrue(phone.current() instanceof LoginActivity);
		assertFalse(PennyPrefs.getBoolean(app, "user_islogin", true));
		// Forgetting signs out but keeps the phone number for the next sign-in.
		assertEquals("13800138000", PennyPrefs.getString(app, "user_telephone", ""));
		assertFalse(GesturePrefs.getBoolean(app, uuid() + "hasGesture", false));
	}
}
