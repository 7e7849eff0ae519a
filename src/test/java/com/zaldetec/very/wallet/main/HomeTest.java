/*
 * Drives the signed-in home screen through a `Phone` wired to a `BackEnd` whose user record the
 * tests change between steps. The user's balance, latest server version and pay password are set
 * on that record, and the tests read the results back from views, badges and the `PennyPrefs`
 * store. `MainActivity.startWithPage` brings the home screen back on a chosen tab. Each return to
 * it is how a test triggers the balance fetch and the badge refresh.
 */
package com.zaldetec.very.wallet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The home shell: its four tabs, the version check and its update prompt, the balance refresh, the tab badges. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTest {

	/**
	 * Replaced inside `promptsAtStart`, so `shutdown` always closes whichever phone is current.
	 */
	private Phone phone;
	private BackEnd.User me;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		me = phone.backEnd.addUser("13800138000", "abc12345");
		// Stored in cents and shown with two decimals, so 1234 reads as "12.34".
		me.balanceCents = 1234;
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	@Test
	public void theHomeShowsItsTabsPromptsANewVersionAndRefreshesTheBalance() throws Exception {
		// The installed version is 1, so a server answer of 2 counts as newer and brings up the
		// prompt.
		phone.backEnd.latestVersion = 2;
		phone.signIn(me.telephone, "abc12345");
		assertTrue(phone.current() instanceof MainActivity);
		assertTrue(phone.screen(), phone.shows("发现新版本,请前往更新"));
		phone.click("取消");
		assertFalse(phone.shows("发现新版本"));
		// service tab first; the "me" badge shows while no pay password and gesture are set
		phone.find("btn_main_transfer");
		assertEquals(View.VISIBLE, shown(R.id.tips_four));
		// The home screen keeps the fetched balance as text in prefs under "user_surplus": 1234
		// cents becomes "12.34".
		assertEquals("12.34", PennyPrefs.getString(phone.current(), "user_surplus", ""));

		// The merchant tab loads its cards over the network, hence the longer settle before
		// `all_card` can be found.
		phone.click("tab_two").settle(1000);
		phone.find("all_card");
		phone.click("tab_three");
		phone.find("shop_show");
		phone.click("tab_four").settle(1000);
		assertEquals("12.34", phone.text("personal_center_balance"));

		// money came in while away: the next resume fetches the new balance; "curpage" picks the tab shown
		me.balanceCents = 5000;
		// The page index selects the tab: 0 is service, 1 is merchant, 3 is "me". The changed
		// balance (5000 cents, "50.00") shows only because this return to the home screen fetches
		// it again.
		MainActivity.startWithPage(phone.current(), 1);
		phone.settle(1000);
		phone.find("all_card");
		assertEquals("50.00", PennyPrefs.getString(phone.current(), "user_surplus", ""));
		MainActivity.startWithPage(phone.current(), 3);
		phone.settle(1000);
		assertEquals("50.00", phone.text("personal_center_balance"));
		MainActivity.startWithPage(phone.current(), 0);
		phone.settle(500);
		phone.find("btn_main_transfer");
	}

	@Test
	public void theUpdatePromptComesOnlyForANewerVersion() throws Exception {
		// same version as installed (1): no prompt
		phone.signIn(me.telephone, "abc12345");
		assertTrue(phone.current() instanceof MainActivity);
		assertFalse(phone.screen(), phone.shows("发现新版本"));
		// the app started again with an older, then a newer version on the server
		assertFalse(promptsAtStart(0));
		assertTrue(promptsAtStart(3));
		phone.click("更新");
		// the download address opens in the browser, outside the app
		assertTrue(phone.screen(), phone.shows("act=android.intent.action.VIEW dat=http://download.example/"));
		assertFalse(phone.shows("发现新版本"));
	}

	/** Starts the app again (still signed in) against a back end that reports this newest version; true when it prompts. */
	private boolean promptsAtStart(int latestVersion) throws Exception {
		// Closes the old phone before booting a fresh one, so only one is live when `@After` runs.
		phone.shutdown();
		phone = Phone.boot();
		phone.backEnd.latestVersion = latestVersion;
		phone.launch().settle(3000);
		assertTrue(phone.screen(), phone.current() instanceof MainActivity);
		return phone.shows("发现新版本,请前往更新");
	}

	/** The visibility of a view of the top screen (hidden ones too). */
	private int shown(int id) {
		// Goes through `findViewById` on the activity, so views that are INVISIBLE or GONE are
		// read too, not only what is on screen.
		return phone.current().findViewById(id).getVisibility();
	}

	@Test
	public void theTabBadgesFollowTheUnreadBillsAndTheSecuritySettings() throws Exception {
		me.payPassword = "123456";
		phone.signIn(me.telephone, "abc12345");
		// With no unread bills stored yet, the service tab's badge starts hidden.
		assertEquals(View.INVISIBLE, shown(R.id.tips_one));
		// unread bills (as a push would mark them): the service tab's badge and the count by 账单
		PennyPrefs.putString(phone.current(), "user_bill_tips", "3");
		// a pay password but no gesture lock yet: the "me" badge stays
		MainActivity.startWithPage(phone.current(), 0);
		phone.settle(500);
		assertEquals(View.VISIBLE, shown(R.id.tips_one));
		assertEquals("3", phone.text("tips"));
		assertEquals(View.VISIBLE, shown(R.id.tips_four));
		// the bills seen and the gesture lock on: both badges go
		phone.click("bill").settle(1000).back().settle(500);
		// The gesture-lock flag is keyed by the user's uuid plus "GestureOpen", so it belongs to
		// this user only.
		com.zaldetec.very.wallet.util.GesturePrefs.putBoolean(phone.current(), me.uuid + "GestureOpen", true);
		MainActivity.startWithPage(phone.current(), 0);
		phone.settle(500);
		assertEquals(View.INVISIBLE, shown(R.id.tips_one));
		assertEquals(View.INVISIBLE, shown(R.id.tips_four));
	}

	@Test
	public void backingOutOfLoginFromTheMeTabLeavesTheServiceTab() throws Exception {
		phone.signIn(me.telephone, "abc12345");
		// Only the local login flag is cleared and no sign-out happens, so the "me" tab sends the
		// user to the login screen.
		PennyPrefs.putBoolean(phone.current(), "user_islogin", false);
		MainActivity.startWithPage(phone.current(), 0);
		phone.settle(500);
		phone.click("tab_four").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof com.zaldetec.very.wallet.LoginActivity);
		// Backing out of login returns to the home screen on the service tab rather than the "me"
		// tab that was tapped.
		phone.back().settle(500);
		assertTrue(phone.screen(), phone.current() instanceof MainActivity);
		phone.find("btn_main_transfer");
	}
}
