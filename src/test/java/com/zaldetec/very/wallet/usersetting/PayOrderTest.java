/*
 * These tests check how the pay-password screen pays an order. The order type decides which
 * service is called, and the chosen pay type decides whether the balance or a bound card is
 * charged. Each test signs in a user with a pay password and a balance of 100000 cents; the screen
 * is reached through home-screen shortcuts or started directly with the extras its callers use.
 * Until BackEnd.pays is set, a correct password still leaves the order unpaid. The static
 * MyApplication.quickPayEnabled carries over between tests, so shutdown resets it.
 */
package com.zaldetec.very.wallet.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.transfer.TransferActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

/** Paying an order on the pay-password screen: the order type picks the service, balance or card pays, unpaid unless the back end takes payments. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayOrderTest {

	private Phone phone;
	private BackEnd.User user;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		user = phone.backEnd.addUser("13800138000", "abc12345");
		user.payPassword = "pay12345";
		user.realname = "测试";
		// The balance is in cents, so 100000 is 1000.00.
		user.balanceCents = 100000;
		phone.signIn("13800138000", "abc12345");
	}

	@After
	public void shutdown() {
		// The switch is static and would still be on in the next test, showing cards that test
		// does not expect.
		MyApplication.quickPayEnabled = false;
		phone.shutdown();
	}

	/**
	 * This is the most recently added order; it throws if the user has no orders.
	 */
	private Map<String, Object> lastOrder() {
		return user.orders.get(user.orders.size() - 1);
	}

	@Test
	public void paysATopUpFromTheBalanceOnlyWhenTheBackEndTakesThePayment() throws Exception {
		// The top-up shortcut and its confirm create an unpaid order and open the pay screen with
		// the balance as the default pay type.
		phone.click("btn_main_rechage").settle(1500).click("btn_ok").settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof PayPasswordActivity);
		assertEquals("余额支付", phone.text("paytype"));
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		// With the back end not taking payments, the order stays unpaid, the balance is untouched
		// and the screen stays open.
		assertEquals("支付未完成", Phone.lastToast());
		assertTrue(phone.current() instanceof PayPasswordActivity);
		assertEquals("unpaid", lastOrder().get("status"));
		assertEquals(100000, user.balanceCents);

		phone.backEnd.pays = true;
		// The top-up path words a wrong password as 支付密码错误, while the transfer path below adds
		// 请重新输入.
		phone.type("edit_pwd", "wrong123").click("btn_zhifu").settle(1000);
		assertEquals("支付密码错误", Phone.lastToast());
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("充值成功", Phone.lastToast());
		assertEquals("paid", lastOrder().get("status"));
		// The amount text is turned into cents; for example, "50.00" becomes 5000. Rounding
		// absorbs binary fraction errors such as 0.29 * 100 = 28.999….
		long price = Math.round(Double.parseDouble((String) lastOrder().get("amount")) * 100);
		assertEquals(100000 - price, user.balanceCents);
		assertTrue(!(phone.current() instanceof PayPasswordActivity));
	}

	@Test
	public void paysATopUpWithABoundCardChosenOnThePayTypeScreen() throws Exception {
		user.cards.add(BackEnd.map("BANKCARDNO", "6217000010001234569", "BANK_NAME", "建设银行", "BANKCARDTYPE", "01", "CANO", "4569",
				"BAK_SEQ", "200001", "GRANTSTATUS", "1", "CANGRANT", "1", "BANK_LOGO_PATH", ""));
		// cards are offered on the pay-type screen only with the app's quick-pay switch on (off in this build)
		MyApplication.quickPayEnabled = true;
		phone.click("btn_main_rechage").settle(1500).click("btn_ok").settle(1000);
		phone.click("paytype_layout").settle(1000);
		assertTrue(phone.screen(), phone.shows("4569"));
		// Row 0 is the balance, as the later test shows, so row 1 is the bound card whose CANO
		// gives the tail 4569.
		phone.pick("pay_listview", 1).settle(500);
		assertTrue(phone.screen(), phone.current() instanceof PayPasswordActivity);
		assertEquals("建设银行储蓄卡(尾号4569)", phone.text("paytype"));
		phone.backEnd.pays = true;
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("充值成功", Phone.lastToast());
		assertEquals("paid", lastOrder().get("status"));
		assertEquals("the card paid, not the balance", 100000, user.balanceCents);
	}

	@Test
	public void paysATransferAndThePayeeGetsTheMoney() throws Exception {
		BackEnd.User payee = phone.backEnd.addUser("13912345678", "abc12345");
		payee.realname = "张伟";
		// The transfer form checks the payee by the surname 张 before it accepts the 12.50 amount.
		phone.click("btn_main_transfer").settle(1000).click("rb_transfer_account").type("et_account_input_acc", "13912345678").settle(1000);
		phone.click("btn_check").type("et_check_name", "张").click("btn_check_name_ok").settle(500);
		phone.type("et_account_input_money", "12.50").click("btn_transfer_account_next").settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof PayPasswordActivity);
		assertEquals("12.50 元", phone.text("number"));
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("支付未完成", Phone.lastToast());
		assertEquals(0, payee.balanceCents);

		phone.type("edit_pwd", "pay99999").click("btn_zhifu").settle(1000);
		assertEquals("支付密码错误，请重新输入", Phone.lastToast());
		// After a wrong password the field is emptied for the next attempt.
		assertEquals("a wrong password is cleared", "", phone.text("edit_pwd"));

		phone.backEnd.pays = true;
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("转账成功", Phone.lastToast());
		assertTrue(phone.screen(), phone.current() instanceof TransferActivity);
		// 12.50 moves as 1250 cents, out of the payer's balance and into the payee's.
		assertEquals(1250, payee.balanceCents);
		assertEquals(100000 - 1250, user.balanceCents);
	}

	@Test
	public void theBalanceChosenAgainAfterACardIsCheckedAgainstTheAmount() throws Exception {
		user.cards.add(BackEnd.map("BANKCARDNO", "6217000010001234569", "BANK_NAME", "建设银行", "BANKCARDTYPE", "01", "CANO", "4569",
				"BAK_SEQ", "200001", "GRANTSTATUS", "1", "CANGRANT", "1", "BANK_LOGO_PATH", ""));
		MyApplication.quickPayEnabled = true;
		// An order of 2000.00 is more than the 1000.00 balance, so the screen opens with the
		// shortage warning shown.
		user.orders.add(BackEnd.map("order_sn", "P3", "kind", "phone", "amount", "2000.00", "status", "unpaid"));
		phone.backEnd.pays = true;
		openPayScreen("phone", "P3", "2000.00");
		View warning = phone.current().findViewById(com.zaldetec.very.wallet.R.id.sur_enough);
		assertEquals(View.VISIBLE, warning.getVisibility());
		phone.click("paytype_layout").settle(1000).pick("pay_listview", 1).settle(500);
		// Choosing the card hides the warning, and choosing the balance again shows it again.
		assertEquals(View.INVISIBLE, warning.getVisibility());
		phone.click("paytype_layout").settle(1000).pick("pay_listview", 0).settle(500);
		assertEquals("余额支付", phone.text("paytype"));
		assertEquals(View.VISIBLE, warning.getVisibility());
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		// The balance check stops the payment even though the back end would take it.
		assertEquals("余额不足，请选择其他支付方式", Phone.lastToast());
		assertEquals("unpaid", user.orders.get(0).get("status"));
	}

	/** The pay screen as its callers start it: the order type and the order's number and amount. */
	private void openPayScreen(String orderType, String orderSn, String money) throws Exception {
		// Every order type gets the same extras; the order sn also forms third_order_sn as "TEL"
		// plus the sn.
		phone.start(new Intent(RuntimeEnvironment.getApplication(), PayPasswordActivity.class).putExtra("orderType", orderType)
				.putExtra("orderSn", orderSn).putExtra("money", money).putExtra("to_phone", "13912345678").putExtra("third_order_sn", "TEL" + orderSn));
	}

	@Test
	public void theOrderTypePicksTheServiceThatPaysTheOrder() throws Exception {
		phone.backEnd.addUser("13912345678", "abc12345");
		phone.backEnd.pays = true;
		String[][] orders = { { "phone", "P1", "20.00" }, { "transfer", "T1", "30.00" }, { "shop_pay", "S1", "40.00" } };
		for (String[] each : orders) {
			// Only the transfer carries a payee phone; the other orders put null under to_phone.
			user.orders.add(BackEnd.map("order_sn", each[1], "kind", each[0], "amount", each[2], "to_phone", "transfer".equals(each[0]) ? "13912345678" : null,
					"status", "unpaid"));
		}
		openPayScreen("phone", "P1", "20.00");
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("充值成功", Phone.lastToast());
		assertEquals("paid", user.orders.get(0).get("status"));
		assertEquals("unpaid", user.orders.get(1).get("status"));

		openPayScreen("transfer", "T1", "30.00");
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("转账成功", Phone.lastToast());
		assertTrue(phone.current() instanceof TransferActivity);
		assertEquals("paid", user.orders.get(1).get("status"));
		assertEquals(3000, phone.backEnd.usersByTelephone.get("13912345678").balanceCents);

		openPayScreen("shop_pay", "S1", "40.00");
		phone.type("edit_pwd", "pay12345").click("btn_zhifu").settle(1000);
		assertEquals("支付成功", Phone.lastToast());
		assertEquals("paid", user.orders.get(2).get("status"));
		// Subtracting 2000, 3000 and 4000 cents from 100000 leaves 91000 cents, which is the
		// 910.00 saved from the shop reply.
		assertEquals(100000 - 2000 - 3000 - 4000, user.balanceCents);
		assertEquals("the shop reply's balance is kept", "910.00", PennyPrefs.getString(RuntimeEnvironment.getApplication(), "user_surplus", ""));
		// A shop payment ends on the main screen, while a transfer ends on TransferActivity.
		assertTrue(phone.current() instanceof MainActivity);
	}
}
