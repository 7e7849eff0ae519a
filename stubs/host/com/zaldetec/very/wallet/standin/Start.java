/*
 * The start: boots the phone stand-in (Phone) with the back-end stand-in, starts the manifest's launcher and
 * takes the steps of the file that the system property "steps" names, printing the screen after each one.
 * Run it with: mvn -q test -Dtest=Start -Dsteps=stubs/steps/login.txt
 * Steps, one a line ('#' starts a comment):
 *   type ID TEXT       types TEXT into the view with id name ID
 *   typecode ID TO     types the code that the back end last sent to TO (a phone number or e-mail address)
 *   click ID|TEXT      clicks the view with that id name, or with that text
 *   longclick ID       long-clicks a view
 *   pick ID ROW        picks row ROW (from 0) of a list or grid
 *   longpick ID ROW    long-presses row ROW of a list
 *   back               presses Back
 *   wait [MS]          lets MS milliseconds pass (default 2000): the network answers, animations end
 *   pay on|off         billing: lets the back end take payments (off unless a step says so)
 *   user PHONE PWD     the back end knows a user who registered earlier with this phone and password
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
		case "wait":
			phone.settle(w.length > 1 ? Long.parseLong(w[1]) : 2000);
			break;
		case "pay":
			phone.backEnd.pays = "on".equals(w[1]);
			break;
		case "user":
			phone.backEnd.addUser(w[1], w[2]);
			break;
		case "show":
			break;
		default:
			throw new IllegalArgumentException("unknown step " + w[0]);
		}
	}
}
