package com.zaldetec.very.wallet.veryshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.SlideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/** Merchant member cards from the 商家 tab (search, results, detail, city picker), the goods list, paying a shop. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VeryShopTest {

	private Phone phone;
	private BackEnd.User me;

	@Before
	public void boot() throws Exception {
		MyApplication.searchHistory.clear();
		phone = Phone.boot();
		me = phone.backEnd.addUser("13800138000", "abc12345");
		me.payPassword = "pay12345";
		me.balanceCents = 100000;
		phone.signIn("13800138000", "abc12345");
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/** From the 商家 tab, or from the results' keyword, a search for this keyword. */
	private ShopSearchResultActivity search(String keyword) throws Exception {
		if (phone.current() instanceof ShopSearchResultActivity) {
			phone.click("keyword");
		} else {
			phone.click("tab_two").settle(2000).click("btn_search");
		}
		phone.type("keyword_et", keyword).click("btn_search").settle(2000);
		return (ShopSearchResultActivity) phone.current();
	}

	@SuppressWarnings("unchecked")
	private static List<ShopCardInfo> cards(ShopSearchResultActivity results) {
		return results.vipCardList;
	}

	private void swipeToTheEnd(String list) throws Exception {
		phone.drag(list, 100, 300, 100, 280, 100, 240, 100, 200, 100, 160, 100, 120, 100, 80, 100, 40, 100, 20).settle(2000);
	}

	@Test
	public void searchesCardsFiltersThemPagesOnAndClaimsOne() throws Exception {
		ShopSearchResultActivity results = search("会员卡");
		assertEquals("会员卡", phone.text("keyword"));
		assertEquals(10, cards(results).size());
		swipeToTheEnd("all_card_lv");
		assertEquals(20, cards(results).size());

		phone.click("business_ll").settle(500).pick("sort_list", 2).settle(2000);
		assertEquals("徐家汇", phone.text("business"));
		assertEquals(7, cards(results).size());
		phone.click("classify_ll").settle(500).pick("sort_list", 4).settle(2000);
		assertEquals("丽人", phone.text("classify"));
		assertEquals(1, cards(results).size());
		assertEquals("美丽汇徐家汇会员卡", cards(results).get(0).card_name);

		phone.click("shop_state_tv").click("确定").settle(2000);
		assertEquals("领取成功", Phone.lastToast());
		assertEquals(1, cards(results).size());
		assertEquals("1", cards(results).get(0).is_get);
	}

	@Test
	public void theDiscountOrderSortsAndWholeCityAndAllCategoriesLiftTheirFilters() throws Exception {
		ShopSearchResultActivity results = search("");
		for (int i = 1; i < cards(results).size(); i++) {
			assertTrue(Double.parseDouble(cards(results).get(i - 1).discount) <= Double.parseDouble(cards(results).get(i).discount));
		}
		phone.click("discount_ll").settle(500).pick("sort_list", 1).settle(2000);
		assertEquals("折扣最低", phone.text("discount"));
		assertEquals("9.5", cards(results).get(0).discount);
		for (int i = 1; i < cards(results).size(); i++) {
			assertTrue(Double.parseDouble(cards(results).get(i - 1).discount) >= Double.parseDouble(cards(results).get(i).discount));
		}

		phone.click("business_ll").settle(500).pick("sort_list", 3).settle(2000);
		assertEquals(7, cards(results).size());
		for (ShopCardInfo card : cards(results)) {
			assertTrue(card.card_name, card.card_name.contains("陆家嘴"));
		}
		phone.click("classify_ll").settle(500).pick("sort_list", 1).settle(2000);
		assertEquals(1, cards(results).size());
		assertEquals("小南国陆家嘴会员卡", cards(results).get(0).card_name);
		phone.click("business_ll").settle(500).pick("sort_list", 0).settle(2000);
		assertEquals("全城", phone.text("business"));
		assertEquals(3, cards(results).size());
		phone.click("classify_ll").settle(500).pick("sort_list", 0).settle(2000);
		assertEquals(10, cards(results).size());
		assertEquals(1, results.currentPage);
	}

	@Test
	public void pagesEndWithoutLosingAPageAndAFilterStartsAgainAtPageOne() throws Exception {
		ShopSearchResultActivity results = search("会员卡");
		swipeToTheEnd("all_card_lv");
		swipeToTheEnd("all_card_lv");
		assertEquals(21, cards(results).size());
		assertEquals(3, results.currentPage);
		// past the last page: nothing more, and the page count stays where the cards end
		swipeToTheEnd("all_card_lv");
		assertEquals(21, cards(results).size());
		assertEquals(3, results.currentPage);

		phone.click("discount_ll").settle(500).pick("sort_list", 1).settle(2000);
		assertEquals(10, cards(results).size());
		assertEquals(1, results.currentPage);
	}

	@Test
	public void theHistoryKeepsKeywordsNewestFirstWithoutRepeatsOrBlanksAndClears() throws Exception {
		search("健身");
		assertEquals(3, cards((ShopSearchResultActivity) phone.current()).size());
		search("会员卡");
		search("健身");
		search("  ");
		assertEquals(2, MyApplication.searchHistory.size());
		assertEquals("健身", MyApplication.searchHistory.get(0));
		assertEquals("会员卡", MyApplication.searchHistory.get(1));

		phone.click("keyword");
		assertEquals(3, ((ListView) phone.find("history_list")).getCount());
		phone.pick("history_list", 1).settle(2000);
		assertEquals("会员卡", phone.text("keyword"));
		assertEquals("会员卡", MyApplication.searchHistory.get(0));

		phone.click("keyword").pick("history_list", 2);
		assertEquals(0, MyApplication.searchHistory.size());
		assertTrue(phone.shows("暂无搜索历史"));
	}

	@Test
	public void aCardsDetailClaimsSwitchesStoreShowsTheShopAndDeletes() throws Exception {
		search("小南国南京路");
		phone.pick("all_card_lv", 1).settle(2000);
		assertTrue(phone.current() instanceof ShopCardDetailActivity);
		assertEquals("小南国南京路会员卡", phone.text("tv_title"));
		// the validity, server time stamps in seconds, as dates
		assertEquals("2026.01.01-2026.12.31", phone.text("vip_valid_date"));
		assertEquals("6.5折", phone.text("vip_discount_num"));

		phone.click("btn_ok").settle(2000);
		assertEquals("领取成功", Phone.lastToast());
		assertEquals("删除", phone.text("btn_right"));
		assertEquals("No.1001", phone.text("shop_card_no"));

		phone.click("shop_change_rl").settle(2000);
		assertTrue(phone.current() instanceof ShopChangeActivity);
		ListView stores = (ListView) phone.find("shop_list");
		assertEquals(3, stores.getCount());
		stores.getChildAt(1).findViewById(R.id.address_rl).performClick();
		phone.settle(1000);
		assertTrue(phone.current() instanceof ShopCardDetailActivity);
		assertEquals("小南国(徐家汇店)", phone.text("shop_name_tv"));

		phone.click("vip_intro_rl").settle(500);
		assertTrue(phone.current() instanceof ShopIntroduceActivity);
		assertEquals("小南国(南京路店)", phone.text("tv_title"));
		assertTrue(phone.text("vip_card_detail").contains("6.5折"));
		phone.back();

		phone.click("btn_right").click("确定").settle(2000);
		assertEquals("删除成功", Phone.lastToast());
		ShopSearchResultActivity results = (ShopSearchResultActivity) phone.current();
		assertEquals("0", cards(results).get(0).is_get);
	}

	@Test
	public void theShopCityPickerListsLettersSearchesAndTakesTheLocatedCity() throws Exception {
		phone.click("tab_two").settle(2000).click("city_select_ll").settle(1000);
		ShopCityListActivity picker = (ShopCityListActivity) phone.current();
		assertEquals(10, ((ListView) phone.find("city_list")).getCount());
		assertEquals("上海市", phone.text("auto_poisition"));

		View letters = phone.find("cityLetterListView");
		float s = letters.getHeight() * 19.5f / 27;
		phone.drag("cityLetterListView", 10, s, 10, s);
		assertEquals("S", picker.overlayText.getText().toString());
		assertEquals(View.VISIBLE, picker.overlayText.getVisibility());

		// the search box finds cities by initials in the shopcity table; its drop-down is the phone's part
		phone.type("city_search", "gz").settle(500);
		AutoCompleteTextView box = (AutoCompleteTextView) phone.find("city_search");
		// 广州 stands in the table twice: among the hot cities and under G
		assertEquals(2, box.getAdapter().getCount());
		box.showDropDown();
		ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(box, "mPopup")).getListView();
		phone.settle(100);
		suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
		phone.settle(2000);
		assertTrue(phone.current() instanceof MainActivity);
		assertEquals("广州", phone.text("tv_city"));
		assertEquals("440100", PennyPrefs.getString(phone.current(), "LastShopCityID", ""));

		phone.click("city_select_ll").settle(1000).click("layout_poi").settle(2000);
		assertEquals("上海市", phone.text("tv_city"));
		assertEquals("310100", PennyPrefs.getString(phone.current(), "LastShopCityID", ""));
	}

	private static String title(ListView list, int row) {
		return ((TextView) list.getChildAt(row).findViewById(R.id.goods_title)).getText().toString();
	}

	@Test
	public void theGoodsListDeletesASlidRowAndRowsInEditMode() throws Exception {
		phone.click("btn_main_shop").settle(2000);
		assertTrue(phone.current() instanceof GoodsListActivity);
		ListView list = (ListView) phone.find("goods_list");
		assertEquals(3, list.getCount());

		SlideView row = (SlideView) list.getChildAt(1);
		float y = row.getTop() + row.getHeight() / 2f;
		phone.drag("goods_list", 300, y, 250, y, 200, y, 150, y, 100, y, 50, y).settle(500);
		assertTrue(row.getScrollX() > 0);
		row.findViewById(R.id.holder).performClick();
		phone.settle(2000);
		assertEquals("删除成功", Phone.lastToast());
		assertEquals(2, list.getCount());
		assertEquals("保温杯 500ml", title(list, 0));
		assertEquals("帆布包", title(list, 1));

		phone.click("btn_right");
		assertEquals("完成", phone.text("btn_right"));
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.goods_delete_tv).getVisibility());
		phone.pick("goods_list", 0).settle(2000);
		assertEquals(1, list.getCount());
		phone.click("btn_right");
		assertEquals("编辑", phone.text("btn_right"));
		assertEquals("35.50", phone.text("goods_price"));
	}

	@Test
	public void paysAShopWithItsMemberCardDiscountOnlyWhenTheBackEndTakesThePayment() throws Exception {
		// the shop's code at its till, read by the service tab's scanner
		phone.click("scan").settle(500).camera("shop_id=1").settle(2000);
		assertTrue(phone.current() instanceof ShopPayDetailActivity);
		assertEquals("小南国南京路会员卡", phone.text("shop_name_tv"));
		// the discount shows once the card is claimed
		assertEquals(View.INVISIBLE, phone.current().findViewById(R.id.discount_ll).getVisibility());

		phone.click("get_btn").settle(2000);
		assertEquals("6.5 折", phone.text("discount_tv"));
		phone.type("money_et", "100");
		assertEquals("65.00", phone.text("actually_pay_money"));
		assertEquals("-35.00", phone.text("youhui_money"));

		phone.click("btn_ok").settle(2000);
		assertTrue(phone.screen(), phone.current() instanceof PayPasswordActivity);
		Map<String, Object> order = me.orders.get(me.orders.size() - 1);
		assertEquals("65.00", order.get("amount"));
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("支付未完成", Phone.lastToast());
		assertEquals("unpaid", order.get("status"));

		phone.backEnd.pays = true;
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("paid", order.get("status"));
		assertEquals(100000 - 6500, me.balanceCents);
	}

	@Test
	public void theAmountKeepsTwoDecimalsStaysUnderAMillionAndTheDiscountTurnsOff() throws Exception {
		ShopPayDetailActivity.start(phone.current(), "1");
		phone.settle(2000).click("get_btn").settle(2000);
		phone.type("money_et", "12.345");
		assertEquals("12.34", phone.text("money_et"));
		assertEquals("8.02", phone.text("actually_pay_money"));
		phone.click("select_iv");
		assertEquals("12.34", phone.text("actually_pay_money"));
		assertEquals("0", phone.text("youhui_money"));
		phone.type("money_et", "1000000");
		assertEquals("", phone.text("money_et"));
		assertEquals("请输入合适金额", Phone.lastToast());
		phone.click("btn_ok");
		assertEquals("金额不能为空!", Phone.lastToast());
	}
}
