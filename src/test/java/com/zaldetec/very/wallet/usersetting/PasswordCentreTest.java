/*
 * Walks the password centre reached from the fourth tab: its missing-item marks, the login
 * password change, a forced change at sign-in, personal info before the pay password, and a pay
 * password reset by e-mail code. The tests type into view ids and read back the back end's user
 * record, and the codes it recorded as sent, to confirm what the app submitted. Tests that need a
 * user in a particular state add it before signIn; the others sign in first.
 */
package com.zaldetec.very.wallet.usersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The password centre from the "我的" tab: login password, personal info, pay password and its reset by e-mail. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PasswordCentreTest {

	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/** Home -> 我的 -> 个人设置 -> 密码管理. */
	private void openPasswordCentre() throws Exception {
		// Expanding group 1 and picking item 2 of the expandable list opens the password centre.
		phone.click("tab_four").pick("personal_center_expandable_listview", 1).pick("personal_center_expandable_listview", 2);
		assertTrue(phone.screen(), phone.current() instanceof PasswordCenterActivity);
	}

	@Test
	public void thePasswordCentreMarksWhatIsMissingAndLeadsToItsScreens() throws Exception {
		phone.signIn("13800138000", "abc12345");
		openPasswordCentre();
		assertTrue(phone.find("tips_gesture").isShown());
		assertTrue(phone.find("tips_pay").isShown());
		phone.click("gesture");
		assertTrue(phone.current() instanceof GestureSwitchActivity);
		phone.back().click("login_pwd");
		assertTrue(phone.current() instanceof ModifyLoginPasswordActivity);
		phone.back().click("set_pay_pwd");
		// With no name or e-mail on the account, setting a pay password starts from personal info.
		assertTrue("no name or e-mail yet: personal info first", phone.current() instanceof NewSetPayUserInfoActivity);
		phone.back().click("find_pay_pwd");
		// Finding a pay password is refused while none is set, and the screen stays.
		assertEquals("未设置支付密码", Phone.lastToast());
		assertTrue(phone.current() instanceof PasswordCenterActivity);
	}

	@Test
	public void changesTheLoginPasswordWithTheOldOne() throws Exception {
		phone.signIn("13800138000", "abc12345");
		openPasswordCentre();
		phone.click("login_pwd");
		phone.type("modify_login_password_original_password", "wrong123").type("modify_login_password_new_password", "abc67890")
				.type("modify_login_password_confirm_password", "abc67890").click("modify_login_password_confirm_button").settle(1000);
		assertEquals("原密码错误", Phone.lastToast());
		// A wrong old password leaves the stored password unchanged.
		assertEquals("abc12345", phone.backEnd.usersByTelephone.get("13800138000").password);
		phone.type("modify_login_password_original_password", "abc12345").click("modify_login_password_confirm_button").settle(1000);
		assertEquals("登录密码修改成功", Phone.lastToast());
		assertEquals("abc67890", phone.backEnd.usersByTelephone.get("13800138000").password);
		assertTrue(phone.current() instanceof PasswordCenterActivity);
	}

	@Test
	public void aLoginThatMustChangeItsPasswordCanOnlySetANewOne() throws Exception {
		BackEnd.User user = phone.backEnd.addUser("13800138000", "abc12345");
		user.realname = "张三";
		user.mustChangePassword = true;
		phone.signIn("13800138000", "abc12345");
		// mustChangePassword sends sign-in straight to the change screen.
		assertTrue(phone.screen(), phone.current() instanceof ModifyLoginPasswordActivity);
		assertEquals("no old password asked", android.view.View.GONE,
				phone.current().findViewById(com.zaldetec.very.wallet.R.id.old_pwd_ll).getVisibility());
		phone.back();
		assertTrue("Back asks before leaving", phone.shows("提示"));
		assertTrue(phone.current() instanceof ModifyLoginPasswordActivity);
		// Cancel closes the confirm dialog and keeps the change screen.
		phone.click("取消");
		phone.type("modify_login_password_new_password", "new12345").type("modify_login_password_confirm_password", "new12345")
				.click("modify_login_password_confirm_button").settle(1000);
		assertEquals("new12345", user.password);
		assertTrue(phone.screen(), phone.current() instanceof com.zaldetec.very.wallet.LoginActivity);
		// After the forced change the user is signed out and back at login.
		assertEquals(false, PennyPrefs.getBoolean(RuntimeEnvironment.getApplication(), "user_islogin", true));
	}

	@Test
	public void completesThePersonalInfoThenSetsThePayPassword() throws Exception {
		phone.signIn("13800138000", "abc12345");
		openPasswordCentre();
		phone.click("set_pay_pwd");
		phone.type("set_pay_realname", "张三").type("set_pay_email", "zhangsan@example.com").click("person_type").pick("paperlist", 1).click("btn_ok");
		// Picking position 1 shows the passport type, and position 0 then restores the first type
		// before the ID number is typed.
		assertEquals("护照", phone.text("person_type"));
		phone.click("person_type").pick("paperlist", 0).click("btn_ok");
		phone.type("set_pay_userno", "110105199003071239").click("set_pay_password_confirm").settle(1000);
		assertEquals("上传个人信息成功", Phone.lastToast());
		BackEnd.User user = phone.backEnd.usersByTelephone.get("13800138000");
		assertEquals("张三", user.realname);
		assertEquals("110105199003071239", user.idNumber);
		assertEquals("zhangsan@example.com", user.email);

		// the pay password screen follows: phone code, password twice
		assertTrue(phone.screen(), phone.current() instanceof NewSetPayPasswordActivity);
		assertEquals("13800138000", phone.text("set_pay_phone"));
		phone.click("set_pay_password_validate_button").settle(1000);
		// The back end records the code it sent to each number, which the test types back.
		String code = phone.backEnd.sentCodes.get("13800138000");
		assertNotNull(code);
		phone.type("set_pay_verify", code).type("set_pay_password", "pay12345").type("set_pay_password2", "pay12345");
		phone.click("set_pay_password_confirm").settle(1000);
		assertEquals("支付密码设置成功", Phone.lastToast());
		assertEquals("pay12345", user.payPassword);
		// The app marks locally that a pay password exists.
		assertEquals("1", PennyPrefs.getString(RuntimeEnvironment.getApplication(), "have_pay_password", ""));
		assertTrue(phone.current() instanceof MainActivity);
	}

	@Test
	public void theIdNumberAndThePayPasswordAreCheckedBeforeSending() throws Exception {
		phone.signIn("13800138000", "abc12345");
		openPasswordCentre();
		phone.click("set_pay_pwd");
		phone.type("set_pay_realname", "张三").type("set_pay_email", "zhangsan@example.com");
		// wrong check digit, impossible birth date, wrong length, unknown area code
		for (String id : new String[] { "110105199003071238", "110105199002301234", "11010519900307", "990105199003071233" }) {
			phone.type("set_pay_userno", id).click("set_pay_password_confirm").settle(500);
			assertEquals(id, "身份证格式不正确", Phone.lastToast());
		}
		// a 15-digit number of the old form passes
		phone.type("set_pay_realname", "张三1").type("set_pay_userno", "110105900307123").click("set_pay_password_confirm").settle(500);
		assertEquals("真实姓名格式不正确", Phone.lastToast());
		// btn_xieyi toggles the agreement off, and clicking it again at the next step turns it
		// back on.
		phone.type("set_pay_realname", "张三").click("btn_xieyi").click("set_pay_password_confirm").settle(500);
		assertEquals("请阅读并同意非常钱包认证服务协议", Phone.lastToast());
		// Nothing is sent while any check fails, so the real name stays empty.
		assertEquals("", phone.backEnd.usersByTelephone.get("13800138000").realname);
		phone.click("btn_xieyi").click("set_pay_password_confirm").settle(1000);
		assertEquals("110105900307123", phone.backEnd.usersByTelephone.get("13800138000").idNumber);

		// pay password: 8-20 letters and digits, both typed alike, a 4-digit code
		phone.click("set_pay_password_validate_button").settle(1000);
		String code = phone.backEnd.sentCodes.get("13800138000");
		phone.type("set_pay_verify", code);
		// Digits alone and seven characters fail the format, and differing entries fail the match.
		String[][] cases = { { "12345678", "12345678", "密码格式不正确" }, { "pay1234", "pay1234", "密码格式不正确" },
				{ "pay12345", "pay12346", "请输入相同的交易密码" } };
		for (String[] each : cases) {
			phone.type("set_pay_password", each[0]).type("set_pay_password2", each[1]).click("set_pay_password_confirm").settle(500);
			assertEquals(each[0], each[2], Phone.lastToast());
		}
		phone.type("set_pay_verify", "12a4").type("set_pay_password", "pay12345").type("set_pay_password2", "pay12345")
				.click("set_pay_password_confirm").settle(500);
		// A code containing a letter is refused, and no pay password reaches the back end.
		assertEquals("请输入正确的验证码", Phone.lastToast());
		assertEquals("", phone.backEnd.usersByTelephone.get("13800138000").payPassword);
	}

	@Test
	public void resetsAForgottenPayPasswordWithTheEmailCode() throws Exception {
		BackEnd.User user = phone.backEnd.addUser("13800138000", "abc12345");
		user.payPassword = "pay12345";
		user.realname = "张三";
		user.email = "zhangsan@example.com";
		phone.signIn("13800138000", "abc12345");
		openPasswordCentre();
		phone.click("find_pay_pwd");
		assertTrue(phone.current() instanceof FindPayPasswordActivity);
		assertEquals("zhangsan@example.com", phone.text("find_pay_password_phone"));
		phone.click("find_pay_password_validate_button").settle(1000);
		// The reset code is recorded under the e-mail address, not the phone number.
		String code = phone.backEnd.sentCodes.get("zhangsan@example.com");
		assertNotNull("the stand-in mailed a code", code);
		phone.type("find_pay_password_verify", code).type("find_pay_password_new_password", "pay67890")
				.type("find_pay_password_confirm_password", "pay67890").click("find_pay_password_confirm_button").settle(1000);
		assertEquals("支付密码重置成功", Phone.lastToast());
		assertEquals("pay67890", user.payPassword);
	}
}
