/*
 * These tests drive the air and train ticket screens through Phone, starting from a home screen
 * that is already signed in. The helpers chain the navigation: flights() runs a search with the
 * screen's default cities and date, and orderForm() goes on from the first flight's full fare to
 * the order form. Screens hand the chosen flight, fare and passengers to each other through static
 * MyApplication fields, and the tests read those same fields to work out the expected texts and
 * totals. A payment goes through only after BackEnd.pays is set, so the order is saved only then.
 */
package com.zaldetec.very.wallet.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.FlightInfo;
import com.zaldetec.very.wallet.entity.FlightPrice;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The air and train ticket jobs from the home screen's shortcuts: search, list, detail, order, passengers, payment, trains. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketJobsTest {

	/**
	 * In passengerChecksAndFareTotals the form accepts ADULT_ID as an ID card number and counts
	 * CHILD_ID as a child, which gives 成人×1 and then 儿童×1. The number rejected there differs from
	 * ADULT_ID only in its last digit.
	 */
	private static final String ADULT_ID = "110101199003071233", CHILD_ID = "110101201806011234";
	private Phone phone;

	@Before
	public void home() throws Exception {
		phone = Phone.boot();
		phone.signIn("13800138000", "abc12345");
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/**
	 * The date is formatted the same way the screens show it. Calendar.add rolls over into the
	 * next month and year, so day(2) near a month's end still matches what 后天 sets.
	 */
	private static String day(int fromToday) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, fromToday);
		return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
	}

	/** Beijing to Shanghai today, from the home screen to the flight list. */
	private AirTicketListActivity flights() throws Exception {
		// Only the query is tapped, so the search uses whatever start city, end city and date the
		// form opens with; the settle gives the list time to load.
		phone.click("btn_main_ticket").settle(1000).click("btn_chaxun").settle(2000);
		return (AirTicketListActivity) phone.current();
	}

	/** From the first flight's fare rules (full fare) to the order form. */
	private AirBillDetailActivity orderForm() throws Exception {
		flights();
		// Picking a flight opens its fare rules, "change" switches to the full fare (priceList
		// index 1, as fareRulesLeadToTheOrderFormWithTheChosenFare checks), and "btn" books it.
		phone.pick("flight_listview", 0).settle(500).click("change").click("btn").settle(500);
		return (AirBillDetailActivity) phone.current();
	}

	private void addPassenger(String name, String idNumber) throws Exception {
		// The passenger type is left at its default, so the ID card number check applies.
		phone.click("person_add").settle(500).type("person_name", name).type("person_num", idNumber).click("btn_ok").settle(500);
	}

	@Test
	public void flightSearchTakesAirCitiesSwapAndDate() throws Exception {
		phone.click("btn_main_ticket").settle(1000);
		// Arrival row 0 is the same city as the current start, so the query is refused with a
		// toast and nothing is searched.
		phone.click("layout_intwo").settle(1000).pick("city_list", 0);
		phone.click("btn_chaxun");
		assertEquals("城市不能相同，请更换城市搜索", Phone.lastToast());
		phone.click("layout_intwo").settle(1000).pick("city_list", 2);
		assertEquals("广州", phone.text("end_city"));
		phone.click("image_change").settle(1000);
		assertEquals("广州", phone.text("start_city"));
		assertEquals("北京", phone.text("end_city"));
		// The calendar opens slowly, so the loop settles in 500 ms steps until calendar_scroll is
		// visible or 120 seconds have passed.
		phone.click("layout_two");
		// (slow under Robolectric: up to two minutes)
		for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end
				&& phone.current().findViewById(com.zaldetec.very.wallet.R.id.calendar_scroll).getVisibility() != View.VISIBLE;) {
			phone.settle(500);
		}
		phone.click("后天");
		assertEquals(day(2), phone.text("date_text"));

		phone.click("btn_chaxun").settle(2000);
		AirTicketListActivity list = (AirTicketListActivity) phone.current();
		// After the swap the list holds the airport codes of the swapped cities (start 广州, end 北京)
		// and the date picked in the calendar.
		assertEquals("CAN", list.startCode);
		assertEquals("BJS", list.endCode);
		assertEquals(day(2), list.flyDate);
		assertEquals("1", MyApplication.flightArriveCityId);
		assertTrue(list.flightList.size() > 0);
	}

	@Test
	public void flightListMovesDaysSortsBothWaysAndFilters() throws Exception {
		AirTicketListActivity list = flights();
		int count = list.flightList.size();
		// The list starts on today, so stepping back a day is refused.
		phone.click("lefttime");
		assertEquals("超过时间范围", Phone.lastToast());
		// The next day reloads the list in place with the same number of flights.
		phone.click("righttime").settle(1000);
		assertEquals(day(1), list.flyDate);
		assertEquals(count, list.flightList.size());

		// Each tap on a sort button flips its direction. The first tap on "one" sorts by price
		// ascending, and the first tap on "two" sorts by time descending.
		phone.click("one");
		assertOrder(list.flightList, true, true);
		phone.click("one");
		assertOrder(list.flightList, true, false);
		phone.click("two");
		assertOrder(list.flightList, false, false);
		assertTrue("the latest, 17:50, lands 2 h 15 min later: " + phone.screen(), phone.shows("#start_time \"17:50\"") && phone.shows("#end_time \"20:05\""));
		phone.click("two");
		assertOrder(list.flightList, false, true);

		// Filter rows onelist 4 and twolist 1 keep only flights whose number starts with MU, so
		// the list shrinks but stays non-empty.
		phone.click("three").settle(500).pick("onelist", 4).pick("twolist", 1).click("btn_ok").settle(1000);
		assertTrue(list.flightList.size() > 0 && list.flightList.size() < count);
		for (Object flight : list.flightList) {
			assertTrue(((FlightInfo) flight).flight.startsWith("MU"));
		}
		// the filter holds while another screen is open: a flight's detail, back, then the next day
		phone.pick("flight_listview", 0).settle(500).back();
		// The filter survives both the trip to a flight's detail and back, and the reload for the
		// next day.
		phone.click("righttime").settle(1000);
		assertTrue(list.flightList.size() > 0);
		for (Object flight : list.flightList) {
			assertTrue(((FlightInfo) flight).flight.startsWith("MU"));
		}
		// onelist row 3 filters by cabin. Only each flight's first listed price is checked to be
		// 商务舱.
		phone.click("three").settle(500).pick("onelist", 3).pick("twolist", 1).click("btn_ok").settle(1000);
		for (Object flight : list.flightList) {
			assertEquals("商务舱", ((FlightPrice) ((FlightInfo) flight).priceList.get(0)).flight_class);
		}
	}

	/**
	 * Each adjacent pair is compared, so an empty or one-element list passes, and equal neighbours
	 * pass in either direction. Times are compared as the text after "T" in take_off_time, which
	 * orders correctly only for zero-padded times such as 09:05 against 17:50.
	 */
	private static void assertOrder(List<?> flights, boolean byPrice, boolean ascending) {
		for (int i = 1; i < flights.size(); i++) {
			FlightInfo a = (FlightInfo) flights.get(i - 1), b = (FlightInfo) flights.get(i);
			int compare = byPrice ? Integer.compare(Integer.parseInt(a.price), Integer.parseInt(b.price))
					: a.take_off_time.split("T")[1].compareTo(b.take_off_time.split("T")[1]);
			assertTrue((byPrice ? "price " : "time ") + (ascending ? "up" : "down") + " at " + i, ascending ? compare <= 0 : compare >= 0);
		}
	}

	@Test
	public void fareRulesLeadToTheOrderFormWithTheChosenFare() throws Exception {
		flights();
		phone.pick("flight_listview", 0).settle(500);
		// MyApplication.flightInfo is set by picking the flight, and the detail title joins its
		// airline and flight number.
		FlightInfo flight = MyApplication.flightInfo;
		assertEquals(flight.airline + flight.flight, phone.text("tv_title"));
		// priceList index 1 is the fare whose refund note "change" shows and which "btn" then
		// books.
		FlightPrice full = (FlightPrice) flight.priceList.get(1);
		phone.click("change");
		assertEquals(full.refnote, phone.text("content"));
		phone.click("btn").settle(500);
		assertEquals(AirBillDetailActivity.class, phone.current().getClass());
		assertEquals(full, MyApplication.flightPrice);
		assertEquals("¥00", phone.text("price"));
	}

	@Test
	public void passengerChecksAndFareTotals() throws Exception {
		AirBillDetailActivity bill = orderForm();
		FlightPrice fare = MyApplication.flightPrice;
		// The adult total is the fare price plus the flight's adult tax plus the fare's adult oil
		// fee. For example, 1000 + 50 + 0 gives ¥1050 per adult; the child total is built the same
		// way from the child fields.
		int adult = Integer.parseInt(fare.price) + Integer.parseInt(MyApplication.flightInfo.adult_tax) + Integer.parseInt(fare.adult_oil_fee);
		int child = Integer.parseInt(fare.child_price) + Integer.parseInt(fare.child_tax) + Integer.parseInt(fare.child_oil_fee);

		phone.click("person_add").settle(500).click("btn_ok");
		assertEquals("请填写姓名", Phone.lastToast());
		phone.type("person_name", "张三").type("person_num", "110101199003071234").click("btn_ok");
		assertEquals("证件号格式不正确", Phone.lastToast());
		// a type tapped but not confirmed (back) changes nothing: still the ID card's check, no birthday
		phone.click("person_type").click("b").back().click("btn_ok");
		assertEquals("证件号格式不正确", Phone.lastToast());
		phone.click("person_type").click("b").click("btn_ok");
		assertEquals("护照", phone.text("person_type"));
		phone.type("person_num", "E12345678").click("btn_ok");
		assertEquals("请选择生日", Phone.lastToast());
		// A passport needs a birthday, and these three picker rows set it before the passenger can
		// be saved.
		phone.click("birtext").pick("onelist", 10).pick("twolist", 4).pick("threelist", 0).click("btnarea_ok");
		phone.click("btn_ok").settle(500);
		assertEquals("成人×1", phone.text("person_text"));
		assertEquals("¥" + adult, phone.text("price"));

		addPassenger("张小明", CHILD_ID);
		assertEquals("成人×1  儿童×1", phone.text("person_text"));
		assertEquals("¥" + (adult + child), phone.text("price"));
		// Tapping the total opens the price breakdown, where itemp4 shows the child fare and the
		// child count.
		phone.click("total");
		assertEquals(View.VISIBLE, bill.detailLayout.getVisibility());
		assertEquals("¥" + fare.child_price + "×1人", phone.text("itemp4"));

		// A single delete leaves only the adult, and MyApplication.passengerList shrinks to match.
		phone.click("delete");
		assertEquals("成人×1", phone.text("person_text"));
		assertEquals("¥" + adult, phone.text("price"));
		assertEquals(1, MyApplication.passengerList.size());

		phone.click("btn_pay");
		assertEquals("请填写联系人", Phone.lastToast());
		// The contact is now filled in, so the 7-digit number fails the phone check instead.
		phone.type("person_contact", "张三").type("person_tel", "1391234").click("btn_pay");
		assertEquals("电话号码格式不正确", Phone.lastToast());
	}

	@Test
	public void paymentSavesTheOrderOnlyWhenPaid() throws Exception {
		orderForm();
		addPassenger("张三", ADULT_ID);
		addPassenger("张小明", CHILD_ID);
		// The total is read from the form before it is left, so it can be compared with the pay
		// screen and the saved order.
		int total = ((AirBillDetailActivity) phone.current()).totalPrice;
		phone.type("person_contact", "张三").type("person_tel", "13912345678").click("btn_pay").settle(1000);
		AirBillPayActivity pay = (AirBillPayActivity) phone.current();
		assertEquals("¥" + total, phone.text("fly_totalprice"));

		// The card fields are complete but no bank is chosen, which blocks the payment.
		phone.type("cardnum", "6225880112345678").type("cardyear", "2812").type("cardcheck", "123").click("btn_ok");
		assertEquals("请选择银行", Phone.lastToast());
		// onelist row 1 sets the bank to 工商银行 and the card type to "2".
		phone.click("cardbanklayout").settle(500).pick("onelist", 1);
		assertEquals("工商银行", phone.text("cardbank"));
		assertEquals("2", pay.creditCardType);

		BackEnd.User user = phone.backEnd.usersByTelephone.get("13800138000");
		phone.click("btn_ok").settle(1000);
		// showedToast matches any toast shown, not only the most recent one.
		assertTrue(org.robolectric.shadows.ShadowToast.showedToast("支付未完成"));
		assertEquals(AirBillPayActivity.class, phone.current().getClass());
		assertTrue(user.orders.isEmpty());

		// From here on the back end takes the payment, so the order is saved and the success
		// screen opens.
		phone.backEnd.pays = true;
		phone.click("btn_ok").settle(1000);
		assertEquals(AirOrderSuccessActivity.class, phone.current().getClass());
		Map<String, Object> order = user.orders.get(0);
		// The order stores the integer total with ".00" appended, and the passengers joined by
		// commas in the order they were added.
		assertEquals(total + ".00", order.get("amount"));
		assertEquals("张三,张小明", order.get("passengers"));
		assertNotEquals(null, order.get("order_sn"));
		phone.click("detail").settle(1000);
		// "detail" opens the bill list, which must show this order as 机票预订 with the same amount.
		assertTrue("the order in 账单 " + phone.screen(), phone.shows("#item_trade_name \"机票预订\"") && phone.shows("#item_moneys \"" + total + ".00\""));
	}

	@Test
	public void trainTicketsOpenTheirWebPage() throws Exception {
		phone.click("btn_main_huoche").settle(1000);
		assertEquals(TrainActivity.class, phone.current().getClass());
		WebView web = (WebView) phone.find("webview");
		// The train page loads a fixed remote URL, and browse("webview") lets it finish loading so
		// the loading dialog can close.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://m.tieyou.com/jy/index.php"));
		phone.browse("webview");
		assertTrue("the page is in: the loading dialog closes", !((TrainActivity) phone.current()).loadingDialog.isShowing());
	}
}
