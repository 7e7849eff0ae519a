/*
 * Pins the counting rules and selection limits of each lottery play. It starts with plain
 * arithmetic in CombinationUtil and LotteryApi.formatDuration, then walks the double colour ball,
 * 11-choose-5 and super lotto pickers with their dan-tuo variants. Each picker test picks by
 * zero-based grid position and reads the note count, toasts or hint text after each step. After
 * buy, basket reads the BetInfo the cart builds; after pay, lastOrder reads what the back end
 * stored, so the code_list JSON format is checked on both sides. Unlike LotteryJobsTest, boot does
 * not sign in, so the arithmetic test needs no session.
 */
package com.zaldetec.very.wallet.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldetec.very.wallet.entity.BetInfo;
import com.zaldetec.very.wallet.standin.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.Map;

/** The note-counting rule and the selection limits of each play, the basket sent to the server, the cart totals. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LotteryRulesTest {

	private Phone phone;

	@Before
	public void boot() throws Exception {
		// Only boots the phone; tests that need screens call toTheHall themselves.
		phone = Phone.boot();
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	private void toTheHall() throws Exception {
		phone.signIn(LotteryJobsTest.TEL, "abc12345");
		phone.click("btn_main_lotty").settle(1500);
	}

	/**
	 * Picks each position on one grid in the given order. Picking a position that is already
	 * selected removes it, and several tests below rely on that. Returns the phone so calls can be
	 * chained.
	 */
	private Phone pick(String grid, int... positions) throws Exception {
		for (int position : positions) {
			phone.pick(grid, position);
		}
		return phone;
	}

	private BetInfo basket() {
		// Casts the current screen, so this works only while the cart is showing; it builds the
		// basket without sending it.
		return ((LotteryBuyListActivity) phone.current()).buildBetInfo();
	}

	private Map<String, Object> lastOrder() {
		// Returns the newest order of TEL; it throws an index error if no order has been placed
		// yet.
		List<Map<String, Object>> orders = phone.backEnd.usersByTelephone.get(LotteryJobsTest.TEL).orders;
		return orders.get(orders.size() - 1);
	}

	@Test
	public void theReplayCountsAndTheCountdownText() {
		// C(7,6)=7 red sets times 2 blues gives 14.
		assertEquals("C(7,6) x 2", 14, CombinationUtil.combinationSix(7, 2));
		assertEquals(1, CombinationUtil.combinationSix(6, 1));
		// C(33,6)=1107568 must come out exact for the full red grid.
		assertEquals("all 33 reds: C(33,6) without overflow", 1107568, CombinationUtil.combinationSix(33, 1));
		assertEquals("C(6,5) x C(3,2)", 18, CombinationUtil.combinationFive(6, 3));
		// With 2 dan, the other 4 reds come from 5 tuo: C(5,4)=5, times 2 blues gives 10.
		assertEquals("2 dan 5 tuo 2 blue: C(5,4) x 2", 10, CombinationUtil.combinationMixedThree(2, 5, 2));
		// The arguments follow the super lotto dan-tuo step further down: 2 red dan, 4 red tuo, 1
		// blue dan and 2 blue tuo give C(4,3)=4 times C(2,1)=2, which is 8.
		assertEquals("C(4,3) x C(2,1)", 8, CombinationUtil.combinationMixedFour(2, 4, 1, 2));

		// Durations are in seconds. 125 gives 2分5秒, exactly 3600 still reads in minutes as 60分0秒,
		// and 3725 gives 1小时2分5秒.
		assertEquals("2分5秒", LotteryApi.formatDuration(125));
		assertEquals("60分0秒", LotteryApi.formatDuration(3600));
		assertEquals("1小时", LotteryApi.formatDuration(3660));
		assertEquals("1小时2分5秒", LotteryApi.formatDuration(3725));
	}

	@Test
	public void doubleColourBallStandardAndDanTuo() throws Exception {
		toTheHall();
		phone.click("shuangseqiu").settle(300);
		pick("commonred_gv1", 0, 1, 2, 3, 4);
		pick("commonblue_gv1", 0).click("buy");
		// Five reds are one short, so buy is refused with a toast and the picker stays open.
		assertEquals("至少选择6个红球，一个蓝球", Phone.lastToast());
		pick("commonred_gv1", 5);
		assertEquals("共1注", phone.text("totalnumber"));
		pick("commonred_gv1", 6);
		pick("commonblue_gv1", 1);
		assertEquals("C(7,6) x 2", "共14注", phone.text("totalnumber"));
		phone.click("buy").settle(300);
		// A standard bet is FS with IsDan 0: the reds, then a hyphen, then the blues, all 1-based
		// and space-separated.
		assertEquals("[{\"GameType\":\"FS\",\"IsDan\":\"0\",\"AnteCode\":\"1 2 3 4 5 6 7-1 2\"}]", basket().code_list);

		// select_self returns to the picker, and tapping the title switches it to the dan-tuo
		// picker.
		phone.click("select_self").settle(300).click("tv_title").settle(300);
		assertTrue(phone.current() instanceof ShSQDanTuoActivity);
		// The sixth dan is refused. The following picks of 4, 3 and 2 remove those dan, which
		// leaves reds 1 and 2.
		pick("red_gv", 0, 1, 2, 3, 4, 5);
		assertEquals("at most 5 dan", "胆码最多选择5个", Phone.lastToast());
		pick("red_gv", 4, 3, 2);
		pick("dantuo_gv", 1);
		// Tuo position 1 is red 2, which is already a dan, so that pick is refused.
		assertEquals("a dan can't be a tuo too", "所选号码重复", Phone.lastToast());
		pick("dantuo_gv", 10, 11, 12, 13, 14);
		pick("blue_gv", 2, 3);
		// 2 dan with tuo 11 to 15 and blues 3 and 4 give C(5,4)=5 x 2 = 10 notes, which is 20
		// yuan.
		assertEquals("C(5,4) x 2", "共10注", phone.text("totalnumber"));
		assertEquals("共20元", phone.text("totalmoney"));
		phone.click("clear_btn").click("buy");
		assertTrue("nothing to buy after clearing", phone.current() instanceof ShSQDanTuoActivity);
		pick("red_gv", 0, 1).shake();
		// A random fill around the two dan is accepted at 15, 5 or 1 notes.
		assertTrue("a random pick around the 2 dan: " + phone.text("totalnumber"), phone.text("totalnumber").matches("共(15|5|1)注"));
		phone.click("clear_btn");
		pick("red_gv", 0, 1);
		pick("dantuo_gv", 10, 11, 12, 13, 14);
		pick("blue_gv", 2, 3).click("buy").settle(300);
		BetInfo bet = basket();
		assertEquals(2, bet.game_type);
		// A dan-tuo code puts the dan before $, the tuo after it and the blues after the hyphen,
		// with IsDan 1.
		assertEquals("[{\"GameType\":\"DT\",\"IsDan\":\"1\",\"AnteCode\":\"1 2$11 12 13 14 15-3 4\"}]", bet.code_list);
	}

	@Test
	public void elevenChooseFiveAndDanTuo() throws Exception {
		toTheHall();
		phone.click("elevenxuanwu").settle(1000);
		pick("one_gv", 0).click("buy");
		assertEquals("至少选择2个号码", phone.text("desc"));
		// The picker opens on 任二, so a single number only leaves the hint and buy keeps the picker
		// open.
		assertTrue("任二 needs 2 numbers", phone.current() instanceof FiveOfElevenActivity);
		pick("one_gv", 1, 2, 3);
		// Four numbers for 任二 give C(4,2)=6.
		assertEquals("C(4,2)", "共6注", phone.text("totalnumber"));

		// layout12 switches to a play with one grid per place, where the counts of the places
		// multiply.
		phone.click("layout12");
		assertEquals("每位至少选择1个号码", phone.text("desc"));
		pick("one_gv", 0);
		pick("two_gv", 1, 2);
		pick("thr_gv", 3);
		assertEquals("1 x 2 x 1 for 前三直选", "共2注", phone.text("totalnumber"));
		pick("thr_gv", 0).click("buy");
		// Picking 01 for the third place removes it from the first place, so the first place is
		// empty and buy is refused.
		assertTrue("picking 01 for the third place took it from the first", phone.current() instanceof FiveOfElevenActivity);
		pick("one_gv", 5);
		// Adding 06 to the first place gives 1 x 2 x 2 = 4 notes.
		assertEquals("1 x 2 x 2", "共4注", phone.text("totalnumber"));
		phone.click("buy").settle(300);
		BetInfo bet = basket();
		assertEquals(12, bet.game_type);
		// A per-place bet is DS, with the places joined by hyphens and each place's numbers
		// separated by spaces.
		assertEquals("[{\"GameType\":\"DS\",\"IsDan\":\"0\",\"AnteCode\":\"6-2 3-1 4\"}]", bet.code_list);

		phone.click("select_self").settle(300).click("tv_title").settle(1000);
		assertTrue(phone.current() instanceof FiveOfElevenDTActivity);
		phone.click("layout2");
		pick("one_gv", 0);
		pick("two_gv", 2);
		// One dan and one tuo cannot make three numbers, so the count is 0 and buy only toasts.
		assertEquals("1 dan 1 tuo can't fill 任三", "共0注", phone.text("totalnumber"));
		phone.click("buy");
		assertEquals("请选择足够的号码", Phone.lastToast());
		pick("two_gv", 3, 4);
		// Dan 01 with tuo 03, 04 and 05 gives C(3,2)=3.
		assertEquals("C(3,2)", "共3注", phone.text("totalnumber"));
		// 02 becomes a second dan, and the third dan, 03, is refused at the 任三 limit. The count is
		// then 2 dan with 3 tuo: C(3,1)=3.
		pick("one_gv", 1, 2);
		assertEquals("at most 2 dan for 任三", "超出上限，请取消后再选择新号码", Phone.lastToast());
		assertEquals("C(3,1)", "共3注", phone.text("totalnumber"));
		pick("two_gv", 0);
		// Picking 01 as a tuo takes it out of the dan, which leaves dan 02 and tuo 01, 03, 04 and
		// 05.
		assertEquals("01 moved from dan to tuo: C(4,2)", "共6注", phone.text("totalnumber"));
		pick("two_gv", 5, 6, 7, 8, 9, 10, 1);
		// Tuo 06 to 11 bring the tuo to ten. The last pick, 02, would make an eleventh, so it is
		// refused and 02 stays a dan: C(10,2)=45.
		assertEquals("at most 10 tuo, so the dan 02 stays: C(10,2)", "共45注", phone.text("totalnumber"));
		// Unpicks 06 to 11 again, which leaves the dan and tuo that the code below shows.
		pick("two_gv", 5, 6, 7, 8, 9, 10);
		phone.click("buy").settle(300);
		bet = basket();
		assertEquals(103, bet.game_type);
		assertEquals("[{\"GameType\":\"DT\",\"IsDan\":\"1\",\"AnteCode\":\"2$1 3 4 5\"}]", bet.code_list);
	}

	@Test
	public void superLottoStandardDanTuoAndTheAdditionalBetPrice() throws Exception {
		toTheHall();
		phone.click("daletou").settle(300);
		pick("commonred_gv1", 0, 1, 2, 3);
		pick("commonblue_gv1", 0, 1).click("buy");
		assertEquals("至少选择5个红球，2个蓝球", Phone.lastToast());
		pick("commonred_gv1", 4, 5);
		pick("commonblue_gv1", 2);
		// 6 reds and 3 blues give C(6,5)=6 x C(3,2)=3 = 18 notes.
		assertEquals("C(6,5) x C(3,2)", "共18注", phone.text("totalnumber"));
		phone.click("buy").settle(300);
		assertEquals("共18注  36元", phone.text("total"));
		phone.click("zhuijia");
		// zhuijia raises each note from 2 to 3 yuan: 18 x 3 = 54.
		assertEquals("追加: 3 yuan a note", "共18注  54元", phone.text("total"));
		phone.click("jixuan_btn");
		// The random bet adds one note: 19 x 3 = 57.
		assertEquals("共19注  57元", phone.text("total"));
		phone.click("select_self").settle(300);
		pick("commonred_gv1", 10, 11, 12, 13, 14);
		pick("commonblue_gv1", 5, 6).click("buy").settle(300);
		assertEquals("the 追加 price stays with a new bet", "共20注  60元", phone.text("total"));
		// Two issues double the 60 yuan to the 120.00 stored in the order.
		phone.type("qishu", "2").click("pay").settle(1000);
		Map<String, Object> order = lastOrder();
		assertEquals("50", order.get("game_code"));
		assertEquals("3", order.get("game_type"));
		assertEquals("120.00", order.get("money"));
		// code_list keeps the cart's order: FS for the multi-number bet and DS for single-note
		// bets. The random bet in between is left unchecked.
		assertTrue(String.valueOf(order.get("code_list")),
				String.valueOf(order.get("code_list")).startsWith("[{\"GameType\":\"FS\",\"IsDan\":\"0\",\"AnteCode\":\"1 2 3 4 5 6-1 2 3\"},{\"GameType\":\"DS\""));
		assertTrue(String.valueOf(order.get("code_list")).endsWith("{\"GameType\":\"DS\",\"IsDan\":\"0\",\"AnteCode\":\"11 12 13 14 15-6 7\"}]"));
		phone.back();
		// Returns to the cart and resets to one issue before switching to dan-tuo.
		phone.type("qishu", "1");

		phone.click("select_self").settle(300).click("tv_title").settle(300);
		assertTrue(phone.current() instanceof DaLeTouDTActivity);
		// The fifth red dan is refused. Unpicking 3 and 2 then leaves dan 1 and 2.
		pick("red_gv", 0, 1, 2, 3, 4);
		assertEquals("at most 4 red dan", "胆码最多选择四个", Phone.lastToast());
		pick("red_gv", 3, 2);
		pick("redt_gv", 3, 4, 5, 6);
		pick("blue_gv", 0, 1);
		// The second blue dan is refused, so blue 1 is the only blue dan.
		assertEquals("one blue dan", "胆码最多选择1个", Phone.lastToast());
		pick("bluet_gv", 3, 4);
		assertEquals("C(4,3) x C(2,1)", "共8注", phone.text("totalnumber"));
		phone.click("buy").settle(300);
		// The dan-tuo bet replaces the earlier bets and drops back to 2 yuan a note: 8 x 2 = 16.
		assertEquals("a dan-tuo bet replaces the standard ones, at 2 yuan", "共8注  16元", phone.text("total"));
		phone.click("pay").settle(1000);
		// Both zones carry dan$tuo: the reds, then a hyphen, then the blues.
		assertEquals("[{\"GameType\":\"DT\",\"IsDan\":\"1\",\"AnteCode\":\"1 2$4 5 6 7-1$4 5\"}]", lastOrder().get("code_list"));
		assertEquals("2", lastOrder().get("game_type"));
	}

	@Test
	public void theDoubleColourBallCartTotals() throws Exception {
		toTheHall();
		LotteryJobsTest.pickSevenAndTwo(phone);
		phone.type("qishu", "0");
		// An issue count of 0 is corrected to 1 on the cart.
		assertEquals("no issues means one", "1", phone.text("qishu"));
		phone.type("beishu", "3");
		// 14 notes x a multiple of 3 = 42 notes, which is 84 yuan.
		assertEquals("共42注  84元", phone.text("total"));
		phone.type("qishu", "2");
		phone.click("zhuihao");
		phone.click("pay").settle(1000);
		Map<String, Object> order = lastOrder();
		// Two issues double the 84 yuan to 168.00, and the zhuihao toggle is stored as
		// stop_condition 1.
		assertEquals("168.00", order.get("money"));
		assertEquals("stop after a win", "1", order.get("stop_condition"));
		phone.back();
		phone.click("clear_btn");
		// Clearing empties the cart; paying with nothing selected only shows a toast.
		assertEquals("共0注  0元", phone.text("total"));
		phone.click("pay");
		assertEquals("请选择号码", Phone.lastToast());
	}
}
