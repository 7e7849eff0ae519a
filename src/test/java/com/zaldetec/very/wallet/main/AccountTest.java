package com.zaldetec.very.wallet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/** My account (我的): the user's info and balance, the rows that lead on, the avatar, logout; and the agreement viewer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountTest {

	private Phone phone;
	private BackEnd.User me;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		me = phone.backEnd.addUser("13800138000", "abc12345");
		me.payPassword = "123456";
		me.realname = "张三";
		me.email = "zhangsan@example.com";
		me.balanceCents = 8800;
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	private void openAccount() throws Exception {
		phone.signIn(me.telephone, "abc12345");
		phone.click("tab_four").settle(1000);
	}

	/** Taps VIEW on the account tab and returns the screen it opened, then comes back. */
	private String open(String idOrText) throws Exception {
		phone.click(idOrText).settle(1000);
		String opened = phone.current().getClass().getSimpleName();
		MainActivity.startWithPage(phone.current(), 3);
		phone.settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof MainActivity);
		return opened;
	}

	@Test
	public void theAccountShowsTheUserAndLeadsToItsScreens() throws Exception {
		me.cards.add(BackEnd.map("BANKCARDNO", "6222000011112222", "BANK_NAME", "工商银行", "BANKCARDTYPE", "01"));
		openAccount();
		assertEquals("88.00", phone.text("personal_center_balance"));
		assertEquals("1", phone.text("personal_center_num_bank"));
		// the account group opens onto the name, phone and e-mail
		phone.pick("personal_center_expandable_listview", 0);
		assertTrue(phone.screen(), phone.shows("张三"));
		assertTrue(phone.shows("13800138000"));
		assertTrue(phone.shows("zhangsan@example.com"));
		// the settings group (below the account group's three rows; opening it closes the account group):
		// 密码管理 opens the password centre, 支付设置 is not open yet
		phone.pick("personal_center_expandable_listview", 4);
		phone.pick("personal_center_expandable_listview", 3);
		assertEquals("暂不开放，敬请期待", Phone.lastToast());
		phone.pick("personal_center_expandable_listview", 2).settle(500);
		assertEquals("usersetting.PasswordCenterActivity", phone.current().getClass().getName().substring(25));
		MainActivity.startWithPage(phone.current(), 3);
		phone.settle(1000);

		assertEquals("UserBalanceActivity", open("personal_center_relat_balance"));
		assertEquals("BankCardCenterActivity", open("personal_center_relat_bank"));
		assertEquals("AboutActivity", open("about"));
		assertEquals("UnitBaoIntroduceActivity", open("unit"));
		assertEquals("VeryBaoIntroduceActivity", open("verybao"));

		// logout: back to the login screen, signed out
		phone.click("shutdown").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof LoginActivity);
		assertFalse(PennyPrefs.getBoolean(phone.current(), "user_islogin", true));
	}

	@Test
	public void withoutABankCardTheAccountOffersToAddOne() throws Exception {
		openAccount();
		assertFalse(phone.shows("银行卡(张)"));
		assertEquals("AddBankCardActivity", open("add_bank"));
	}

	/** The upload runs on its own thread: lets real time pass until its progress dialog closed and the avatar changed. */
	private void awaitUpload(String before) throws Exception {
		for (int i = 0; i < 100 && (phone.shows("正在上传...") || before.equals(PennyPrefs.getString(phone.current(), "user_img", ""))); i++) {
			Thread.sleep(50);
			phone.settle(50);
		}
	}

	@Test
	public void aNewAvatarFromTheGalleryOrCameraIsCroppedUploadedAndShown() throws Exception {
		openAccount();
		phone.click("personal_center_circular_avatar");
		phone.click("从相册选择");
		assertTrue(phone.screen(), phone.shows("act=android.intent.action.PICK"));
		phone.photo();
		assertTrue(phone.screen(), phone.shows("act=com.android.camera.action.CROP dat=content://media/"));
		phone.photo();
		awaitUpload("");
		// the server got the picture for this user; the account shows the new avatar
		assertTrue(me.headimg, me.headimg.contains(me.uuid));
		assertEquals(me.headimg, PennyPrefs.getString(phone.current(), "user_img", ""));
		String first = me.headimg;

		// the camera writes its photo where the app asked, then the same crop and upload
		phone.click("personal_center_circular_avatar");
		phone.click("拍照");
		File photo = new File(Environment.getExternalStorageDirectory() + "/tcgTem.jpg");
		phone.photo();
		assertTrue(phone.screen(), phone.shows("act=com.android.camera.action.CROP dat=file:///"));
		phone.photo();
		awaitUpload(first);
		assertFalse(me.headimg.equals(first));
		assertEquals(me.headimg, PennyPrefs.getString(phone.current(), "user_img", ""));
		assertFalse("the temporary photo is gone", photo.exists());

		// without the network the upload fails, and the account says so
		phone.network(false);
		phone.click("personal_center_circular_avatar");
		phone.click("从相册选择");
		phone.photo();
		phone.photo();
		for (int i = 0; i < 100 && phone.shows("正在上传..."); i++) {
			Thread.sleep(50);
			phone.settle(50);
		}
		assertEquals("网络连接失败，请检查你的网络连接", Phone.lastToast());
	}

	@Test
	public void theAgreementComesFromTheServerIntoTheWebView() throws Exception {
		phone.launch().settle(3000).click("popup_login_register").settle(500);
		phone.click("to_xieyi").settle(1000);
		assertTrue(phone.screen(), phone.current() instanceof ProtocolActivity);
		String page = shadowOf((WebView) phone.find("protocol_detail_wv")).getLastLoadData().data;
		assertNotNull(page);
		assertTrue(page, page.contains("用户注册协议"));
	}
}
