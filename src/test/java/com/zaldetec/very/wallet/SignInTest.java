package com.zaldetec.very.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.standin.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Sign-in against the back-end stand-in, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInTest {

	private Phone phone;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	@Test
	public void registersWithTheSmsCodeThenLogsInToTheHomeScreen() throws Exception {
		phone.launch().settle(3000).click("popup_login_register");
		phone.type("register_et_phone", "13912345678").click("validate_button").settle(1000);
		String code = phone.backEnd.sentCodes.get("13912345678");
		assertNotNull("the stand-in sent a code", code);
		phone.type("register_et_verify", code).type("register_et_password", "abc12345").type("register_et_password_2", "abc12345");
		phone.click("register_registering_button").settle(2000);
		assertTrue(phone.screen(), phone.shows("登陆成功，是否完善信息"));
		assertEquals("abc12345", phone.backEnd.usersByTelephone.get("13912345678").password);
		phone.click("取消").settle(1000);
		assertTrue(phone.current() instanceof MainActivity);

		phone.click("tab_four").settle(500);
		phone.find("退出登录");
	}

	@Test
	public void aWrongPasswordGetsTheServersMessage() throws Exception {
		phone.backEnd.addUser("13800138000", "abc12345");
		phone.launch().settle(3000);
		phone.type("popup_login_account", "13800138000").type("popup_login_password", "wrong999").click("popup_login_button").settle(2000);
		assertTrue(phone.screen(), phone.shows("用户名或密码错误"));
		assertTrue(phone.current() instanceof LoginActivity);
	}
}
