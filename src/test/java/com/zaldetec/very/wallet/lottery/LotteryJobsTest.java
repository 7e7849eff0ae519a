/*
 * Drives the lottery screens after signing in and opening the lottery hall from the home screen:
 * the hall and its tabs, the double colour ball picker, the cart, placing a bet, the draw results
 * and the user's orders. The @Before method brings every test to the hall, and the @After method
 * shuts the phone down. The back end supplies banners, draws and orders and records the placed
 * bets, and the tests read them back. The static helpers keep the picker-to-cart steps identical
 * wherever a filled cart is needed.
 */
package com.zaldetec.very.wallet.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The lottery jobs, from the home screen's 彩票 shortcut, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LotteryJobsTest {

	/**
	 * Every test signs in with this account, and the order tests read its orders back from the
	 * back end.
	 */
	static final String TEL = "13800138000";

	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		phone.signIn(TEL, "abc12345");
		// The hall opens from this home shortcut; 1500 ms lets its content load.
		phone.click("btn_main_lotty").settle(1500);
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/**
	 * Row count of any adapter view found by id, whether game rows, draws, cart entries or orders.
	 */
	static int rows(Phone phone, String id) {
		return ((AdapterView<?>) phone.find(id)).getAdapter().getCount();
	}

	/** 7 reds and 2 blues of the standard double colour ball (14 notes), on to the cart. */
	static void pickSevenAndTwo(Phone phone) throws Exception {
		phone.click("shuangseqiu").settle(500);
		// Seven reds taken six at a time give C(7,6) = 7 combinations; with two blues that makes 7
		// × 2 = 14 notes.
		for (int i = 0; i < 7; i++) {
			phone.pick("commonred_gv1", i);
		}
		phone.pick("commonblue_gv1", 3).pick("commonblue_gv1", 5);
		phone.click("buy").settle(300);
	}

	@Test
	public void theHallShowsTheGamesTheBannerAndItsTabs() throws Exception {
		assertTrue(phone.current() instanceof LotteryCenterActivity);
		for (String game : new String[] { "双色球", "大乐透", "11选5", "福彩3D" }) {
			assertTrue(game, phone.shows(game));
		}
		assertEquals("the stand-in's three banners", 3, ((ViewPager) phone.find("ad_viewpager")).getAdapter().getCount());
		// the first banner shows the stand-in's picture (the default one is a plain BitmapDrawable)
		android.widget.ImageView banner = (android.widget.ImageView) phone.find("image");
		// The banner picture loads asynchronously; the loop settles in 500 ms steps for at most
		// ten seconds of real time until a drawable appears.
		for (long end = System.currentTimeMillis() + 10000; banner.getDrawable() == null && System.currentTimeMillis() < end;) {
			phone.settle(500);
		}
		// RoundedDrawable is what RoundedBitmapDisplayer produces when it shows a loaded picture,
		// which tells it apart from the default image.
		assertTrue(String.valueOf(banner.getDrawable()), banner.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
		phone.click("fucai3d").settle(300);
		assertTrue(phone.current() instanceof FuCai3DActivity);
		assertEquals(6, rows(phone, "cai_lv"));
		phone.back();
		phone.click("tab_icon_myself").settle(1000);
		assertTrue(phone.shows("全部彩票"));
		phone.click("tab_icon_center").settle(300);
		// Finding the game entry again checks that the centre tab's content is back.
		phone.find("shuangseqiu");
	}

	@Test
	public void aPickerCountsNotesClearsPicksAtRandomAndHandsTheBetToTheCart() throws Exception {
		phone.click("shuangseqiu").settle(500);
		for (int i = 0; i < 7; i++) {
			phone.pick("commonred_gv1", i);
		}
		phone.pick("commonblue_gv1", 3).pick("commonblue_gv1", 5);
		// At 2 a note, the 14 notes cost 28.
		assertEquals("共14注", phone.text("totalnumber"));
		assertEquals("共28元", phone.text("totalmoney"));
		phone.click("clear");
		assertEquals("共0注", phone.text("totalnumber"));
		// shake makes a random pick of six reds and one blue, which is exactly one note.
		phone.shake();
		assertEquals("a random pick is 6 reds and 1 blue", "共1注", phone.text("totalnumber"));
		phone.click("buy").settle(300);
		assertTrue(phone.current() instanceof LotteryBuyListActivity);
		assertEquals(1, rows(phone, "cai_lv"));
		assertEquals("共1注  2元", phone.text("total"));
	}

	@Test
	public void theCartAddsRemovesTotalsAndPlacesTheBetOnToThePayScreen() throws Exception {
		pickSevenAndTwo(phone);
		// jixuan_btn adds one random note as a new cart row, so the cart grows from one row to
		// two.
		phone.click("jixuan_btn");
		assertEquals(2, rows(phone, "cai_lv"));
		phone.click("select_self").settle(300);
		phone.pick("commonred_gv1", 10).pick("commonred_gv1", 11).pick("commonred_gv1", 12).pick("commonred_gv1", 13)
				.pick("commonred_gv1", 14).pick("commonred_gv1", 15).pick("commonblue_gv1", 0).click("buy").settle(300);
		assertEquals("the picker's bet joins the same cart", 3, rows(phone, "cai_lv"));
		// close removes one row, bringing the cart back to two.
		phone.click("close");
		assertEquals(2, rows(phone, "cai_lv"));
		// a multiple or an issue count past an int's range is not taken: the field keeps what it had
		phone.type("beishu", "99999999999").type("qishu", "99999999999");
		assertEquals("1", phone.text("beishu"));
		assertEquals("1", phone.text("qishu"));
		phone.type("beishu", "2").type("qishu", "3");
		assertEquals("(14 + 1) notes x 3 issues x 2", "共90注  180元", phone.text("total"));
		phone.find("zhuihaolayout");
		// Paying places the order on the back end and opens the pay-password screen; the order
		// remains unpaid.
		phone.click("pay").settle(1500);

		assertTrue(phone.current() instanceof PayPasswordActivity);
		List<Map<String, Object>> orders = phone.backEnd.usersByTelephone.get(TEL).orders;
		assertEquals(1, orders.size());
		Map<String, Object> order = orders.get(0);
		// The pay screen gets the order number, the amount with two decimals and the order type in
		// its intent.
		assertEquals(order.get("order_sn"), phone.current().getIntent().getStringExtra("orderSn"));
		assertEquals("180.00", phone.current().getIntent().getStringExtra("money"));
		assertEquals("lottery", phone.current().getIntent().getStringExtra("orderType"));
		assertEquals("1", order.get("game_code"));
		assertEquals("2", order.get("mult"));
		// issuse_number holds one comma-separated entry for each chased issue, three here.
		assertEquals(3, ((String) order.get("issuse_number")).split(",").length);
		assertEquals("the bet is not paid yet", "0", order.get("status"));
		assertTrue(phone.screen(), phone.shows("180.00"));
	}

	@Test
	public void theLatestDrawsAndOneGamesHistory() throws Exception {
		phone.click("tab_icon_kaijiang").settle(1000);
		assertEquals("one row a game", 3, rows(phone, "kai_lv"));
		assertTrue(phone.shows("十一选五"));
		phone.pick("kai_lv", 0).settle(1000);
		assertTrue(phone.current() instanceof KaiWinActivity);
		assertEquals(10, rows(phone, "kai_lv"));
		// The history must show an issue numbered with yesterday's date in yyyyMMdd form.
		String yesterday = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
		assertTrue(phone.screen(), phone.shows("第" + yesterday + "期"));
		phone.click("next_bet").settle(300);
		assertTrue("立即投注 opens the game's picker", phone.current() instanceof ShSQCommonActivity);
	}

	@Test
	public void myOrdersTheirDetailReorderingAndAChasesDetail() throws Exception {
		pickSevenAndTwo(phone);
		// Two orders are placed from the same cart: a plain bet, then a chase over 3 issues.
		phone.click("pay").settle(1000).back();
		phone.type("qishu", "3").click("pay").settle(1000).back();
		phone.back();
		phone.click("tab_icon_myself").settle(1000);
		assertEquals(2, rows(phone, "my_lv"));

		// Row 1 is the earlier plain order and row 0 the chase, so the list shows the newest
		// first.
		phone.pick("my_lv", 1).settle(1000);
		assertTrue(phone.current() instanceof MyLotteryOrderActivity);
		assertEquals("普通双色球", phone.text("game_type"));
		assertEquals("未支付", phone.text("status"));
		// Reds, then blues after the dash, numbered from one: picker positions 0 to 6 and blues 3
		// and 5.
		assertEquals("1 2 3 4 5 6 7-4 6", phone.text("codelist"));
		phone.click("continues").settle(300);
		assertTrue(phone.current() instanceof LotteryBuyListActivity);
		assertEquals("the order's numbers again", "共14注  28元", phone.text("total"));
		phone.back();

		phone.pick("my_lv", 0).settle(1000);
		assertTrue(phone.current() instanceof MyLotteryOrderZhuihaoActivity);
		assertEquals("追号共3期", phone.text("qishu"));
		assertEquals(3, rows(phone, "listview"));
		// Each issue of the chase opens as its own order, costing 28.
		phone.pick("listview", 2).settle(300);
		assertTrue(phone.current() instanceof MyLotteryOrderActivity);
		assertEquals("28.00元", phone.text("order_money"));
	}
}
