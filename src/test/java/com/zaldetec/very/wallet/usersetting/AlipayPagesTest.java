/*
 * Starts the top-up order confirmation directly with an OrderInfo extra and follows it to the two
 * Alipay web-view screens, checking the URL each one loads. browse runs the page, and the back
 * end's pays flag decides whether the page reports success; the tests check the result on the
 * toast, the balance or the order map. Setup gives the user a pay password and a bound number
 * before signing in, and a single order that confirmOrder adds to the user.
 */
package com.zaldetec.very.wallet.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zaldetec.very.wallet.entity.OrderInfo;
import com.zaldetec.very.wallet.notuse.AlipayPayActivity;
import com.zaldetec.very.wallet.notuse.AlipayRechargeActivity;
import com.zaldetec.very.wallet.recharge.PayOrderActivity;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

/**
 * The two Alipay screens open their page in the web view from their callers (the balance recharge and the
 * order confirmation, which nothing in the app starts: the test opens them); the page pays only when the back end takes payments.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AlipayPagesTest {

	private Phone phone;
	/**
	 * Shared by the tests so they can preset the account and read its balance and orders after
	 * each payment.
	 */
	private BackEnd.User user;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		user = phone.backEnd.addUser("13800138000", "abc12345");
		user.payPassword = "pay12345";
		user.payBindTel = "13800138000";
		phone.signIn("13800138000", "abc12345");
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/** The order confirmation of a top-up (recharge.PayOrderActivity) for an order the back end holds. */
	private Map<String, Object> confirmOrder(String payType) throws Exception {
		// The map is the back end's record; the tests read its status after paying, so the same
		// object is returned.
		Map<String, Object> order = BackEnd.map("order_sn", "P900001", "kind", "phone", "amount", "49.50", "status", "unpaid");
		user.orders.add(order);
		OrderInfo info = new OrderInfo();
		info.setOrdersn("P900001");
		info.setOrderPhone("13800138000");
		info.setOrderMoney("50");
		info.setOrderRealMoney("49.50");
		info.setOrderPaytype(payType);
		// The extra key "orderinfo" is what the confirmation screen reads; the shown real money of
		// 49.50 matches the stored order amount.
		phone.start(new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("orderinfo", info));
		return order;
	}

	private String lastUrl() {
		return shadowOf((WebView) phone.find("webview")).getLastLoadedUrl();
	}

	@Test
	public void theBalanceRechargeOpensTheAlipayPageWhichCreditsOnlyAPaidRecharge() throws Exception {
		confirmOrder("余额支付");
		// With a balance of zero, paying by balance prompts to top up first.
		assertTrue(phone.shows("余额不足，请先充值"));
		phone.click("popup_chongzhi").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof BalanceRechargeActivity);
		phone.click("balance_recharge_zfb").type("recharge_num", "50").click("btn_zhifu").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof AlipayRechargeActivity);
		// The page URL carries the user's uuid and the 50 typed as the amount.
		assertEquals("http://pay.example/alipay/alipayapi.php?uuid=" + user.uuid + "&order_fee=50&type=4", lastUrl());
		phone.browse("webview");
		// With pays false the page reports failure and the balance stays at 0 cents.
		assertEquals("充值失败", Phone.lastToast());
		assertEquals(0, user.balanceCents);
		assertTrue("the outcome goes back through the recharge screen to the order", phone.current() instanceof PayOrderActivity);

		// The whole recharge path is repeated, since the failed attempt returned to the order
		// screen.
		phone.click("popup_chongzhi").settle(500).click("balance_recharge_zfb").type("recharge_num", "50").click("btn_zhifu").settle(500);
		phone.backEnd.pays = true;
		phone.browse("webview");
		assertEquals("充值成功", Phone.lastToast());
		// A paid recharge of 50 credits 5000 cents.
		assertEquals(5000, user.balanceCents);
	}

	@Test
	public void anOrderPaidByAlipayOpensItsPayPageWhichPaysOnlyWhenTheBackEndTakesThePayment() throws Exception {
		Map<String, Object> order = confirmOrder("支付宝支付");
		phone.click("popup_confirm_order_ok").settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof AlipayPayActivity);
		// The order's number is the only parameter of the pay page's URL.
		assertEquals("http://pay.example/alipay/alipayapi.php?order_sn=P900001", lastUrl());
		phone.browse("webview");
		// Without payment the page moves to the failure page and the order stays unpaid.
		assertEquals("http://pay.example/alipay/lose.html", lastUrl());
		assertEquals("unpaid", order.get("status"));

		// Back leaves the pay page, and confirming again opens a new one, so the second attempt
		// starts from the same URL.
		phone.back().click("popup_confirm_order_ok").settle(1000);
		phone.backEnd.pays = true;
		phone.browse("webview");
		assertEquals("http://pay.example/alipay/success.html", lastUrl());
		assertEquals("paid", order.get("status"));
	}
}
