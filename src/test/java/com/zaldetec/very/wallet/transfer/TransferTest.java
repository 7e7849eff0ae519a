/*
 * Drives the transfer screens: the recent-transfer list, the form for paying a wallet account, the
 * pay-type choice, and the friends and phone-book lists. boot() gives each test a fresh Phone and
 * a back-end user `me` with a pay password and a balance, but doesn't sign in; tests first
 * register payees with user() and then sign in themselves. rows() and text() read rows through the
 * adapter, so rows that are scrolled off screen are checked too. addFriend() scrolls to a contact
 * before pressing its button, because only rows on screen have child views. Orders are read from
 * me.orders in the back end.
 */
package com.zaldetec.very.wallet.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

/** Transfers from the home screen's 转账 shortcut: recent transfers, to a wallet account, friends and phone-book contacts. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TransferTest {

	private Phone phone;
	/**
	 * The signed-in payer; every test signs in with its telephone and the password set in boot().
	 */
	private BackEnd.User me;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		me = phone.backEnd.addUser("13800138000", "abc12345");
		me.payPassword = "123456";
		// 100000 cents is 1000.00, which the transfer form shows as the largest amount that can be
		// sent.
		me.balanceCents = 100000;
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	private BackEnd.User user(String telephone, String realname) {
		// Every extra user gets the same password; realname is what the screens mask, e.g. a
		// two-character name shows as * followed by its last character.
		BackEnd.User user = phone.backEnd.addUser(telephone, "abc12345");
		user.realname = realname;
		return user;
	}

	/** Signs in and opens the friends list (转账 -> 向我的好友转账). */
	private void openFriends() throws Exception {
		phone.signIn(me.telephone, "abc12345");
		phone.click("btn_main_transfer").settle(1000);
		// Row 0 of the transfer list is the entry that opens the friends list; recent transfers
		// follow it.
		phone.pick("lv_transfer_listView", 0).settle(1000);
	}

	/** On the phone-book screen: scrolls to the row that shows this phone number and presses its 添加. */
	private void addFriend(String telephone) throws Exception {
		// Matches on the phone text of each adapter row and fails with the whole screen if no row
		// matches. getChildAt counts from the first visible row, so if row 12 is selected while
		// row 9 is first on screen, child 3 is pressed. The short settle lets the list lay out
		// after setSelection first.
		ListView list = (ListView) phone.find("contact_list");
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (telephone.equals(text(list, i, R.id.phone))) {
				list.setSelection(i);
				phone.settle(100);
				list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.add_btn).performClick();
				phone.settle(1000);
				return;
			}
		}
		throw new AssertionError("no contact " + telephone + " on " + phone.screen());
	}

	/** The text of a view in a row of a list, as the row shows it when scrolled to. */
	private static String text(ListView list, int row, int id) {
		// getView with no view to reuse builds a fresh row, so any row can be read without
		// touching what the list displays.
		return ((android.widget.TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/**
	 * An empty list gives an empty string, and an empty field gives an empty item, e.g. a leading
	 * comma.
	 */
	private static String rows(ListView list, int id) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			sb.append(i > 0 ? "," : "").append(text(list, i, id));
		}
		return sb.toString();
	}

	@Test
	public void theTransferHomeListsRecentTransfersAndReopensOne() throws Exception {
		BackEnd.User payee = user("13912345678", "张伟");
		// a transfer paid earlier, as the pay screen leaves it
		me.orders.add(BackEnd.map("order_sn", "T1", "kind", "transfer", "amount", "12.50", "to_phone", payee.telephone, "to_uuid",
				payee.uuid, "name", "张伟", "status", "paid", "create_time", "2026-12-01 10:00:00"));
		// The transfer list is loaded after sign-in, so it includes the earlier transfer as a row
		// after the friends entry.
		phone.signIn(me.telephone, "abc12345");
		phone.click("btn_main_transfer").settle(1000);

		ListView list = (ListView) phone.find("lv_transfer_listView");
		assertEquals(phone.screen(), 2, list.getAdapter().getCount());
		assertEquals("向我的好友转账,*伟", rows(list, R.id.name));
		assertEquals("13912345678", text(list, 1, R.id.phone));

		// Picking a recent transfer reopens the account form with its payee's number and masked
		// name filled in.
		phone.pick("lv_transfer_listView", 1).settle(1000);
		assertTrue(phone.current() instanceof TransferToAccountActivity);
		assertEquals("13912345678", phone.text("et_account_input_acc"));
		assertEquals("*伟", phone.text("et_account_input_name"));
	}

	@Test
	public void aTransferToAWalletAccountChecksThePayeeAndGoesOnToThePayScreen() throws Exception {
		BackEnd.User payee = user("13912345678", "张伟");
		phone.signIn(me.telephone, "abc12345");
		phone.click("btn_main_transfer").settle(1000).click("rb_transfer_account").settle(500);
		assertEquals("1000.00", phone.text("tv_transfer_maxNum"));

		// Typing the account triggers a back-end lookup, and the settle lets the masked payee name
		// arrive.
		phone.type("et_account_input_acc", "13912345678").settle(1000);
		assertEquals("*伟", phone.text("et_account_input_name"));
		// On the check screen a wrong character is refused, while the matching first character
		// passes and the form then shows the full real name.
		phone.click("btn_check").settle(500);
		assertTrue(phone.current() instanceof CheckNameActivity);
		phone.type("et_check_name", "李").click("btn_check_name_ok");
		assertEquals("校验错误，请确认账户", Phone.lastToast());
		phone.type("et_check_name", "张").click("btn_check_name_ok").settle(500);
		assertEquals("校验通过", Phone.lastToast());
		assertEquals("张伟", phone.text("et_account_input_name"));

		// An unpaid order is created before the pay-password screen opens. The screen shows the
		// amount as typed (12.5), while the order stores it with two decimals (12.50). Its intent
		// carries the order number, the order type and the payee's phone.
		phone.type("et_account_input_money", "12.5").click("btn_transfer_account_next").settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof PayPasswordActivity);
		assertEquals("12.5 元", phone.text("number"));
		Map<String, Object> order = me.orders.get(0);
		assertEquals("transfer", order.get("kind"));
		assertEquals("12.50", order.get("amount"));
		assertEquals(payee.telephone, order.get("to_phone"));
		assertEquals("unpaid", order.get("status"));
		assertEquals(order.get("order_sn"), phone.current().getIntent().getStringExtra("orderSn"));
		assertEquals("transfer", phone.current().getIntent().getStringExtra("orderType"));
		assertEquals("13912345678", phone.current().getIntent().getStringExtra("to_phone"));
	}

	@Test
	public void thePayScreenOffersTheBalanceAsThePaymentMethod() throws Exception {
		user("13912345678", "张伟");
		phone.signIn(me.telephone, "abc12345");
		phone.click("btn_main_transfer").settle(1000).click("rb_transfer_account").settle(500);
		phone.type("et_account_input_acc", "13912345678").settle(1000);
		phone.type("et_account_input_money", "3").click("btn_transfer_account_next").settle(1000);
		// Only one payment method is listed, the balance, and choosing it returns to the password
		// screen with that method shown.
		phone.click("paytype_layout").settle(1000);
		assertTrue(phone.current() instanceof com.zaldetec.very.wallet.recharge.PayTypeSelectAcivity);
		ListView list = (ListView) phone.find("pay_listview");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("余额支付", rows(list, R.id.cardbank));
		phone.pick("pay_listview", 0).settle(500);
		assertTrue(phone.current() instanceof PayPasswordActivity);
		assertEquals("余额支付", phone.text("paytype"));
	}

	@Test
	public void theAccountNameAndAmountAreCheckedBeforeAnOrder() throws Exception {
		phone.signIn(me.telephone, "abc12345");
		phone.click("btn_main_transfer").settle(1000).click("rb_transfer_account").settle(500);

		// Each row gives the account, name and amount to type, then the expected toast. A null
		// keeps the field's current value, so each step builds on the previous one, and the order
		// of the rows follows the order of the form's checks.
		String[][] steps = { { null, null, null, "账户为空" }, { "1391234", null, null, "姓名为空" }, { null, "张伟", null, "账户格式错误，请检查" },
				{ me.telephone, null, null, "同一账户无法转账" }, { "13912345678", null, null, "金额为空" }, { null, null, "5.", "金额格式错误" },
				{ null, null, ".5", "金额格式错误" }, { null, null, "0.00", "金额格式错误" } };
		for (String[] step : steps) {
			if (step[0] != null) {
				phone.type("et_account_input_acc", step[0]).settle(500);
			}
			if (step[1] != null) {
				phone.type("et_account_input_name", step[1]);
			}
			if (step[2] != null) {
				phone.type("et_account_input_money", step[2]);
			}
			phone.click("btn_transfer_account_next").settle(500);
			assertEquals(step[3], Phone.lastToast());
		}
		// Extra decimals are cut off, not rounded: 12.345 becomes 12.34. An amount above the
		// balance is cleared with a toast.
		phone.type("et_account_input_money", "12.345");
		assertEquals("12.34", phone.text("et_account_input_money"));
		phone.type("et_account_input_money", "1000000");
		assertEquals("", phone.text("et_account_input_money"));
		assertEquals("请输入合适金额", Phone.lastToast());

		// the rules unticked: the next button turns grey and a click does nothing
		phone.type("et_account_input_money", "20").click("btn_xieyi").click("btn_transfer_account_next");
		assertEquals(phone.current().getResources().getColor(R.color.textcolor3), ((TextView) phone.find("btn_transfer_account_next")).getCurrentTextColor());
		assertEquals("请输入合适金额", Phone.lastToast());
		// With the agreement ticked again, the account typed earlier belongs to no user in this
		// test, so the back end refuses it and no order is made.
		phone.click("btn_xieyi").click("btn_transfer_account_next").settle(1000);
		assertEquals("收款账户不存在", Phone.lastToast());
		assertTrue(me.orders.isEmpty());

		// a payee that the back end doesn't know: its message, and the account field is cleared
		phone.click("mobile_delete").type("et_account_input_acc", "13911112222").settle(1000);
		assertEquals("该账户不存在", Phone.lastToast());
		assertEquals("", phone.text("et_account_input_acc"));
	}

	@Test
	public void friendsAreAddedFromThePhoneBookThenPickedOrDeleted() throws Exception {
		user("13912345678", "张伟");
		user("13698765432", "李娜");
		openFriends();
		assertTrue(phone.current() instanceof FriendsActivity);
		// A new user starts with no friends.
		assertEquals(0, ((ListView) phone.find("contact_list")).getAdapter().getCount());

		phone.click("btn_right").settle(1500);
		assertTrue(phone.current() instanceof ContactsActivity);
		ListView contacts = (ListView) phone.find("contact_list");
		// the phone book's 王芳 (18611112222) is no wallet user
		assertEquals("李娜,张伟", rows(contacts, R.id.name));
		addFriend("13912345678");
		assertEquals("添加成功", Phone.lastToast());
		// After the add, that contact's row shows the added mark; child index 1 assumes both rows
		// are on screen.
		assertEquals(View.VISIBLE, contacts.getChildAt(1).findViewById(R.id.added_tv).getVisibility());
		phone.back().settle(1000);

		ListView friends = (ListView) phone.find("contact_list");
		assertEquals("张伟", rows(friends, R.id.name));
		// A long press opens a menu that names the friend; its second button deletes the friend,
		// and the list is reloaded empty.
		phone.longPick("contact_list", 0);
		assertEquals("13912345678(张伟)", phone.text("popup_choose_avatar_camera"));
		phone.click("popup_choose_avatar_gallery").settle(1500);
		assertEquals("删除成功", Phone.lastToast());
		assertEquals(0, ((ListView) phone.find("contact_list")).getAdapter().getCount());

		phone.click("btn_right").settle(1500);
		addFriend("13698765432");
		// Picking a friend opens the account form filled in like a recent transfer.
		phone.back().settle(1000).pick("contact_list", 0).settle(1000);
		assertTrue(phone.current() instanceof TransferToAccountActivity);
		assertEquals("13698765432", phone.text("et_account_input_acc"));
		assertEquals("*娜", phone.text("et_account_input_name"));
	}

	@Test
	public void thePhoneBookIsUploadedThenKeptAndSearched() throws Exception {
		user("13912345678", "张伟");
		user("13698765432", "李娜");
		// One number is stored with spaces and still matches its wallet user.
		phone.phoneBook.clear();
		phone.phoneBook.add("张伟", "139 1234 5678");
		phone.phoneBook.add("李娜", "13698765432");
		openFriends();
		phone.click("btn_right").settle(1500);
		assertEquals("李娜,张伟", rows((ListView) phone.find("contact_list"), R.id.name));
		addFriend("13698765432");
		phone.back().settle(1000);

		// every number is kept now: the list comes from the back end's copy, the friend already marked
		phone.click("btn_right").settle(1500);
		ListView contacts = (ListView) phone.find("contact_list");
		assertEquals("李娜,张伟", rows(contacts, R.id.name));
		// The friend added earlier shows its mark, while the other contact still offers its add
		// button.
		assertEquals(View.VISIBLE, contacts.getChildAt(0).findViewById(R.id.added_tv).getVisibility());
		assertEquals(View.VISIBLE, contacts.getChildAt(1).findViewById(R.id.add_btn).getVisibility());

		// The search matches pinyin, name characters or number digits, and an empty query restores
		// the full list.
		phone.type("search", "zhang");
		assertEquals("张伟", rows(contacts, R.id.name));
		phone.type("search", "娜");
		assertEquals("李娜", rows(contacts, R.id.name));
		phone.type("search", "1369");
		assertEquals("李娜", rows(contacts, R.id.name));
		phone.type("search", "");
		assertEquals("李娜,张伟", rows(contacts, R.id.name));
	}

	@Test
	public void friendsAreSortedByLetterAndSearchedByPhoneNameOrPinyin() throws Exception {
		user("13912345678", "张伟");
		user("13698765432", "李娜");
		user("18611112222", "安琪");
		// A user with an empty real name is listed with an empty name and sorts before every
		// letter.
		user("13300001111", "");
		phone.phoneBook.clear();
		phone.phoneBook.add("张伟", "13912345678");
		phone.phoneBook.add("李娜", "13698765432");
		phone.phoneBook.add("安琪", "18611112222");
		phone.phoneBook.add("小明", "13300001111");
		openFriends();
		phone.click("btn_right").settle(1500);
		for (String telephone : new String[] { "13912345678", "13698765432", "18611112222", "13300001111" }) {
			addFriend(telephone);
		}
		phone.back().settle(1000);

		ListView friends = (ListView) phone.find("contact_list");
		// no real name sorts first, then A, L, Z; each letter heads its group
		assertEquals(",安琪,李娜,张伟", rows(friends, R.id.name));
		assertEquals("13300001111,18611112222,13698765432,13912345678", rows(friends, R.id.phone));
		// Row 1 is the first of the A group, so its row shows the letter A as a header.
		assertEquals("A", text(friends, 1, R.id.alpha));

		phone.type("search", "139");
		assertEquals("张伟", rows(friends, R.id.name));
		phone.type("search", "13");
		assertEquals(",安琪,李娜,张伟", rows(friends, R.id.name));
		phone.type("search", "李");
		assertEquals("李娜", rows(friends, R.id.name));
		// The pinyin search matches inside a syllable: "an" is found in both "an" and "zhang".
		phone.type("search", "an");
		assertEquals("安琪,张伟", rows(friends, R.id.name));
		phone.type("search", "xyz");
		assertEquals("", rows(friends, R.id.name));

		// the letter bar: a letter with friends shows it over the list, one without is passed over
		phone.type("search", "");
		FriendsActivity activity = (FriendsActivity) phone.current();
		View bar = phone.find("contactLettersListView");
		// L has a friend, so the overlay shows L. B has none, so the overlay keeps L, and after
		// about 1.6 s it hides.
		touch(bar, "L");
		assertEquals("L", activity.letterOverlay.getText().toString());
		assertEquals(View.VISIBLE, activity.letterOverlay.getVisibility());
		touch(bar, "B");
		assertEquals("L", activity.letterOverlay.getText().toString());
		phone.settle(1600);
		assertFalse(activity.letterOverlay.getVisibility() == View.VISIBLE);
	}

	/** Touches a letter on the letter bar. */
	private void touch(View bar, String letter) throws Exception {
		// The bar has 27 equal slots, # and then A to Z, and the drag lands in the middle of the
		// letter's slot; e.g. L is index 12, so on a 540-px bar y = 12.5 × 20 = 250, at x = 5.
		int index = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter);
		phone.drag("contactLettersListView", 5, (index + 0.5f) * bar.getHeight() / 27f);
	}
}
