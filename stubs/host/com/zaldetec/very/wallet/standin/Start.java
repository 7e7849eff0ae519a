/*
 * The start: boots the phone stand-in (Phone) with the back-end stand-in, starts the manifest's launcher and
 * takes the steps of the file that the system property "steps" names, printing the screen after each one.
 * Run it with: mvn -q test -Dtest=Start -Dsteps=stubs/steps/login.txt
 * Steps, one a line ('#' starts a comment):
 *   type ID TEXT       types TEXT into the view with id name ID
 *   typecode ID TO     types the code that the back end last sent to TO (a phone number or e-mail address)
 *   click ID|TEXT      clicks the view with that id name, or with that text
 *   drag ID X Y X Y..  drags a finger across the view with id name ID, through the points (the view's own pixels)
 *   browse ID          the web view with id name ID fetches its page from the back end and follows where it leads
 *   longclick ID       long-clicks a view
 *   pick ID ROW        picks row ROW (from 0) of a list or grid
 *   longpick ID ROW    long-presses row ROW of a list
 *   back               presses Back
 *   away               leaves the app with the home key and comes back to it
 *   network off|on     the network drops (every request fails to connect), or comes back
 *   wait [MS]          lets MS milliseconds pass (default 2000): the network answers, animations end
 *   user PHONE PWD     the back end knows a user who registered earlier with this phone and password
 *     [PAYPWD [REALNAME [BALANCE]]]  ... who also set a pay password, a verified real name, a balance in yuan
 *   mustchange PHONE   the back end asks that user to change the login password at the next login
 *   caller SN TITLE AMOUNT  an outside app (ExampleCaller) pays its order SN through the wallet's SDK
 *   camera paycode PHONE  holds before the scanner the payment code that this user's phone shows
 *   camera goods SNO   ... a merchant's goods code;  camera shop ID  ... a shop's code;  camera blur  ... a frame with no code
 *   photo              the gallery, camera or crop that the app opened last answers with a small picture
 *   version N          the back end reports N as the newest app version
 *   shake              shakes the phone (the accelerometer's listeners get a hard jolt)
 *   notify TITLE       the user taps a push notification with this title (the push service's click)
 *   launch             taps the app's icon: its launcher activity starts (after the app was left with back)
 *   show               prints the screen again
 */
package com.zaldetec.very.wallet.standin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

	@Test
	public void run() throws Exception {
		String file = System.getProperty("steps");
		Phone phone = Phone.boot();
		try {
			phone.launch();
			System.out.println("> start\n" + phone.screen());
			if (file == null) {
				return;
			}
			for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] words = line.split("\\s+", 3);
				try {
					step(phone, words);
				} catch (Exception | AssertionError ex) {
					System.out.println("> " + line + "\n!! " + ex);
					continue;
				}
				System.out.println("> " + line + "\n" + phone.screen());
			}
		} finally {
			phone.shutdown();
		}
	}

	/** The outside app of the "caller" steps: it stays bound to the wallet between its payments. */
	private static ExampleCaller caller;

	private static void step(Phone phone, String[] w) throws Exception {
		switch (w[0]) {
		case "type":
			phone.type(w[1], w.length > 2 ? w[2] : "");
			break;
		case "typecode":
			phone.type(w[1], phone.backEnd.sentCodes.get(w[2]));
			break;
		case "click":
			phone.click(w.length > 2 ? w[1] + " " + w[2] : w[1]);
			break;
		case "drag":
			String[] xy = (w[2]).split("\\s+");
			float[] points = new float[xy.length];
			for (int i = 0; i < xy.length; i++) {
				points[i] = Float.parseFloat(xy[i]);
			}
			phone.drag(w[1], points);
			break;
		case "browse":
			phone.browse(w[1]);
			break;
		case "longclick":
			phone.longClick(w[1]);
			break;
		case "pick":
			phone.pick(w[1], Integer.parseInt(w[2]));
			break;
		case "longpick":
			phone.longPick(w[1], Integer.parseInt(w[2]));
			break;
		case "back":
			phone.back();
			break;
		case "away":
			phone.away();
			break;
		case "network":
			phone.network("on".equals(w[1]));
			break;
		case "wait":
			phone.settle(w.length > 1 ? Long.parseLong(w[1]) : 2000);
			break;
		case "camera":
			phone.camera("paycode".equals(w[1]) ? Phone.payCode(phone.backEnd.usersByTelephone.get(w[2])) : "goods".equals(w[1])
					? SdkRoutes.goodsCode(w[2]) : "shop".equals(w[1]) ? "shop_id=" + w[2] : null);
			break;
		case "photo":
			phone.photo();
			break;
		case "version":
			phone.backEnd.latestVersion = Integer.parseInt(w[1]);
			break;
		case "user": {
			String[] more = w[2].split("\\s+");
			BackEnd.User user = phone.backEnd.addUser(w[1], more[0]);
			user.payPassword = more.length > 1 ? more[1] : "";
			user.realname = more.length > 2 ? more[2] : "";
			user.balanceCents = more.length > 3 ? Math.round(Double.parseDouble(more[3]) * 100) : 0;
			break;
		}
		case "mustchange":
			phone.backEnd.usersByTelephone.get(w[1]).mustChangePassword = true;
			break;
		case "caller":
			if (caller == null) {
				phone.serve("com.zaldetec.very.wallet.sdk.WalletPay");
				caller = new ExampleCaller(org.robolectric.RuntimeEnvironment.getApplication());
			}
			String[] order = w[2].split("\\s+");
			caller.pay(SdkRoutes.order(w[1], order[0], order[1]));
			phone.settle(2000);
			break;
		case "shake":
			phone.shake();
			break;
		case "notify":
			phone.tapNotification(w.length > 2 ? w[1] + " " + w[2] : w[1], "");
			break;
		case "launch":
			phone.launch().settle(100);
			break;
		case "show":
			break;
		default:
			throw new IllegalArgumentException("unknown step " + w[0]);
		}
	}
}
