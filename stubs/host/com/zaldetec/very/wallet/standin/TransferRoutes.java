/*
 * Part of the back-end stand-in (see BackEnd): transfers and mobile top-up (transfer and recharge packages).
 * The payee lookup, the transfer order, the recent transfers, the friends and the uploaded phone books; the
 * top-up operator and prices, its order and the numbers charged before.
 * Orders go into the payer's User.orders as maps, paid later on the pay screen (PayRoutes):
 *   transfer: order_sn, kind "transfer", amount (yuan), to_phone, to_uuid, name, status "unpaid"|"paid"
 *   top-up:   order_sn, kind "phone", amount (to pay), denomination, telnum, third_order_sn, status "unpaid"|"paid"
 */
package com.zaldetec.very.wallet.standin;

import com.zaldetec.very.wallet.standin.BackEnd.Request;
import com.zaldetec.very.wallet.standin.BackEnd.User;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class TransferRoutes {

	/** Top-up face values, in yuan. */
	static final int[] DENOMINATIONS = { 10, 20, 30, 50, 100, 200, 300, 500 };
	/** The top-up rates that sign-in tells the app (tel_rate): the own number, any other number. */
	static final double SELF_RATE = 0.98, OTHER_RATE = 0.99;
	/** The provinces of the number segments, by the 4th digit (the stand-in of the segment lookup). */
	static final String[] PROVINCES = { "北京", "上海", "广东", "浙江", "江苏", "四川", "湖北", "山东", "福建", "河南" };
	static final double TRANSFER_LIMIT = 5000;

	private TransferRoutes() {
	}

	static void register(final BackEnd backEnd) {
		// the friends of each user (uuid -> friend uuids) and each user's uploaded phone book (uuid -> name, telephone)
		final Map<String, Set<String>> friends = new ConcurrentHashMap<String, Set<String>>();
		final Map<String, List<String[]>> phoneBooks = new ConcurrentHashMap<String, List<String[]>>();
		final long[] orderNumber = { 0 };

		backEnd.on("meng-order/get-transfer-record", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			List<Object> records = new ArrayList<Object>();
			Set<String> payees = new LinkedHashSet<String>();
			for (Map<String, Object> order : newestFirst(user, "transfer")) {
				if ("paid".equals(order.get("status")) && payees.add((String) order.get("to_phone"))) {
					User payee = backEnd.usersByTelephone.get(order.get("to_phone"));
					records.add(BackEnd.map("transfer_uuid", order.get("to_uuid"), "transfer_type", "0", "telephone", order.get("to_phone"),
							"card_no", "", "real_name", order.get("name"), "head_img", payee == null ? "" : payee.headimg, "order_sn",
							order.get("order_sn"), "create_time", order.get("create_time"), "opening_bank", ""));
				}
			}
			return BackEnd.ok("获取成功", records);
		});
		// gcdata is a payee's code (uuid[&time], encoded) or the phone number that the payer typed, in clear
		backEnd.on("user/simple-info", r -> {
			User payee = r.gc.isEmpty() ? backEnd.usersByTelephone.get(r.p("gcdata")) : backEnd.user(r.p("uuid"));
			if (payee == null) {
				return BackEnd.reply("202", "该账户不存在");
			}
			return BackEnd.ok("获取成功", BackEnd.map("uuid", payee.uuid, "username", payee.username, "realname", payee.realname,
					"telephone", payee.telephone));
		});
		backEnd.on("meng-order/transfer-one", r -> transferOrder(backEnd, r, orderNumber));

		backEnd.on("user-friend/read-lst", r -> {
			List<Object> list = new ArrayList<Object>();
			for (String uuid : friendsOf(friends, r.p("logged_uuid"))) {
				User friend = backEnd.user(uuid);
				if (friend != null) {
					list.add(BackEnd.map("telephone", friend.telephone, "realname", friend.realname, "headimg",
							friend.headimg.isEmpty() ? "null" : friend.headimg, "uuid", friend.uuid));
				}
			}
			return BackEnd.ok("获取成功", list);
		});
		backEnd.on("user-friend/delete", r -> friendsOf(friends, r.p("logged_uuid")).remove(r.p("others_uuid"))
				? BackEnd.reply("200", "删除成功") : BackEnd.reply("201", "该用户不是您的好友"));
		backEnd.on("user-friend/add", r -> {
			User user = backEnd.user(r.p("logged_uuid")), other = backEnd.user(r.p("others_uuid"));
			if (user == null || other == null) {
				return BackEnd.reply("201", "该用户不存在");
			}
			if (user == other) {
				return BackEnd.reply("202", "不能添加自己为好友");
			}
			return friendsOf(friends, user.uuid).add(other.uuid) ? BackEnd.reply("200", "添加成功") : BackEnd.reply("203", "已经是好友了");
		});
		backEnd.on("user-friend/upload-contacts", r -> {
			List<String[]> book = new ArrayList<String[]>();
			JSONArray contacts = new JSONArray(r.p("contacts"));
			for (int i = 0; i < contacts.length(); i++) {
				JSONObject contact = contacts.getJSONObject(i);
				book.add(new String[] { contact.optString("name"), contact.optString("telephone") });
			}
			phoneBooks.put(r.p("logged_uuid"), book);
			return BackEnd.ok("上传成功", usersAmong(backEnd, r.p("logged_uuid"), book));
		});
		backEnd.on("user-friend/download-contacts", r -> {
			List<String[]> book = phoneBooks.get(r.p("logged_uuid"));
			return BackEnd.ok("下载成功", usersAmong(backEnd, r.p("logged_uuid"), book == null ? new ArrayList<String[]>() : book));
		});

		backEnd.on("pay/tel-charge-step1", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			String operator = operator(r.p("telnum"));
			if (operator == null) {
				return BackEnd.reply("202", "暂不支持该号码充值");
			}
			List<Object> prices = new ArrayList<Object>();
			for (int face : DENOMINATIONS) {
				prices.add(BackEnd.map("yuanjia", String.valueOf(face), "youhujia", price(user, r.p("telnum"), face)));
			}
			return BackEnd.ok("获取成功", BackEnd.map("operator", operator, "province", PROVINCES[r.p("telnum").charAt(3) - '0'], "list", prices));
		});
		// LR around an encoded gcdata: the inner gcdata holds uuid
		backEnd.on("user/get-charge-history", r -> {
			Map<String, String> inner = query(BackEnd.decodeGcdata(r.p("gcdata")));
			User user = backEnd.user(inner.get("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			Set<String> numbers = new LinkedHashSet<String>();
			for (Map<String, Object> order : newestFirst(user, "phone")) {
				numbers.add((String) order.get("telnum"));
			}
			List<Object> list = new ArrayList<Object>();
			for (String number : numbers) {
				list.add(BackEnd.map("telephone", number));
			}
			return BackEnd.ok("获取成功", list);
		});
		backEnd.on("pay/tel-charge-step2", r -> chargeOrder(backEnd, r, orderNumber));
	}

	private static Object transferOrder(BackEnd backEnd, Request r, long[] orderNumber) {
		User payer = backEnd.usersByTelephone.get(r.p("phone")), payee = backEnd.usersByTelephone.get(r.p("to_phone"));
		if (payer == null) {
			return BackEnd.reply("201", "请重新登录");
		}
		if (payee == null) {
			return BackEnd.reply("202", "收款账户不存在");
		}
		if (payee == payer) {
			return BackEnd.reply("203", "同一账户无法转账");
		}
		if (!payee.realname.isEmpty() && !payee.realname.equals(r.p("name"))) {
			return BackEnd.reply("204", "收款人姓名与账户不符");
		}
		double money;
		try {
			money = Double.parseDouble(r.p("money"));
		} catch (NumberFormatException ex) {
			return BackEnd.reply("205", "金额格式错误");
		}
		if (money <= 0) {
			return BackEnd.reply("205", "金额格式错误");
		}
		if (money > TRANSFER_LIMIT) {
			return BackEnd.reply("206", "超出单笔转账限额" + (int) TRANSFER_LIMIT + "元");
		}
		String orderSn = "T" + System.currentTimeMillis() % 100000000L + (++orderNumber[0]);
		synchronized (payer.orders) {
			payer.orders.add(BackEnd.map("order_sn", orderSn, "kind", "transfer", "amount", String.format("%.2f", money), "to_phone",
					payee.telephone, "to_uuid", payee.uuid, "name", r.p("name"), "status", "unpaid", "create_time", now()));
		}
		return BackEnd.ok("订单已生成", BackEnd.map("order_sn", orderSn));
	}

	private static Object chargeOrder(BackEnd backEnd, Request r, long[] orderNumber) {
		User user = backEnd.user(r.p("uuid"));
		if (user == null) {
			return BackEnd.reply("201", "请重新登录");
		}
		String telnum = r.p("telnum");
		if (operator(telnum) == null) {
			return BackEnd.reply("202", "暂不支持该号码充值");
		}
		int face;
		try {
			face = Integer.parseInt(r.p("denomination"));
		} catch (NumberFormatException ex) {
			face = -1;
		}
		boolean offered = false;
		for (int each : DENOMINATIONS) {
			offered |= each == face;
		}
		if (!offered || !price(user, telnum, face).equals(r.p("to_pay"))) {
			return BackEnd.reply("206", "充值面额或价格有误，请重新选择");
		}
		synchronized (user.orders) {
			for (Map<String, Object> order : user.orders) {
				if (r.p("unique_num").equals(order.get("unique_num"))) {
					return BackEnd.reply("207", "请勿重复提交订单");
				}
			}
			String orderSn = "P" + System.currentTimeMillis() % 100000000L + (++orderNumber[0]);
			String third = "TEL" + orderSn;
			user.orders.add(BackEnd.map("order_sn", orderSn, "kind", "phone", "amount", r.p("to_pay"), "denomination", String.valueOf(face),
					"telnum", telnum, "third_order_sn", third, "unique_num", r.p("unique_num"), "status", "unpaid", "create_time", now()));
			long cents = Math.round(Double.parseDouble(r.p("to_pay")) * 100);
			return BackEnd.ok("订单已生成", BackEnd.map("order_sn", orderSn, "telnum", telnum, "denomination", String.valueOf(face), "to_pay",
					r.p("to_pay"), "pay_type", "surplus", "is_enough", user.balanceCents >= cents ? 1 : 0, "third_order_sn", third));
		}
	}

	/** China Mobile 10086, Unicom 10010, Telecom 10000 by the number's first three digits; null for no mobile number. */
	static String operator(String telnum) {
		if (!telnum.matches("1\\d{10}")) {
			return null;
		}
		String head = telnum.substring(0, 3);
		if (head.matches("13[4-9]|147|15[012789]|178|18[23478]|198")) {
			return "10086";
		}
		if (head.matches("13[0-2]|145|15[56]|166|17[56]|18[56]")) {
			return "10010";
		}
		return head.matches("133|149|153|17[37]|18[019]|199") ? "10000" : null;
	}

	/** The price of a face value for this number: the own number at the own rate, any other at the other rate. */
	static String price(User user, String telnum, int face) {
		return String.format("%.2f", face * (telnum.equals(user.telephone) ? SELF_RATE : OTHER_RATE));
	}

	/** The entries of a phone book whose number belongs to a wallet user (other than the owner), as the contacts list shows them. */
	private static List<Object> usersAmong(BackEnd backEnd, String ownerUuid, List<String[]> book) {
		List<Object> list = new ArrayList<Object>();
		for (String[] contact : book) {
			User user = backEnd.usersByTelephone.get(contact[1]);
			if (user != null && !user.uuid.equals(ownerUuid)) {
				String pinyin = pinyin(contact[0]);
				String capital = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
				list.add(BackEnd.map("name", contact[0], "real_name", user.realname, "telephone", user.telephone, "pinyin", pinyin, "capital",
						capital.matches("[A-Z]") ? capital : "#", "head_img", user.headimg.isEmpty() ? "null" : user.headimg,
						"transfer_user_id", user.uuid));
			}
		}
		return list;
	}

	private static String pinyin(String name) {
		StringBuilder sb = new StringBuilder();
		for (char c : name.toCharArray()) {
			String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
			sb.append(readings != null && readings.length > 0 ? readings[0].replaceAll("[0-9]", "") : String.valueOf(c).toLowerCase());
		}
		return sb.toString();
	}

	private static Set<String> friendsOf(Map<String, Set<String>> friends, String uuid) {
		return friends.computeIfAbsent(uuid, key -> java.util.Collections.synchronizedSet(new LinkedHashSet<String>()));
	}

	private static List<Map<String, Object>> newestFirst(User user, String kind) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		synchronized (user.orders) {
			for (Map<String, Object> order : user.orders) {
				if (kind.equals(order.get("kind"))) {
					list.add(0, order);
				}
			}
		}
		return list;
	}

	private static Map<String, String> query(String query) throws Exception {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return map;
	}

	private static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}
}
