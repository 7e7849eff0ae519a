/*
 * Walks mobile top-up from the home shortcut through to the pay screen. It covers the number field
 * with its suggestions, picking a contact from the phone book, the operator lookup, the
 * denomination price list, number validation and the agreement checkbox. Each test starts signed
 * in on the top-up screen with the user's own number filled in. The orders the back end records on
 * the user's record are compared with the extras the pay screen receives.
 */
package com.zaldetec.very.wallet.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.standin.PhoneBook;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

/** Mobile top-up from the home screen's 手机充值 shortcut. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeTest {

	/**
	 * Matches the intent the contact button starts, so `answer` can hand a chosen contact back as
	 * its result.
	 */
	private static final Intent PICK_CONTACT = new Intent("android.intent.action.PICK", Uri.parse("content://contacts/people"));

	private Phone phone;
	private BackEnd.User me;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		me = phone.backEnd.addUser("13800138000", "abc12345");
		me.payPassword = "123456";
		me.balanceCents = 100000;
		phone.signIn(me.telephone, "abc12345");
		phone.click("btn_main_rechage").settle(1500);
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	private static String rows(ListView list, int id) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Builds each row from scratch with a null convertView and reads one text view from
			// it. The row texts are joined with commas.
			sb.append(i > 0 ? "," : "").append(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText());
		}
		return sb.toString();
	}

	@Test
	public void aTopUpForAContactGetsTheOperatorAndPricesThenGoesOnToThePayScreen() throws Exception {
		assertEquals("13800138000", phone.text("recharge_phone"));
		// The operator and region are looked up for the number already in the field, which is the
		// user's own.
		assertEquals("北京移动", phone.text("telecom_operator"));

		// A four-digit prefix brings up the matching phone-book number as the only suggestion.
		phone.type("recharge_phone", "1391");
		assertEquals("13912345678", rows((ListView) phone.find("phone_list"), R.id.phone));
		phone.pick("phone_list", 0).settle(1000);
		assertEquals("13912345678", phone.text("recharge_phone"));
		assertEquals("张伟", phone.text("phone_status"));
		assertEquals("上海移动", phone.text("telecom_operator"));

		phone.click("price_layout").settle(500);
		phone.pick("sort_list", 3).settle(500);
		assertEquals("50", phone.text("number"));
		// A 50 denomination sells for 49.50 on this other number, against 49.00 on the user's own.
		assertEquals("49.50元", phone.text("realmoney"));
		phone.click("btn_ok").settle(1000);

		Activity pay = phone.current();
		assertTrue(phone.screen(), pay instanceof PayPasswordActivity);
		assertEquals("49.50 元", phone.text("number"));
		Map<String, Object> order = me.orders.get(0);
		assertEquals("phone", order.get("kind"));
		assertEquals("13912345678", order.get("telnum"));
		assertEquals("50", order.get("denomination"));
		assertEquals("unpaid", order.get("status"));
		// The pay screen gets the order serial, the order type and the third-party serial as
		// intent extras, and they must match what the back end stored.
		assertEquals(order.get("order_sn"), pay.getIntent().getStringExtra("orderSn"));
		assertEquals("phone", pay.getIntent().getStringExtra("orderType"));
		assertEquals(order.get("third_order_sn"), pay.getIntent().getStringExtra("third_order_sn"));

		// on the next top-up the number charged is offered while the field holds three digits or fewer
		phone.back().back().settle(500).click("btn_main_rechage").settle(1500).type("recharge_phone", "");
		assertEquals("13912345678", rows((ListView) phone.find("phone_list"), R.id.phone));
	}

	@Test
	public void eachDenominationHasItsPriceForTheOwnOrAnotherNumber() throws Exception {
		phone.click("price_layout").settle(500);
		ListView prices = (ListView) phone.find("sort_list");
		assertEquals("10元,20元,30元,50元,100元,200元,300元,500元", rows(prices, R.id.text));
		// Prices for the user's own number are 98% of face value: 10 sells for 9.80, 500 for
		// 490.00.
		assertEquals("售价:9.80元,售价:19.60元,售价:29.40元,售价:49.00元,售价:98.00元,售价:196.00元,售价:294.00元,售价:490.00元",
				rows(prices, R.id.image));
		// the default is the second denomination
		assertEquals("20", phone.text("number"));
		assertEquals("19.60元", phone.text("realmoney"));
		phone.pick("sort_list", 6).settle(500);
		assertEquals("300", phone.text("number"));
		assertEquals("294.00元", phone.text("realmoney"));

		phone.type("recharge_phone", "18622223333").settle(1000);
		assertEquals("广东联通", phone.text("telecom_operator"));
		assertEquals("20", phone.text("number"));
		// The typed number is not the user's, and the same denomination of 20 now costs 19.80, or
		// 99%.
		assertEquals("19.80元", phone.text("realmoney"));
		phone.click("price_layout").settle(500);
		assertEquals("售价:9.90元,售价:19.80元,售价:29.70元,售价:49.50元,售价:99.00元,售价:198.00元,售价:297.00元,售价:495.00元",
				rows((ListView) phone.find("sort_list"), R.id.image));
		phone.pick("sort_list", 0).click("btn_ok").settle(1000);
		assertTrue(phone.current() instanceof PayPasswordActivity);
		assertEquals("9.90 元", phone.text("number"));
		assertEquals("9.90", me.orders.get(0).get("amount"));
	}

	@Test
	public void theNumberIsCheckedWhetherTypedOrPicked() throws Exception {
		// Seven digits fail the local check, so the click stops with a toast and no order is sent.
		phone.type("recharge_phone", "1380013").click("btn_ok");
		assertEquals("请输入有效手机号", Phone.lastToast());

		// a number of no operator: the back end refuses the order
		phone.type("recharge_phone", "15412345678").settle(1000).click("btn_ok").settle(1000);
		assertEquals("暂不支持该号码充值", Phone.lastToast());
		assertTrue(me.orders.isEmpty());

		long landline = phone.phoneBook.add("公司前台", "021-5555 1234");
		phone.click("recharge_contact").answer(PICK_CONTACT, Activity.RESULT_OK, new Intent().setData(PhoneBook.contactUri(landline)));
		assertEquals("请输入有效的手机号码", Phone.lastToast());
		// The landline from the contact is refused, and the field keeps the number typed before.
		assertEquals("15412345678", phone.text("recharge_phone"));

		long mobile = phone.phoneBook.add("赵六", "+86 177 0000 1111");
		phone.click("recharge_contact").answer(PICK_CONTACT, Activity.RESULT_OK, new Intent().setData(PhoneBook.contactUri(mobile)));
		phone.settle(1000);
		// A number with the +86 country code and spaces ends up in the field as its eleven digits.
		assertEquals("17700001111", phone.text("recharge_phone"));
		assertEquals("赵六", phone.text("phone_status"));
		assertEquals("北京电信", phone.text("telecom_operator"));

		// the rules unticked: the button turns grey and a click does nothing, no order
		phone.click("btn_xieyi").click("btn_ok").settle(1000);
		// The unticked agreement greys the OK button. The last toast is still the one from before,
		// which shows the click did nothing.
		assertEquals(phone.current().getResources().getColor(R.color.textcolor3), ((TextView) phone.find("btn_ok")).getCurrentTextColor());
		assertEquals("请输入有效的手机号码", Phone.lastToast());
		assertTrue(me.orders.isEmpty());
	}
}
