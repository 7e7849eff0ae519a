/*
 * Exercises the bank card, balance and about screens reached from the fourth tab, with setup
 * giving the user a pay password, a real name and a balance of 100000 cents. addCard writes card
 * maps straight into the back end so list tests need no adding flow, and the tests read the user's
 * cards and balance afterwards to see what the app sent. The static quick-pay switch is reset
 * after every test, so one test turning it on cannot affect the others.
 */
package com.zaldetec.very.wallet.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Bank cards, the balance with its history and withdrawal, and About, from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BankCardBalanceTest {

	private Phone phone;
	private BackEnd.User user;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		user = phone.backEnd.addUser("13800138000", "abc12345");
		user.payPassword = "pay12345";
		user.realname = "测试";
		// 100000 cents is what the balance screen shows as 1000.00.
		user.balanceCents = 100000;
	}

	@After
	public void shutdown() {
		MyApplication.quickPayEnabled = false;
		phone.shutdown();
	}

	private void addCard(String number, String type, String canGrant, String grantStatus) {
		// CANO is the last four digits of the number and BAK_SEQ is "20000" plus the count of
		// cards before this one, so the first card gets 200000 and the second 200001.
		user.cards.add(BackEnd.map("BANKCARDNO", number, "BANK_NAME", "建设银行", "BANKCARDTYPE", type, "CANO", number.substring(number.length() - 4),
				"BAK_SEQ", "20000" + user.cards.size(), "GRANTSTATUS", grantStatus, "CANGRANT", canGrant, "BANK_LOGO_PATH", ""));
	}

	@Test
	public void addsABankCardWithThePayPassword() throws Exception {
		phone.signIn("13800138000", "abc12345");
		phone.click("tab_four").click("add_bank").settle(1000);
		assertTrue(phone.current() instanceof AddBankCardActivity);
		// Clearing card_owner after typing the number lets the bank found from the number fill
		// that field.
		phone.type("owner_card_number", "6217000010001234568").type("card_owner", "").settle(1000);
		assertEquals("the bank is looked up from the number", "建设银行", phone.text("card_owner"));
		phone.type("card_branch", "浦东支行").click("country").pick("onelist", 1).pick("twolist", 0).click("btnarea_ok");
		assertEquals("上海", phone.text("card_city"));
		phone.click("btn_ok");
		// The number ending in 8 fails the card-number check and the one ending in 9 passes it, so
		// only the last digit decides the outcome here.
		assertEquals("the Luhn check", "银行卡号不正确", Phone.lastToast());
		phone.type("owner_card_number", "").click("btn_ok");
		assertEquals("no number at all", "银行卡号不正确", Phone.lastToast());
		phone.type("owner_card_number", "6217000010001234569").click("btn_ok").settle(500);
		assertTrue(phone.current() instanceof NewPayPasswordActivity);
		// A wrong pay password gives an error and leaves the screen open, so the right one can be
		// typed next.
		phone.type("edit_pwd", "pay99999").click("btn_zhifu").settle(1000);
		assertEquals("支付密码错误", Phone.lastToast());
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("绑定银行卡成功", Phone.lastToast());
		assertEquals(1, user.cards.size());
		assertEquals("6217000010001234569", user.cards.get(0).get("BANKCARDNO"));
		assertTrue(phone.current() instanceof MainActivity);
	}

	@Test
	public void listsTheCardsOpensTheQuickPayPageAndDeletesACard() throws Exception {
		addCard("6217000010001234569", "01", "1", "0");
		addCard("6222000010007654323", "01", "0", "0");
		// quick pay is offered only with the app's quick-pay switch on (off in this build)
		MyApplication.quickPayEnabled = true;
		phone.signIn("13800138000", "abc12345");
		phone.click("tab_four").click("personal_center_relat_bank").settle(1000);
		assertTrue(phone.current() instanceof BankCardCenterActivity);
		assertEquals(2, ((ListView) phone.find("card_listview")).getAdapter().getCount());

		phone.pick("card_listview", 0).click("btn_right").settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof QuickPayBindActivity);
		// The first card's BAK_SEQ, 200000, goes into the bank's authorisation URL.
		assertEquals("http://pay.example/ccb/auth.html?bak_seq=200000", shadowOf((WebView) phone.find("webview")).getLastLoadedUrl());
		phone.browse("webview");
		assertEquals("the bank's page signs quick pay for the card", "1", user.cards.get(0).get("GRANTSTATUS"));
		phone.back().settle(1000);

		// A long press on row 1 and the popup's option delete the second card, leaving the first,
		// whose last four digits 4569 appear on the row.
		phone.longPick("card_listview", 1).click("popup_choose_avatar_gallery").settle(1000);
		assertEquals(1, user.cards.size());
		assertEquals(1, ((ListView) phone.find("card_listview")).getAdapter().getCount());
		assertEquals("尾号4569", phone.text("cardnum"));
	}

	@Test
	public void withdrawsFromTheBalanceToADebitCardOnlyWhenTheBackEndPays() throws Exception {
		addCard("6217000010001234569", "01", "0", "0");
		addCard("4367000010001234567", "02", "0", "0");
		phone.signIn("13800138000", "abc12345");
		phone.click("tab_four").click("personal_center_relat_balance").settle(1000);
		assertEquals("1000.00", phone.text("yue_text"));
		phone.click("my_balance_withdraw").settle(1000);
		assertTrue(phone.current() instanceof BalanceWithdrawalsActivity);
		// Of the two cards, of types 01 and 02, the withdrawal list shows only one.
		assertEquals("only debit cards", 1, ((ListView) phone.find("balance_withdrawals_listview")).getAdapter().getCount());

		// amount checks: two decimals at most, no more than the limit, not more than the balance
		phone.pick("balance_withdrawals_listview", 0);
		phone.type("balance_withdrawals_edit", "100.567");
		// More than two decimals are cut off as typed, so 100.567 becomes 100.56.
		assertEquals("100.56", phone.text("balance_withdrawals_edit"));
		phone.type("balance_withdrawals_edit", "60000");
		assertEquals("请输入合适金额", Phone.lastToast());
		// An amount over the limit is refused with a toast and the field is emptied.
		assertEquals("", phone.text("balance_withdrawals_edit"));
		phone.type("balance_withdrawals_edit", "1000.01").click("balance_withdrawals_confirm_button").settle(1000);
		// 1000.01 is one cent more than the 1000.00 balance.
		assertEquals("余额不足", Phone.lastToast());

		phone.type("balance_withdrawals_edit", "100.5").click("balance_withdrawals_confirm_button").settle(1000);
		assertTrue(phone.current() instanceof NewPayPasswordActivity);
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("提现未完成", Phone.lastToast());
		// Without payment the withdrawal stays unfinished and the balance is unchanged.
		assertEquals(100000, user.balanceCents);
		phone.backEnd.pays = true;
		phone.click("btn_zhifu").settle(1000);
		assertEquals("提现成功", Phone.lastToast());
		// 100.5 is 10050 cents, taken from 100000 to leave 89950, which the balance screen shows
		// as 899.50 and the history as -100.50.
		assertEquals(89950, user.balanceCents);
		phone.back().settle(1000);
		assertEquals("899.50", phone.text("yue_text"));
		phone.click("my_balance_balance").settle(1000);
		assertEquals("提现", phone.text("item_name"));
		assertEquals("-100.50", phone.text("item_moneys"));
	}

	@Test
	public void aboutChecksForANewerVersion() throws Exception {
		phone.signIn("13800138000", "abc12345");
		phone.click("tab_four").click("about");
		assertTrue(phone.current() instanceof AboutActivity);
		phone.click("about_update").settle(1000);
		assertEquals("当前版本为最新版本", Phone.lastToast());
		// A latest version of 99 lets the update check find a newer version and show the update
		// prompt.
		phone.backEnd.latestVersion = 99;
		phone.click("about_update").settle(1000);
		assertTrue(phone.screen(), phone.shows("更新"));
		phone.click("btn_right").settle(500);
		// The prompt's button leaves the app with a VIEW intent for the download page, which the
		// phone's screen dump records.
		assertTrue(phone.screen(), phone.screen().contains("-> outside the app: Intent { act=android.intent.action.VIEW dat=http://download.example/"));
	}
}
