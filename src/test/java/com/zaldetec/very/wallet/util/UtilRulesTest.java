package com.zaldetec.very.wallet.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The rules that the jobs rest on in util/: input checks, random picks, request encodings, stored user, list height. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

	@Test
	public void validatorChecksPhonesPasswordsMailsAndCards() {
		assertTrue(Validator.isMobileNumber("13812345678"));
		assertTrue(Validator.isMobileNumber("18812345678"));
		assertFalse(Validator.isMobileNumber("12812345678"));
		assertFalse(Validator.isMobileNumber("1381234567"));
		assertFalse(Validator.isMobileNumber("138123456789"));

		assertTrue(Validator.isValidPassword("abc12345"));
		assertFalse("digits only", Validator.isValidPassword("12345678"));
		assertFalse("letters only", Validator.isValidPassword("abcdefgh"));
		assertFalse("too short", Validator.isValidPassword("abc1234"));
		assertFalse("too long", Validator.isValidPassword("abc123456789012345678"));

		assertTrue(Validator.isEmail("li.na@example.com"));
		assertFalse(Validator.isEmail("li.na@"));

		assertTrue(Validator.isValidLuhnNumber("79927398713"));
		assertFalse(Validator.isValidLuhnNumber("79927398710"));
		assertTrue(Validator.isNumeric("120"));
		assertFalse(Validator.isNumeric("12.5"));
	}

	@Test
	public void randomPicksAreDistinctSortedAndInRange() {
		for (int round = 0; round < 50; round++) {
			int[] picks = RandomNumbers.randomDistinct(6, 33);
			int[] sorted = picks.clone();
			Arrays.sort(sorted);
			assertArrayEquals(sorted, picks);
			for (int i = 0; i < picks.length; i++) {
				assertTrue(picks[i] >= 1 && picks[i] <= 33);
				assertTrue(i == 0 || picks[i] != picks[i - 1]);
			}
		}
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5 }, RandomNumbers.randomDistinct(5, 5));
	}

	@Test
	public void gcdataWrapsTheQueryInBase64AndTwoDesLayers() throws Exception {
		HashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("uuid", "u1");
		params.put("name", "张 三&");
		String gcdata = SignedQueryBuilder.buildSignedQuery(params);

		byte[] outer = Base64.decode(new String(Base64.decode(gcdata, Base64.DEFAULT), "UTF-8"), Base64.DEFAULT);
		byte[] inner = Base64.decode(new String(DesCipher.decrypt("OUTER_KEY_PLACEHOLDER", outer), "UTF-8"), Base64.DEFAULT);
		String query = new String(Base64.decode(new String(DesCipher.decrypt("INNER_KEY_PLACEHOLDER", inner), "UTF-8"), Base64.DEFAULT), "UTF-8");
		assertEquals("uuid=u1&name=%E5%BC%A0+%E4%B8%89%26", query);
		assertEquals("", SignedQueryBuilder.buildSignedQuery(new HashMap<String, String>()));
	}

	@Test
	public void mengDataIsSignedAndHidesPasswordsBehindARandomKey() throws Exception {
		HashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("USRMP", "13800138000");
		params.put("USRPWD", "abc12345");
		String mengData = RequestBuilder.buildRequest(params, RuntimeEnvironment.getApplication());

		String query = new String(Base64.decode(URLDecoder.decode(mengData, "UTF-8"), Base64.DEFAULT), "UTF-8");
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : query.split("&")) {
			fields.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		assertEquals("13800138000", fields.get("USRMP"));
		assertEquals("ARDAPP", fields.get("CHANNELTYPE"));
		assertTrue(fields.get("G_RANDOM").matches("\\d{8}"));
		assertNotEquals("abc12345", fields.get("USRPWD"));
		assertEquals(RandomKeyDesEncryptor.encrypt(DesEncryptor.encrypt("abc12345"), fields.get("G_RANDOM")), fields.get("USRPWD"));
		String signed = query.substring(0, query.lastIndexOf("&sign="));
		assertEquals(Md5Hasher.md5Encode(signed + "0123456789ABCDEF"), fields.get("sign"));
	}

	@Test
	public void savedUserKeepsItsIdAndPictureWhenNoneIsGiven() {
		Application app = RuntimeEnvironment.getApplication();
		PennyPrefs.saveUser(app, "uuid-1", "li", "13800138000", "li@example.com", "李娜", "http://img/1.png");
		PennyPrefs.saveUser(app, "", "li2", "13800138001", "", "", "");
		assertEquals("uuid-1", PennyPrefs.getString(app, "user_uuid", ""));
		assertEquals("http://img/1.png", PennyPrefs.getString(app, "user_img", ""));
		assertEquals("li2", PennyPrefs.getString(app, "user_name", ""));
		assertEquals("", PennyPrefs.getString(app, "user_email", "x"));
		PennyPrefs.clear(app);
		assertEquals("none", PennyPrefs.getString(app, "user_uuid", "none"));
	}

	@Test
	public void listHeightIsTheRowsAndTheDividersBetweenThem() {
		Application app = RuntimeEnvironment.getApplication();
		ListView list = new ListView(app);
		list.setLayoutParams(new ViewGroup.LayoutParams(100, 10));
		list.setDividerHeight(3);
		list.setAdapter(new ArrayAdapter<String>(app, 0, Arrays.asList("a", "b", "c")) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = new TextView(app);
				row.setMinimumHeight(20);
				return row;
			}
		});
		ListViewUtil.setListViewHeightBasedOnChildren(list);
		int row = new TextView(app) {
			{
				setMinimumHeight(20);
				measure(0, 0);
			}
		}.getMeasuredHeight();
		assertEquals(3 * row + 2 * 3, list.getLayoutParams().height);
	}
}
