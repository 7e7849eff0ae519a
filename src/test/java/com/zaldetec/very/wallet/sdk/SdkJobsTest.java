/*
 * Runs the payment SDK's flows from an outside app's request to the result string it gets back.
 * `call` binds the `WalletPay` service once per test and hands over an order. It then waits for
 * `SDKControllerActivity` to route to a screen chosen from the login, e-mail and pay-password
 * state kept in `PennyPrefs`. Network answers and the service's polling thread take real time, so
 * `await` sleeps and settles in a loop and never fails by itself; the assertion after it decides.
 * Results are "status=...&msg=..." strings: 9000 means paid, 6001 failed or cancelled, 4000 not
 * completed.
 */
package com.zaldetec.very.wallet.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.ExampleCaller;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.standin.SdkRoutes;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The jobs of the payment SDK, from the outside app's call (ExampleCaller) to the result it gets back. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SdkJobsTest {

	private Phone phone;
	/**
	 * Created by the first `call`, or directly by a test. Once set, later calls reuse the same
	 * binding.
	 */
	private ExampleCaller caller;

	@Before
	public void boot() throws Exception {
		// the SDK keeps its state in statics that live as long as the app's process: each test starts afresh
		WalletPay.paying = false;
		phone = Phone.boot();
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/** A wallet user that registered earlier. */
	private BackEnd.User user(String telephone, String payPassword, String email, long balanceCents) {
		// Every SDK user here has the login password "abc12345", which is what `signIn` is given.
		BackEnd.User user = phone.backEnd.addUser(telephone, "abc12345");
		user.payPassword = payPassword;
		user.email = email;
		user.balanceCents = balanceCents;
		return user;
	}

	/** The outside app binds the wallet, hands over its order and callback and starts the SDK's first screen. */
	private void call(String shopOrderSn) throws Exception {
		// Binds the service once. Later calls in the same test reuse the caller, which is what
		// lets one caller receive several results.
		if (caller == null) {
			phone.serve("com.zaldetec.very.wallet.sdk.WalletPay");
			caller = new ExampleCaller(RuntimeEnvironment.getApplication());
		}
		caller.result = null;
		// Captured before paying, so the wait below can tell when a new order has replaced it.
		String placed = WalletPay.orderInfo.orderSn;
		caller.pay(SdkRoutes.order(shopOrderSn, "会员月卡", "25.00"));
		phone.settle(500);
		// The controller only decides where to go. Waiting until it has gone means the routed
		// screen is current.
		await(() -> !(phone.current() instanceof SDKControllerActivity));
		if (screen() == SDKPayPasswordActivity.class) {
			// Compared by reference, so any newly assigned serial string counts as a new order.
			await(() -> WalletPay.orderInfo.orderSn != placed); // a logged-in user's order is placed by the pay screen
		}
	}

	/** Lets time pass until the condition holds (network answers and the service's own thread take real time), at most 15 s. */
	private void await(java.util.function.BooleanSupplier condition) throws Exception {
		// Up to 100 rounds of 100 ms sleep plus 100 ms settle. When the time runs out it returns
		// silently, and the caller's assertion reports the failure.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			phone.settle(100);
		}
	}

	/** The result that the caller gets: the wallet's service looks for it on a thread of its own, twice a second. */
	private String result() throws Exception {
		await(() -> caller.result != null);
		return caller.result;
	}

	private Class<?> screen() {
		// Null when no activity is current, for example after the last one has finished.
		return phone.current() == null ? null : phone.current().getClass();
	}

	/** The screen that comes up, once the answers that lead to it are in. */
	private void expectScreen(Class<?> expected) throws Exception {
		await(() -> screen() == expected);
		// Passes `phone.screen()` as the message, so a failure shows what was on screen.
		assertEquals(phone.screen(), expected, screen());
	}

	private void expectToast(String expected) throws Exception {
		await(() -> expected.equals(Phone.lastToast()));
		assertEquals(expected, Phone.lastToast());
	}

	/** The login screen's phone entry and the SMS code, up to the order being placed. */
	private void enterPhoneAndCode(String telephone) throws Exception {
		phone.type("sdk_phone_et", telephone).click("btn_next");
		phone.click("validate_button");
		// The back end records each sent code under its target, here the phone number, and the
		// test types that code back in.
		await(() -> phone.backEnd.sentCodes.containsKey(telephone));
		phone.type("et_verify_num", phone.backEnd.sentCodes.get(telephone)).click("btn_next");
		// Registration is finished once the SMS-code screen is left, whatever screen follows.
		await(() -> screen() != SDKRegisterActivity.class);
	}

	/** The add-card form: number, bank looked up by the number, province and city, branch; then the pay password. */
	private void addCard(String number, String payPassword) throws Exception {
		phone.type("bank_num_et", number);
		phone.find("card_owner").requestFocus();
		// Moving focus off the number triggers the bank lookup, and the filled `card_owner` field
		// signals that its answer arrived.
		await(() -> !phone.text("card_owner").isEmpty());
		// Picks the first province and its first city in the area dialog.
		phone.click("country_rl").pick("onelist", 0).pick("twolist", 0).click("btnarea_ok");
		phone.type("card_branch", "中关村支行").click("btn_next");
		phone.type("edit_pwd", payPassword).click("btn_zhifu");
		// Waits past both the add-card screen and the pay-password confirmation, since either may
		// still be current while answers come in.
		await(() -> screen() != SDKNewPayPasswordActivity.class && screen() != SDKAddBankActivity.class);
	}

	// job 1: bind, hand over order and callback, ask the questions, start the controller; a cancel reports 6001
	@Test
	public void outsideAppGetsTheCancelResult() throws Exception {
		call("A1001");
		assertEquals(SDKLoginActivity.class, screen());
		assertNull(caller.result);
		phone.click("btn_left");
		assertTrue(phone.shows("是否要取消支付？"));
		phone.click("确定");
		// Confirming the cancel dialog reports the failure code 6001 to the caller.
		assertEquals("status=6001&msg=支付失败", result());
	}

	// job 2 and the routing rules: a merchant whose sign fails is turned away; otherwise the stored state decides
	@Test
	public void merchantCheckAndRoutingByState() throws Exception {
		// Binds without `call`, because the forged order never reaches a routed screen. The caller
		// stays set for the calls below.
		phone.serve("com.zaldetec.very.wallet.sdk.WalletPay");
		caller = new ExampleCaller(RuntimeEnvironment.getApplication());
		// Only the shop key in the otherwise valid order is changed, so the merchant check fails
		// on the signature alone.
		caller.pay(SdkRoutes.order("A2001", "会员月卡", "25.00").replace("shop_key=" + SdkRoutes.SHOP_KEY, "shop_key=forged"));
		expectToast("商家的数据检验不合法");
		assertEquals("status=6001&msg=支付失败", result());

		// An empty pay password and e-mail make this user's first routing go to the info screen.
		user("13700000001", "", "", 0);
		phone.signIn("13700000001", "abc12345");
		call("A2002");
		assertEquals(SDKSetUserInfoActivity.class, screen()); // logged in, no e-mail
		android.content.Context app = RuntimeEnvironment.getApplication();
		// Routing reads prefs, so each value set here moves the next order one step further:
		// e-mail, then pay password, then cleared login.
		com.zaldetec.very.wallet.util.PennyPrefs.putString(app, "user_email", "a@example.com");
		call("A2003");
		assertEquals(SDKNewSetPayPasswordActivity.class, screen()); // e-mail, no pay password
		com.zaldetec.very.wallet.util.PennyPrefs.putString(app, "have_pay_password", "1");
		call("A2004");
		assertEquals(SDKPayPasswordActivity.class, screen()); // all three
		com.zaldetec.very.wallet.util.PennyPrefs.putBoolean(app, "user_islogin", false);
		call("A2005");
		assertEquals(SDKLoginActivity.class, screen()); // logged out
	}

	// job 3: a registered user who is not logged in gives the phone and the SMS code; the order is placed
	@Test
	public void phoneAndSmsCodePlaceTheOrder() throws Exception {
		user("13800000002", "pay12345", "p@example.com", 10000);
		call("A3001");
		enterPhoneAndCode("13800000002");
		assertEquals(SDKPayPasswordActivity.class, screen());
		assertEquals("138****0002", phone.text("phone_tv"));
		assertEquals("25.00元", phone.text("money_tv"));
		// job 5, unpaid: the stand-in takes no money unless a test lets it; the caller hears of it
		phone.type("edit_pwd", "pay12345").click("btn_zhifu");
		// With `pays` left false the back end takes no money, so the result is 4000 and the
		// balance stays at 10000 cents.
		assertEquals("status=4000&msg=支付未完成", result());
		assertEquals(10000, phone.backEnd.usersByTelephone.get("13800000002").balanceCents);
	}

	// job 4: a new phone creates the SDK account with its pay password, adds a card, grants quick pay and pays by it
	@Test
	public void newUserCreatesAccountAddsCardAndPays() throws Exception {
		call("A4001");
		enterPhoneAndCode("13600000004");
		assertEquals(SDKSetPayPasswordActivity.class, screen());
		phone.type("password_et", "pay12345").type("confirm_password_et", "pay12345").type("set_pay_email", "n@example.com");
		phone.click("btn_next");
		expectScreen(SDKAddBankActivity.class);
		// The account is created by the set-password step, which stores both the pay password and
		// the e-mail on the new user.
		BackEnd.User created = phone.backEnd.usersByTelephone.get("13600000004");
		assertEquals("pay12345", created.payPassword);
		assertEquals("n@example.com", created.email);

		addCard("6217001234567893", "pay12345");
		assertEquals(SDKQuickPayBindActivity.class, screen());
		phone.browse("webview").click("完成");
		expectScreen(SDKPayPasswordActivity.class);
		assertEquals("建设银行储蓄卡(尾号7893)", phone.text("paytype_tv"));
		// From here the back end accepts the payment.
		phone.backEnd.pays = true;
		phone.type("edit_pwd", "pay12345").click("btn_zhifu");
		assertEquals("status=9000&msg=支付成功", result());
	}

	// job 4: a logged-in user with an e-mail but no pay password sets one with an SMS code
	@Test
	public void loggedInUserSetsPayPassword() throws Exception {
		user("13700000005", "", "s@example.com", 0);
		phone.signIn("13700000005", "abc12345");
		call("A4002");
		assertEquals(SDKNewSetPayPasswordActivity.class, screen());
		assertEquals("13700000005", phone.text("set_pay_phone"));
		phone.click("set_pay_password_validate_button");
		await(() -> phone.backEnd.sentCodes.containsKey("13700000005"));
		phone.type("set_pay_verify", phone.backEnd.sentCodes.get("13700000005"));
		phone.type("set_pay_password", "pay12345").type("set_pay_password2", "pay12345").click("set_pay_password_confirm");
		expectScreen(SDKPayPasswordActivity.class);
		assertEquals("pay12345", phone.backEnd.usersByTelephone.get("13700000005").payPassword);
	}

	// job 4: a logged-in user without an e-mail completes the real-name info (ID types popup, ID number check)
	@Test
	public void loggedInUserCompletesRealNameInfo() throws Exception {
		user("13700000006", "", "", 0);
		phone.signIn("13700000006", "abc12345");
		call("A4003");
		assertEquals(SDKSetUserInfoActivity.class, screen());
		phone.type("set_pay_realname", "张三").type("set_pay_email", "z@example.com").type("set_pay_userno", "110105194912310021");
		phone.click("set_pay_password_confirm");
		// An ID-card number is checked against the ID-card format, and this one is rejected before
		// anything is sent.
		assertEquals("身份证格式不正确", Phone.lastToast());
		// Row 1 of the ID types is the passport, stored as idType "1", and passport numbers skip
		// the ID-card format check.
		phone.click("person_type").pick("paperlist", 1).click("btn_ok");
		assertEquals("护照", phone.text("person_type"));
		phone.type("set_pay_userno", "E12345678").click("set_pay_password_confirm");
		expectScreen(SDKNewSetPayPasswordActivity.class);
		BackEnd.User user = phone.backEnd.usersByTelephone.get("13700000006");
		assertEquals("张三", user.realname);
		assertEquals("1", user.idType);
		assertEquals("z@example.com", user.email);
		// the wallet keeps the e-mail: the next order skips the info screen
		phone.back().click("确定");
		assertEquals("status=6001&msg=支付失败", result());
		call("A4004");
		assertEquals(SDKNewSetPayPasswordActivity.class, screen());
	}

	// job 5: a logged-in user pays by balance after looking at the pay types; a wrong password is refused
	@Test
	public void loggedInUserPaysWithPayPassword() throws Exception {
		user("13700000007", "pay12345", "b@example.com", 10000);
		phone.signIn("13700000007", "abc12345");
		call("A5001");
		assertEquals(SDKPayPasswordActivity.class, screen());
		assertEquals("25.00元", phone.text("money_tv"));
		phone.click("paytype_layout");
		await(() -> phone.shows("添加银行卡"));
		assertEquals(SDKPayTypeSelectAcivity.class, screen());
		assertTrue(phone.shows("余额支付") && phone.shows("单位宝支付") && phone.shows("添加银行卡"));
		// Row 0 is balance, row 1 the unsupported unit payment, row 2 adding a card.
		phone.pick("pay_listview", 1);
		assertEquals("暂不支持单位宝支付，请选择其他支付方式", Phone.lastToast());
		phone.pick("pay_listview", 0);
		assertEquals("余额支付", phone.text("paytype_tv"));
		phone.type("edit_pwd", "wrong123").click("btn_zhifu");
		expectToast("支付密码错误");
		phone.backEnd.pays = true;
		phone.type("edit_pwd", "pay12345").click("btn_zhifu");
		assertEquals("status=9000&msg=支付成功", result());
		// The order's 25.00 leaves 10000 − 2500 = 7500 cents.
		assertEquals(7500, phone.backEnd.usersByTelephone.get("13700000007").balanceCents);
	}

	// job 6: from the pay types a logged-in user adds a card; the one that can't take quick pay is listed but refused
	@Test
	public void loggedInUserAddsBankCard() throws Exception {
		user("13700000008", "pay12345", "c@example.com", 0);
		phone.signIn("13700000008", "abc12345");
		call("A6001");
		phone.click("paytype_layout");
		await(() -> phone.shows("添加银行卡"));
		phone.pick("pay_listview", 2);
		assertEquals(SDKAddBankActivity.class, screen());
		addCard("6222021234567890128", "pay12345");
		// The bank name found by the number lookup is saved on the card under `BANK_NAME`.
		assertEquals("工商银行", phone.backEnd.usersByTelephone.get("13700000008").cards.get(0).get("BANK_NAME"));
		await(() -> phone.shows("（尾号0128）"));
		assertEquals(SDKPayTypeSelectAcivity.class, screen());
		assertTrue(phone.shows("工商银行"));
		// Row 2 now holds the new card, which cannot take quick pay, so picking it only shows a
		// toast.
		phone.pick("pay_listview", 2);
		assertEquals("该卡暂不支持快捷支付", Phone.lastToast());
	}

	// job 6: a card that can take quick pay opens the bank's page; back on the list it is granted and pays
	@Test
	public void quickPayPageGrantsTheCard() throws Exception {
		user("13700000009", "pay12345", "q@example.com", 0);
		phone.signIn("13700000009", "abc12345");
		call("A6002");
		phone.click("paytype_layout");
		await(() -> phone.shows("添加银行卡"));
		phone.pick("pay_listview", 2);
		addCard("6217009876543213", "pay12345");
		assertEquals(SDKQuickPayBindActivity.class, screen());
		// The bank page's URL ends with the card's `BAK_SEQ`, which ties the page to this card.
		assertTrue(shadowOf((WebView) phone.find("webview")).getLastLoadedUrl()
				.endsWith("=" + phone.backEnd.usersByTelephone.get("13700000009").cards.get(0).get("BAK_SEQ")));
		// Backing out of the bank page returns to the pay-type list, where the card now counts as
		// granted.
		phone.browse("webview").back();
		await(() -> phone.shows("（尾号3213）"));
		assertEquals(SDKPayTypeSelectAcivity.class, screen());
		phone.pick("pay_listview", 2);
		assertEquals("建设银行储蓄卡(尾号3213)", phone.text("paytype_tv"));
	}

	// job 7: the pay password is reset with a code sent to the e-mail
	@Test
	public void payPasswordResetByEmail() throws Exception {
		user("13700000010", "pay12345", "f@example.com", 0);
		phone.signIn("13700000010", "abc12345");
		call("A7001");
		phone.click("foget_pwd_tv");
		assertEquals(SDKFindPayPasswordActivity.class, screen());
		assertEquals("f@example.com", phone.text("find_pay_password_phone"));
		phone.click("find_pay_password_validate_button");
		expectToast("验证码已发至您的邮箱，请查收确认");
		// For the pay-password reset the code is sent to the e-mail address, so it is stored under
		// that address.
		phone.type("find_pay_password_verify", phone.backEnd.sentCodes.get("f@example.com"));
		phone.type("find_pay_password_new_password", "new12345").type("find_pay_password_confirm_password", "new12345");
		phone.click("find_pay_password_confirm_button");
		expectScreen(SDKPayPasswordActivity.class);
		assertEquals("new12345", phone.backEnd.usersByTelephone.get("13700000010").payPassword);
	}

	// job 7: the agreement link shows the agreement's text
	@Test
	public void agreementViewerShowsTheAgreement() throws Exception {
		user("13700000011", "", "", 0);
		phone.signIn("13700000011", "abc12345");
		call("A7002");
		phone.click("to_xieyi");
		assertEquals(SDKProtocolActivity.class, screen());
		// The agreement text arrives by network, so the test waits until the WebView has loaded
		// data.
		await(() -> shadowOf((WebView) phone.find("protocol_detail_wv")).getLastLoadData() != null);
		assertTrue(shadowOf((WebView) phone.find("protocol_detail_wv")).getLastLoadData().data.contains("支付认证服务协议"));
	}

	// job 7: cancelling on the pay screen reports 6001; the caller stays bound and hears of its next payment too
	@Test
	public void cancelThenPayAgainWhileBound() throws Exception {
		user("13700000012", "pay12345", "k@example.com", 10000);
		phone.signIn("13700000012", "abc12345");
		call("A7003");
		phone.click("btn_cancle").click("确定");
		assertEquals("status=6001&msg=支付失败", result());
		// The caller is still bound from the first call, so the second order's result reaches it
		// as well.
		call("A7004");
		phone.backEnd.pays = true;
		phone.type("edit_pwd", "pay12345").click("btn_zhifu");
		assertEquals("status=9000&msg=支付成功", result());
	}

	// job 8: a scanned merchant code shows the goods and places the order for the wallet's own pay screen
	@Test
	public void scannedMerchantOrder() throws Exception {
		user("13700000013", "pay12345", "m@example.com", 10000);
		phone.signIn("13700000013", "abc12345");
		String code = SdkRoutes.goodsCode(SdkRoutes.GOODS_SNO);
		// Starts the scan-result screen directly with a merchant goods code, as a scan would.
		SolidPayActivity.start(phone.current(), code);
		phone.settle(100);
		await(() -> phone.text("pay_money_tv").length() > 0);
		assertEquals("付款详情", phone.text("tv_title"));
		assertEquals("咖啡一杯", phone.text("product_name"));
		assertEquals("12.50", phone.text("pay_money_tv"));
		phone.click("btn_ok");
		expectScreen(PayPasswordActivity.class);
		phone.backEnd.pays = true;
		phone.type("edit_pwd", "pay12345").click("btn_zhifu");
		await(() -> phone.backEnd.usersByTelephone.get("13700000013").balanceCents != 10000);
		// The goods cost 12.50: 10000 − 1250 = 8750 cents.
		assertEquals(8750, phone.backEnd.usersByTelephone.get("13700000013").balanceCents);
	}

	// the order string: "key=value&..." into the order, under the SDK's own names; unknown keys are left out, empty values kept
	@Test
	public void orderStringParsing() {
		WalletPay.parseOrderInfo("price=3.50&notify_urlString=http://s.example/n&number=2&shop_id=9&shop_order_sn=X1"
				+ "&unique=u7&title=茶&total_price=7.00&shop_key=k9&device_flag=android&color=red");
		OrderInfo order = WalletPay.orderInfo;
		// Keys are mapped to the SDK's own names, such as number to num and notify_urlString to
		// notifyUrl. The unknown color key is ignored.
		assertEquals("3.50|http://s.example/n|2|9|X1|u7|茶|7.00|k9|android", order.price + "|" + order.notifyUrl + "|" + order.num
				+ "|" + order.shopId + "|" + order.shopOrderSn + "|" + order.unique + "|" + order.title + "|" + order.totalPrice + "|"
				+ order.shopKey + "|" + order.deviceFlag);
		// `order` is the object read after the first parse, and its fields turn empty here. So the
		// second parse fills the same `OrderInfo` instance, and empty values come through as empty
		// strings.
		WalletPay.parseOrderInfo("notify_urlString=&device_flag=");
		assertEquals("|", order.notifyUrl + "|" + order.deviceFlag);
	}

	// the card number field: digits in groups of four, whatever the spaces typed or left after a deletion
	@Test
	public void cardNumberFormatting() {
		android.widget.EditText field = new android.widget.EditText(RuntimeEnvironment.getApplication());
		field.addTextChangedListener(new CardNumberFormatWatcher(null, field));
		// Nineteen digits make four groups of four and a trailing three.
		field.setText("6222021234567890128");
		assertEquals("6222 0212 3456 7890 128", field.getText().toString());
		field.setText("622");
		assertEquals("622", field.getText().toString());
		// Spaces in the wrong places are dropped and the digits regrouped.
		field.setText("62 2202 12");
		assertEquals("6222 0212", field.getText().toString());
		field.setText("6222 0212 3");
		// Deletes the space at index 4, between the first two groups. The watcher puts it back, so
		// the text is unchanged.
		field.getText().delete(4, 5);
		assertEquals("6222 0212 3", field.getText().toString());
	}
}
