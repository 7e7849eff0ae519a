/*
 * Exercises the merchant tab against the back end's per-city shop cards. It checks the city picked
 * by hand or by location, paging the all-cards list, claiming cards and deleting them one by one
 * or several at once, and the zone, category and discount filters. The list helpers count rows
 * from 1, because the adapter's first and last items are not cards. The location each run reports
 * comes from the "amap.fix" system property. `restartIn` sets that property for a fresh phone, and
 * the `@Before`/`@After` pair restores its previous value so that later tests see it unchanged.
 */
package com.zaldetec.very.wallet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/** The merchant tab (商家): the shop cities, the member card lists, their filters, claiming and deleting cards. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MerchantTest {

	private Phone phone;
	private BackEnd.User me;
	/**
	 * The property's value before the test; null means it was unset and must be cleared again
	 * afterwards.
	 */
	private String fix;

	@Before
	public void boot() throws Exception {
		fix = System.getProperty("amap.fix");
		phone = Phone.boot();
		me = phone.backEnd.addUser("13800138000", "abc12345");
	}

	@After
	public void shutdown() {
		phone.shutdown();
		// Clearing rather than setting to null matters, because `System.setProperty` rejects a
		// null value.
		if (fix == null) {
			System.clearProperty("amap.fix");
		} else {
			System.setProperty("amap.fix", fix);
		}
	}

	/**
	 * Tab two is the merchant tab. The first open also loads the shop-city table, hence the long
	 * settle.
	 */
	private void openMerchants() throws Exception {
		phone.signIn(me.telephone, "abc12345");
		phone.click("tab_two").settle(1500);
	}

	/** The cards a list shows, by name. */
	private List<String> cards(String listId) {
		ListView list = (ListView) phone.find(listId);
		List<String> names = new ArrayList<String>();
		// Skips adapter item 0 and the last item, which are not cards. A count of 12 yields 10
		// names.
		for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
			names.add(((ShopCardInfo) list.getAdapter().getItem(i)).card_name);
		}
		return names;
	}

	/** Taps a view in a row of a list, as a person does once the row is on screen. */
	private void tapInRow(String listId, int row, int viewId) throws Exception {
		ListView list = (ListView) phone.find(listId);
		// `setSelection` scrolls the row into view. `getChildAt` indexes only the visible
		// children, so the row's position is offset by `getFirstVisiblePosition`: row 15 with row
		// 12 first visible is child 3.
		list.setSelection(row);
		phone.settle(100);
		list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(viewId).performClick();
		phone.settle(300);
	}

	/** Claims the first card of the all-cards list that still has its 领取 button (not claimed, not all given out); returns its name. */
	private String claim() throws Exception {
		ListView list = (ListView) phone.find("all_card_lv");
		int row = 1;
		// A card can be claimed only when `is_get` and `is_over` are both "0". The search has no
		// upper bound, so the loaded rows must hold such a card.
		while (!"0".equals(card(list, row).is_get) || !"0".equals(card(list, row).is_over)) {
			row++;
		}
		String name = card(list, row).card_name;
		tapInRow("all_card_lv", row, R.id.shop_state_tv);
		assertTrue(phone.screen(), phone.shows("确定要领取该商家优惠卡？"));
		phone.click("确定").settle(1500);
		assertEquals("领取成功", Phone.lastToast());
		return name;
	}

	private static ShopCardInfo card(ListView list, int row) {
		return (ShopCardInfo) list.getAdapter().getItem(row);
	}

	@Test
	public void cardsOfTheCityAreClaimedAndDeletedOneOrSeveral() throws Exception {
		openMerchants();
		// first run: the shop cities go into the local table, then Shanghai's cards come
		assertTrue(PennyPrefs.getBoolean(phone.current(), "isShopCityLoadSuccess", false));
		assertEquals("上海", phone.text("tv_city"));
		assertEquals(10, cards("all_card_lv").size());
		ListView all = (ListView) phone.find("all_card_lv");
		// The last adapter item is the load-more row: clicking its view asks for the next page,
		// and 10 cards become 20.
		all.getAdapter().getView(all.getAdapter().getCount() - 1, null, all).performClick();
		phone.settle(1500);
		assertEquals(20, cards("all_card_lv").size());

		String first = claim();
		claim();
		claim();
		phone.click("my_card").settle(500);
		assertEquals(3, cards("my_card_lv").size());
		assertEquals(first, cards("my_card_lv").get(0));
		// The claimed cards' rows carry no "领取" button text, so the quoted word appears nowhere on
		// screen.
		assertFalse(phone.screen(), phone.screen().contains("\"领取\"")); // held cards have nothing to claim

		// long press: delete one
		phone.longPick("my_card_lv", 1);
		assertTrue(phone.screen(), phone.shows(first));
		phone.click("确认删除").settle(1500);
		assertEquals("删除成功", Phone.lastToast());
		phone.click("my_card").settle(500);
		assertEquals(2, cards("my_card_lv").size());

		// edit mode: mark both, delete them at once
		phone.click("编辑");
		assertEquals("取消", phone.text("btn_edit"));
		// In edit mode each pick marks a row, and the button's label switches from 取消 to 删除 once
		// something is marked.
		phone.pick("my_card_lv", 1).pick("my_card_lv", 2);
		assertEquals("删除", phone.text("btn_edit"));
		phone.click("删除").settle(1500);
		// both went: the reloaded list is empty (its last word: 没有更多记录)
		assertEquals("没有更多记录", Phone.lastToast());
		assertTrue(phone.screen(), phone.shows("您还没有领取会员卡"));
		assertEquals(View.GONE, phone.current().findViewById(R.id.my_card_lv).getVisibility());
	}

	/** Starts the app again (still signed in) with the phone in this city, and opens the merchant tab. */
	private void restartIn(String fix) throws Exception {
		phone.shutdown();
		// The value reads "latitude,longitude,city,district", and the city part is what the tab
		// compares with the last city used.
		System.setProperty("amap.fix", fix);
		phone = Phone.boot();
		// The freshly booted back end starts without users, so the same account is added again for
		// the signed-in session to stay valid.
		phone.backEnd.addUser(me.telephone, "abc12345");
		phone.launch().settle(3000);
		phone.click("tab_two").settle(1500);
	}

	@Test
	public void anotherLocatedCityIsOfferedAndTheLastCityKeptOnCancel() throws Exception {
		openMerchants();
		assertEquals("上海", phone.text("tv_city"));
		// the city list (from the local shopcity table): 杭州 picked
		phone.click("city_select_ll").settle(1000);
		ListView cities = (ListView) phone.find("city_list");
		int row = 0;
		// Finds the row by city name, because the position of a city in the table is not fixed.
		while (!"杭州".equals(((com.zaldetec.very.wallet.entity.CityModel) cities.getAdapter().getItem(row)).getCityName())) {
			row++;
		}
		phone.pick("city_list", row).settle(1500);
		assertEquals("杭州", phone.text("tv_city"));
		assertTrue(cards("all_card_lv").get(0).contains("西湖"));
		restartIn("39.9042,116.4074,北京市,朝阳区");
		// The located city differs from the last one chosen (杭州), so the app asks whether to
		// switch.
		assertTrue(phone.screen(), phone.shows("是否定位到当前城市？"));
		phone.click("确定").settle(1500);
		assertEquals("北京市", phone.text("tv_city"));
		assertTrue(cards("all_card_lv").toString(), cards("all_card_lv").get(0).matches(".*(三里屯|中关村).*"));
		// the located city is now the last one: no question next time
		restartIn("39.9042,116.4074,北京市,朝阳区");
		assertFalse(phone.screen(), phone.shows("是否定位到当前城市？"));
		assertEquals("北京市", phone.text("tv_city"));
		// in another city, 取消 keeps the last city
		restartIn("23.1291,113.2644,广州市,天河区");
		assertTrue(phone.screen(), phone.shows("是否定位到当前城市？"));
		phone.click("取消").settle(1500);
		assertEquals("北京市", phone.text("tv_city"));
		assertTrue(cards("all_card_lv").get(0).matches(".*(三里屯|中关村).*"));
	}

	/**
	 * Opens the filter's popup and picks a row of its shared `sort_list`. The settle lets the
	 * reloaded cards arrive.
	 */
	private void filter(String layoutId, int row) throws Exception {
		phone.click(layoutId);
		phone.pick("sort_list", row).settle(1500);
	}

	@Test
	public void theZoneCategoryAndDiscountFiltersNarrowAndSortTheCards() throws Exception {
		openMerchants();
		// the request's fields show in what the back end answers: area_zone_id and shop_category_id narrow the list
		// (a "-1" or "0" sent for 全城 / 全部分类 would match no card), discount_order sorts it.
		// zones: 全城 first, then the city's zones; a zone narrows the list, 全城 (-1) is no filter
		filter("business_ll", 2);
		assertEquals("徐家汇", phone.text("business"));
		List<String> inZone = cards("all_card_lv");
		assertEquals(7, inZone.size());
		for (String name : inZone) {
			assertTrue(name, name.contains("徐家汇"));
		}
		// category: the row is the category id (1 餐饮 .. 7 家装), together with the zone
		filter("classify_ll", 7);
		assertEquals("家装", phone.text("classify"));
		assertEquals("[居然之家徐家汇会员卡]", cards("all_card_lv").toString());
		filter("classify_ll", 1);
		assertEquals("[小南国徐家汇会员卡]", cards("all_card_lv").toString());
		// Zone row 0 (全城) removes the zone filter, while the category from row 1 still applies, so
		// only that chain's three cards remain.
		filter("business_ll", 0);
		assertEquals(3, cards("all_card_lv").size());
		for (String name : cards("all_card_lv")) {
			assertTrue(name, name.startsWith("小南国"));
		}
		// discount: 折扣最高 (the smallest figure first, asc) is the default; 折扣最低 sorts desc
		filter("classify_ll", 0);
		assertEquals(10, cards("all_card_lv").size());
		// Taken under the default ascending order, so that reversing to descending must give a
		// larger first value.
		double firstAsc = discount(0);
		filter("discount_ll", 1);
		assertEquals("折扣最低", phone.text("discount"));
		assertTrue(discount(0) > firstAsc);
		assertTrue(discount(0) >= discount(9));
		filter("discount_ll", 0);
		assertEquals(firstAsc, discount(0), 0.001);
		assertEquals(View.VISIBLE, phone.find("all_card_lv").getVisibility());
	}

	private double discount(int index) {
		ListView list = (ListView) phone.find("all_card_lv");
		// Offset by one for the non-card first item, so that index 0 is the first card.
		return Double.parseDouble(((ShopCardInfo) list.getAdapter().getItem(index + 1)).discount);
	}
}
