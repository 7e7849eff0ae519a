/*
 * Drives the group-buying deal list through a Phone object that boots the app, signs in and taps
 * the home screen's shortcut before every test, then checks the list activity's own fields against
 * what the deal replies produced. Each step acts only through view ids and list positions, and
 * settle waits so the paused looper runs the queued replies before any assertion reads the result.
 * The list and deals helpers cast whatever activity is on top, so they may be called only while
 * the deal list is the current screen.
 */
package com.zaldetec.very.wallet.tuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zaldetec.very.wallet.entity.TuanInfo;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Group buying from the home screen's 团购 shortcut: the deal list with its filters and pages, keyword search, a deal's page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TuanTest {

	/**
	 * Made fresh in boot and shut down in shutdown, so no screen, preference or reply state
	 * carries over from one test to the next.
	 */
	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		phone.signIn("13800138000", "abc12345");
		// After the settle the deal list is on top and its first page is loaded, which every test
		// takes as its starting point.
		phone.click("btn_main_coupon").settle(2000);
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	private TuanListActivity list() {
		// The cast fails with a ClassCastException if another screen, such as the search or pay
		// page, is on top, so call this only after returning to the list.
		return (TuanListActivity) phone.current();
	}

	@SuppressWarnings("unchecked")
	private List<TuanInfo> deals() {
		return list().tuanList;
	}

	/** A swipe up to the end of the list, as a person does for more. */
	private void swipeToTheEnd() throws Exception {
		// The coordinates are x,y pairs: x stays at 100 while y falls from 300 to 20, a finger
		// moving up the screen, which scrolls to the last row and makes the list ask for its next
		// page.
		phone.drag("tuan_listview", 100, 300, 100, 280, 100, 240, 100, 200, 100, 160, 100, 120, 100, 80, 100, 40, 100, 20).settle(2000);
	}

	@Test
	public void dealsNearTheLocatedCityPageByPageAndInAPickedCity() throws Exception {
		assertEquals("上海", phone.text("tv_title"));
		// The first page holds 40 deals; after the swipe the list holds 60, so the next page is
		// appended to the deals already shown rather than replacing them.
		assertEquals(40, deals().size());
		assertTrue(deals().get(0).description.contains("上海"));
		swipeToTheEnd();
		assertEquals(60, deals().size());

		// Tapping the title opens the city chooser, and position 0 of its list is the city the
		// next assertions expect.
		phone.click("tv_title").settle(1000).pick("city_list", 0).settle(2000);
		assertTrue(phone.current() instanceof TuanListActivity);
		assertEquals("北京", phone.text("tv_title"));
		assertEquals(40, deals().size());
		for (TuanInfo deal : deals()) {
			assertTrue(deal.description, deal.description.contains("北京"));
		}
		// the area popup offers the new city's districts only
		phone.click("city").settle(1000);
		// screen() is passed as the failure message, so a failing check prints what the phone
		// showed.
		assertTrue(phone.screen(), phone.shows("海淀区") && !phone.shows("黄浦区"));
	}

	@Test
	public void eachFilterNarrowsTheDealsAndTheFiltersAddUp() throws Exception {
		// The category popup's right-hand list at position 1 narrows the 12 deals to titles
		// containing the buffet keyword.
		phone.click("food").settle(1000).pick("right_list", 1).settle(2000);
		assertEquals(12, deals().size());
		for (TuanInfo deal : deals()) {
			assertTrue(deal.title, deal.title.contains("自助餐"));
		}

		// sorting by price, highest first
		phone.click("paixu").settle(1000).pick("sort_list", 2).settle(2000);
		assertEquals(12, deals().size());
		// Compares each price with the one before it, so the order must be non-increasing from the
		// first row to the last.
		for (int i = 1; i < deals().size(); i++) {
			assertTrue(deals().get(i - 1).current_price >= deals().get(i).current_price);
		}

		// "附近": the radii of the list reply; 2000 m
		phone.click("city").settle(1000).pick("right_list", 2).settle(2000);
		// The distance filter keeps the category already chosen: fewer than 12 remain, and each is
		// both a buffet and within 2000 m.
		assertTrue(deals().size() > 0 && deals().size() < 12);
		for (TuanInfo deal : deals()) {
			assertTrue(deal.title, deal.title.contains("自助餐") && deal.distance <= 2000);
		}

		// a district's neighbourhood: 徐汇区 / 徐家汇
		phone.click("city").settle(1000).pick("left_list", 2).pick("right_list", 0).settle(2000);
		assertEquals(1, deals().size());
		assertTrue(deals().get(0).title, deals().get(0).title.startsWith("徐家汇自助餐") && deals().get(0).distance <= 2000);
	}

	@Test
	public void theNextPageKeepsTheCityAndTheKeywordAndAFreshSearchStartsAtPageOne() throws Exception {
		// btn_right opens the search screen, and the typed keyword is sent when btn_ok is tapped.
		phone.click("btn_right").type("keyword", "套餐").click("btn_ok").settle(2000);
		assertEquals(40, deals().size());
		swipeToTheEnd();
		assertEquals(60, deals().size());
		Set<String> titles = new HashSet<String>();
		for (TuanInfo deal : deals()) {
			assertTrue(deal.description, deal.description.contains("上海"));
			titles.add(deal.title);
		}
		// The 60 titles are all distinct, so the second page brings new deals instead of repeating
		// the first 40.
		assertEquals(60, titles.size());

		phone.click("btn_right").type("keyword", "火锅").click("btn_ok").settle(2000);
		assertEquals(12, deals().size());
		// A new keyword resets the page counter, so the 12 results come from page one rather than
		// continuing after the earlier 60.
		assertEquals(1, list().page);
	}

	@Test
	public void searchingByKeywordKeepsAHistoryToPickFromAndClear() throws Exception {
		phone.click("btn_right").type("keyword", "火锅").click("btn_ok").settle(2000);
		assertEquals(12, deals().size());
		for (TuanInfo deal : deals()) {
			assertTrue(deal.title, deal.title.contains("火锅"));
		}

		phone.click("btn_right").type("keyword", "四人套餐").click("btn_ok").settle(2000);
		assertEquals(30, deals().size());

		phone.click("btn_right");
		assertTrue(phone.current() instanceof SearchActivity);
		// The history holds the two keywords searched plus one closing row, which makes three
		// rows.
		assertEquals(3, ((SearchActivity) phone.current()).keywords.size());
		phone.pick("history_list", 0).settle(2000);
		assertEquals(12, deals().size());

		// Position 2 is that last row; picking it empties the history on screen and in
		// preferences.
		phone.click("btn_right").pick("history_list", 2);
		assertEquals(0, ((SearchActivity) phone.current()).keywords.size());
		// The default "x" makes the check distinguish a key stored as empty from a key that is
		// absent.
		assertEquals("", PennyPrefs.getString(phone.current(), "search_keywords", "x"));
	}

	@Test
	public void theHistoryKeepsKeywordsInOrderLeavesOutABlankOneAndABlankSearchShowsAllDeals() throws Exception {
		phone.click("btn_right").type("keyword", "火锅").click("btn_ok").settle(2000);
		phone.click("btn_right").type("keyword", " 西餐 ").click("btn_ok").settle(2000);
		// Keywords are trimmed before storage and joined with "&" in the order they were searched.
		assertEquals("火锅&西餐", PennyPrefs.getString(phone.current(), "search_keywords", ""));

		// A blank keyword leaves the stored history unchanged, yet still runs a search that
		// returns the full first page of 40 deals.
		phone.click("btn_right").type("keyword", "  ").click("btn_ok").settle(2000);
		assertEquals("火锅&西餐", PennyPrefs.getString(phone.current(), "search_keywords", ""));
		assertEquals(40, deals().size());

		phone.click("btn_right");
		List<?> rows = ((SearchActivity) phone.current()).keywords;
		assertEquals("火锅", rows.get(0));
		assertEquals("西餐", rows.get(1));
		// The clear-history row always comes after the stored keywords.
		assertEquals("清除历史记录", rows.get(2));
	}

	@Test
	public void aDealOpensItsPageInTheWebView() throws Exception {
		// The URL and title are read from the first deal before the tap, because the deal list
		// stops being the current screen once the deal opens.
		String url = deals().get(0).deal_h5_url, title = deals().get(0).title;
		// List row 1 opens deal 0, so list rows are offset by one from the positions in the deal
		// list.
		phone.pick("tuan_listview", 1).settle(1000);
		assertTrue(phone.current() instanceof TuanPayActivity);
		WebView web = (WebView) phone.find("webview");
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		phone.browse("webview");
		assertTrue(phone.screen(), phone.shows(title));
	}
}
