/*
 * Starts each test signed in on the hotel search form, reached from the home screen's shortcut.
 * The tests drive the form, HotelListActivity, HotelDetailActivity and HotelBillActivity through
 * Phone. They check what the screens show and also what they send: the list's launch intent, its
 * hotelItems, and the orders recorded on the backEnd user. home() boots a fresh Phone before each
 * test and shutdown() ends it after. pickDay, search and loadMore wrap the steps that need waiting
 * or a set sequence of taps.
 */
package com.zaldetec.very.wallet.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.entity.HotelInfo;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.standin.PhoneBook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The hotel jobs from the home screen's shortcut: search form, list, detail, booking. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotelJobsTest {

	private Phone phone;

	@Before
	public void home() throws Exception {
		phone = Phone.boot();
		phone.signIn("13800138000", "abc12345");
		// The form opens on the located city, 上海市, which the first test checks.
		phone.click("btn_main_hotal").settle(1000);
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/** The calendar builds its months on a worker thread; this waits for them and taps the day. */
	private void pickDay(String label) throws Exception {
		// (slow under Robolectric: up to two minutes)
		for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end
				&& phone.current().findViewById(com.zaldetec.very.wallet.R.id.calendar_scroll).getVisibility() != View.VISIBLE;) {
			// Polls in 500 steps until calendar_scroll is visible or 120 seconds pass. After a
			// timeout it still clicks, so a late grid shows up as a failed assertion later.
			phone.settle(500);
		}
		View sv = phone.current().findViewById(com.zaldetec.very.wallet.R.id.calendar_scroll);
		phone.click(label);
	}

	/**
	 * Formats as yyyyMMdd, so substring(6) keeps just the two-digit day shown in end_day, e.g.
	 * '05'.
	 */
	private static String day(int fromToday) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, fromToday);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	private HotelListActivity search() throws Exception {
		// The cast requires that the submitted form opened HotelListActivity.
		phone.click("btn_ok").settle(2000);
		return (HotelListActivity) phone.current();
	}

	private static List<Integer> prices(HotelListActivity list) {
		List<Integer> prices = new ArrayList<Integer>();
		for (HotelInfo hotel : list.hotelItems) {
			// Prices arrive as strings; they are parsed as floats and truncated, so 299.5 becomes
			// 299.
			prices.add((int) Float.parseFloat(hotel.getHotelPrice()));
		}
		return prices;
	}

	@Test
	public void searchFormSendsLocatedCityDatesKeywordAndStars() throws Exception {
		assertEquals("上海市", phone.text("btn_right"));
		phone.click("start_layout");
		// Moving check-in to the day after tomorrow pulls the end day along to one night later,
		// day(3).
		pickDay("后天");
		assertEquals(day(3).substring(6), phone.text("end_day"));
		// A second night, which the search sends as stay_day 2.
		phone.click("date_plus");
		phone.click("hotel_keyword").settle(1000);
		phone.type("auto", "如家").click("btn_ok");
		assertEquals("如家", phone.text("keyword_text"));
		phone.click("hotel_star").click("fourStar").click("btnstar_ok");
		// With no price picked the range shows ¥0-不限, followed by the star level.
		assertEquals("¥0-不限/四星级", phone.text("star_text"));

		HotelListActivity list = search();
		Intent sent = list.getIntent();
		// city_id '2' is the located city's id; the rating is the chosen star count.
		assertEquals("2", sent.getStringExtra("city_id"));
		assertEquals(day(2), sent.getStringExtra("start_date"));
		assertEquals("2", sent.getStringExtra("stay_day"));
		assertEquals("4", sent.getStringExtra("rating"));
		assertFalse(list.hotelItems.isEmpty());
		for (HotelInfo hotel : list.hotelItems) {
			assertTrue(hotel.getHotelName().startsWith("如家"));
			assertEquals(4, hotel.getHotelStar());
		}
	}

	@Test
	public void stayLengthKeepsAtLeastOneNight() throws Exception {
		// today to tomorrow: one night less is refused
		phone.click("date_reduce");
		// The stay is already one night, today to tomorrow, so reducing is refused and end_day
		// keeps tomorrow.
		assertEquals("离开日期不能小于入住日期", Phone.lastToast());
		assertEquals(day(1).substring(6), phone.text("end_day"));
		// a check-out on the check-in day is refused on the calendar too
		phone.click("end_layout");
		pickDay("今天");
		assertEquals("离开日期不能小于入住日期", Phone.lastToast());
		assertEquals(day(1).substring(6), phone.text("end_day"));
		// two more nights make three
		phone.click("date_plus").click("date_plus");
		assertEquals(day(3).substring(6), phone.text("end_day"));
		HotelListActivity list = search();
		// Check-in is still today, and the stay is three nights.
		assertEquals(day(0), list.getIntent().getStringExtra("start_date"));
		assertEquals("3", list.getIntent().getStringExtra("stay_day"));
	}

	@Test
	public void hotelListPagesSortsAndFilters() throws Exception {
		HotelListActivity list = search();
		// The title shows the city and a total of 23; each page holds 10, so one more load makes
		// 20.
		assertEquals("上海市(23)", list.getTitleTextView().getText().toString());
		assertEquals(10, list.hotelItems.size());
		loadMore(list);
		assertEquals(20, list.hotelItems.size());

		// a new sort starts again at page 1, and the next page after it is page 2
		phone.click("four").click("c").settle(1000);
		// 'four' then 'c' re-sorts the list; the check below expects prices in descending order
		// and only the first 10 rows.
		List<Integer> prices = prices(list);
		assertEquals(10, prices.size());
		for (int i = 1; i < prices.size(); i++) {
			assertTrue(prices.get(i - 1) >= prices.get(i));
		}
		loadMore(list);
		assertEquals(20, list.hotelItems.size());
		// Twenty distinct names show that the second load fetched page 2 of the new sort, not page
		// 1 again.
		assertEquals(20, new java.util.HashSet<Object>(names(list)).size());

		// the star popup's OK without a star keeps every star; five stars only
		phone.click("three").click("btnstar_ok").settle(1000);
		// OK without a star keeps every star, so the total is still 23.
		assertEquals("上海市(23)", list.getTitleTextView().getText().toString());
		phone.click("three").click("fiveStar").click("btnstar_ok").settle(1000);
		for (HotelInfo hotel : list.hotelItems) {
			assertEquals(5, hotel.getHotelStar());
		}
		int fiveStars = list.hotelItems.size();

		// a brand from the side menu narrows it down
		phone.click("one").pick("slidelv", 1).click("btn_slide").settle(1000);
		// The side menu opened by 'one' picks brand row 1 and btn_slide applies it. Every
		// remaining hotel is 汉庭, and there are fewer than before.
		assertTrue(list.hotelItems.size() < fiveStars);
		for (HotelInfo hotel : list.hotelItems) {
			assertTrue(hotel.getHotelName().startsWith("汉庭"));
		}

		// the area popup: a zone with no five-star hotel of the brand; the loading dialog closes
		phone.click("two").settle(500).pick("twolist", 0).click("btnarea_ok").settle(1000);
		// Zone 0 is applied first, then zone 2, for which the combined filters find nothing.
		phone.click("two").settle(500).pick("twolist", 2).click("btnarea_ok").settle(1000);
		// Even with an empty result the list must dismiss its loading dialog.
		assertFalse(list.loadingDialog.isShowing());
	}

	private void loadMore(HotelListActivity list) throws Exception {
		// scrolled to the end, the list's last row is its "加载更多" footer
		ListView view = (ListView) phone.find("hotel_listview");
		// The adapter count includes the footer, so the last position is the footer. getView
		// builds a fresh footer view so its text can be read and its click performed.
		int last = view.getAdapter().getCount() - 1;
		view.setSelection(last);
		View footer = view.getAdapter().getView(last, null, view);
		assertEquals("加载更多", ((TextView) footer).getText().toString());
		footer.performClick();
		phone.settle(1000);
	}

	private static List<String> names(HotelListActivity list) {
		List<String> names = new ArrayList<String>();
		for (HotelInfo hotel : list.hotelItems) {
			names.add(hotel.getHotelName());
		}
		return names;
	}

	@Test
	public void hotelDetailShowsRoomsAndRates() throws Exception {
		HotelListActivity list = search();
		String name = list.hotelItems.get(0).getHotelName();
		// Row 1 opens the first hotel, hotelItems.get(0), so the list has one row ahead of the
		// hotels.
		phone.pick("hotel_listview", 1).settle(1000);
		HotelDetailActivity detail = (HotelDetailActivity) phone.current();
		assertEquals(name, detail.getTitleTextView().getText().toString());
		// Every hotel offers three rooms, and the default stay is one night.
		assertEquals(3, detail.rooms.size());
		assertEquals("共1晚", phone.text("daynum"));
		// Row 2 is 豪华套房, and its price shows as ¥ with two decimals followed by 元.
		phone.pick("roomlist", 2);
		assertTrue(phone.shows("豪华套房"));
		assertTrue(phone.text("roomprice").matches("¥\\d+\\.\\d\\d元"));
		phone.click("btn_yes").settle(1000);
		HotelBillActivity bill = (HotelBillActivity) phone.current();
		assertEquals("豪华套房", bill.roomName);
	}

	@Test
	public void bookingTakesGuestsContactAndSendsTheOrder() throws Exception {
		search();
		phone.pick("hotel_listview", 1).settle(1000).pick("roomlist", 0).click("btn_yes").settle(1000);
		HotelBillActivity bill = (HotelBillActivity) phone.current();
		float night = Float.parseFloat(bill.roomPrice);
		// With one room for one night, amountBeforeTax is the nightly price to two decimals.
		assertEquals(String.format("%.2f", night), bill.amountBeforeTax);

		// two guests a room at most
		phone.click("icon_add").click("icon_add");
		// A third guest in a single room is refused.
		assertEquals("超过房间限制", Phone.lastToast());
		phone.click("roomadd").settle(1000);
		// A second room doubles the amount.
		assertEquals(String.format("%.2f", night * 2), bill.amountBeforeTax);
		phone.type("person_one", "张三").type("persontext", "李四").type("person_contact", "张三");

		// the phone number from the phone book
		phone.click("get_tel");
		// The contact is added after the get_tel click and before the pick is answered. Its number
		// reaches person_tel without the +86, spaces and dashes: +86 139-1111-2222 becomes
		// 13911112222.
		long contact = phone.phoneBook.add("张三", "+86 139-1111-2222");
		// The contact pick is answered with RESULT_OK and the new contact's uri.
		phone.answer(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), android.app.Activity.RESULT_OK,
				new Intent().setData(PhoneBook.contactUri(contact)));
		assertEquals("13911112222", phone.text("person_tel"));

		phone.click("btn_ok").settle(1000);
		assertEquals(HotelOrderSucActivity.class, phone.current().getClass());
		BackEnd.User user = phone.backEnd.usersByTelephone.get("13800138000");
		Map<String, Object> order = user.orders.get(user.orders.size() - 1);
		// The order on the backEnd user lists the guests comma-joined in the order typed, with the
		// amount for two rooms.
		assertEquals("张三,李四", order.get("guests"));
		assertEquals(String.format("%.2f", night * 2), order.get("amount"));
		phone.click("detail").settle(1000);
		// The bill list must show the booking as 酒店预订 with that amount; screen() in the message
		// shows what was on screen if it fails.
		assertTrue("查看订单详情: the booking in 账单 " + phone.screen(), phone.shows("#item_trade_name \"酒店预订\"")
				&& phone.shows("#item_moneys \"" + String.format("%.2f", night * 2) + "\""));
	}
}
