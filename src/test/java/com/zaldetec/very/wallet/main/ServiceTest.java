/*
 * Covers the service tab of the home screen: where each shortcut leads, the payment code the user
 * shows, and the scanner opening a transfer. The payment-code test reads the QR bitmap with ZXing,
 * retrying when the decoder fails, and sends the decoded text to the back end's HTTP endpoint
 * through `post`. That confirms the code identifies this user.
 */
package com.zaldetec.very.wallet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zaldetec.very.wallet.standin.BackEnd;
import com.zaldetec.very.wallet.standin.Phone;
import com.zaldetec.very.wallet.transfer.TransferToAccountActivity;
import com.zaldetec.very.wallet.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The service tab: its shortcuts, the payment code and the scanner. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServiceTest {

	private Phone phone;
	private BackEnd.User me;

	@Before
	public void boot() throws Exception {
		phone = Phone.boot();
		me = phone.backEnd.addUser("13800138000", "abc12345");
		me.payPassword = "123456";
		me.realname = "张三丰";
	}

	@After
	public void shutdown() {
		phone.shutdown();
	}

	/** Taps a shortcut on the service tab and returns the screen that it opened, then goes home again. */
	private String open(String id) throws Exception {
		phone.click(id).settle(1000);
		// Recorded before returning home, because afterwards the current activity is the home
		// screen again.
		String opened = phone.current().getClass().getName();
		// home again (the home is singleTask: what is above it goes)
		MainActivity.startWithPage(phone.current(), 0);
		phone.settle(500);
		assertTrue(phone.screen(), phone.current() instanceof MainActivity);
		// Strips the app's package prefix: "com.zaldetec.very.wallet.tuan.TuanListActivity"
		// becomes "tuan.TuanListActivity".
		return opened.substring("com.zaldetec.very.wallet.".length());
	}

	@Test
	public void eachShortcutOpensItsScreen() throws Exception {
		phone.signIn(me.telephone, "abc12345");
		assertEquals("tuan.TuanListActivity", open("btn_main_coupon"));
		assertEquals("ticket.AirTicketCenterActivity", open("btn_main_ticket"));
		assertEquals("ticket.TrainActivity", open("btn_main_huoche"));
		assertEquals("lottery.LotteryCenterActivity", open("btn_main_lotty"));
		assertEquals("hotel.HotelCenterActivity", open("btn_main_hotal"));
		assertEquals("veryshop.GoodsListActivity", open("btn_main_shop"));
		assertEquals("recharge.NewPhoneRechargeActivity", open("btn_main_rechage"));
		assertEquals("transfer.TransferActivity", open("btn_main_transfer"));
		assertEquals("main.BillActivity", open("bill"));
		assertEquals("main.CheckCodeActivity", open("fukuan"));
		// withdrawal without a bank card offers to bind one first
		phone.click("btn_main_cash");
		assertTrue(phone.screen(), phone.shows("暂无银行卡，是否去绑定"));
		assertEquals("usersetting.AddBankCardActivity", open("去绑定"));
	}

	@Test
	public void thePaymentCodeNamesTheUserToTheServer() throws Exception {
		phone.signIn(me.telephone, "abc12345");
		phone.click("fukuan").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof CheckCodeActivity);
		// The real name is masked except for its last two characters.
		assertEquals("*三丰", phone.text("user_name"));
		// a code that a camera can't read (about one in a hundred here, the logo over it) is opened anew a second later
		String text = null;
		// At most three tries. After the first failure the code screen is closed and opened again
		// to get a newly drawn code, and the loop stops once a decode succeeds.
		for (int shown = 0; text == null && shown < 3; shown++) {
			if (shown > 0) {
				phone.back().settle(1000).click("fukuan").settle(500);
			}
			Bitmap code = ((BitmapDrawable) ((ImageView) phone.find("scan")).getDrawable()).getBitmap();
			int[] pixels = new int[code.getWidth() * code.getHeight()];
			// Copies the bitmap into an ARGB int array, the form `RGBLuminanceSource` takes.
			code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
			try {
				text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(),
						code.getHeight(), pixels)))).getText();
			} catch (NotFoundException unreadable) {
			}
		}
		assertTrue("no readable code", text != null);
		// The prefix "type=1&" is seven characters, which is why `substring(7)` keeps just the
		// part after it.
		assertTrue(text, text.startsWith("type=1&"));
		// the part after '&' is what a payer's phone sends to look up the payee
		String reply = post("/svc/user/simple-info/", "gcdata=" + URLEncoder.encode(text.substring(7), "UTF-8"));
		assertTrue(reply, reply.contains("\"telephone\":\"13800138000\""));
	}

	@Test
	public void aScannedWalletCodeOpensTheTransferToThatPayee() throws Exception {
		BackEnd.User payee = phone.backEnd.addUser("13900000000", "abc12345");
		payee.realname = "李四";
		phone.signIn(me.telephone, "abc12345");
		phone.click("scan").settle(500);
		assertTrue(phone.screen(), phone.current() instanceof CaptureActivity);
		// the payee's phone shows its code (as CheckCodeActivity builds it); the camera sees it
		// a frame that a camera can't read (about one code in a hundred here) waits for the next: the code is shown anew
		for (int frame = 0; frame < 3 && phone.current() instanceof CaptureActivity; frame++) {
			phone.camera(Phone.payCode(payee)).settle(1000);
		}
		assertTrue(phone.screen(), phone.current() instanceof TransferToAccountActivity);
		assertTrue(phone.screen(), phone.shows("13900000000"));
	}

	/**
	 * Sends a form-encoded POST to the back end and returns the response body decoded as UTF-8.
	 * The body must already be URL-encoded by the caller.
	 */
	private String post(String path, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(phone.backEnd.address() + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// `readAllBytes` needs Java 9 or later. An error status makes `getInputStream` throw,
		// which fails the test.
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
