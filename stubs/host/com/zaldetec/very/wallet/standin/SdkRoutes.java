/*
 * Part of the back-end stand-in (see BackEnd): the payment SDK that other apps call (sdk package).
 * It knows one merchant (SHOP_ID, whose key is SHOP_KEY) and one goods code that the merchant prints for
 * scanning (GOODS_SNO); it keeps the SDK sessions, the orders placed through the SDK, and the cards and
 * pay passwords in the shared users (the bank lookup is PayRoutes'). The endpoints that the SDK's screens share
 * with the wallet's own (bank cities and names, quick-pay address, pay password, e-mail code, real-name info,
 * agreements) are PayRoutes' and MainRoutes'; the bank's quick-pay page that ccb-auth leads to is served here.
 */
package com.zaldetec.very.wallet.standin;

import com.zaldetec.very.wallet.standin.BackEnd.Request;
import com.zaldetec.very.wallet.standin.BackEnd.User;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class SdkRoutes {

	/** The merchant that the back end knows, and the key it signs its orders with. */
	public static final String SHOP_ID = "1001", SHOP_KEY = "demo-shop-key";
	/** The goods code that the merchant prints on its counter. */
	public static final String GOODS_SNO = "S1001";

	private SdkRoutes() {
	}

	/** The merchant's own part: the order string its app hands to the SDK, signed for check-sign by its key. */
	public static String order(String shopOrderSn, String title, String totalPrice) {
		return "price=" + totalPrice + "&notify_urlString=http://shop.example/notify&number=1&shop_id=" + SHOP_ID
				+ "&shop_order_sn=" + shopOrderSn + "&unique=" + UUID.randomUUID().toString().replace("-", "") + "&title="
				+ title + "&total_price=" + totalPrice + "&shop_key=" + SHOP_KEY + "&device_flag=android";
	}

	/** What the merchant's printed code holds: its goods code, DES-wrapped twice as the wallet decodes it. */
	public static String goodsCode(String sno) throws Exception {
		String inner = Base64.getEncoder().encodeToString(des("INNER_KE", ("sno=" + sno).getBytes(StandardCharsets.UTF_8)));
		String outer = Base64.getEncoder().encodeToString(des("OUTER_KE", inner.getBytes(StandardCharsets.UTF_8)));
		return URLEncoder.encode(outer, "UTF-8");
	}

	static void register(final BackEnd backEnd) {
		final Map<String, String> sessions = new ConcurrentHashMap<String, String>(); // session_id -> telephone
		final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<String, Map<String, Object>>();
		final Map<String, Object> goods = BackEnd.map("price", "12.50", "shop_order_sn", "G20261214001", "shop_id", SHOP_ID,
				"notify_url", "http://shop.example/notify", "money", "12.50", "total_price", "12.50", "unique", "g1001", "num", "1",
				"title", "咖啡一杯");

		backEnd.on("sdk/check-sign", r -> {
			if (!SHOP_ID.equals(r.p("shop_id"))) {
				return BackEnd.reply("201", "商户不存在");
			}
			boolean valid = !r.p("shop_order_sn").isEmpty() && md5(SHOP_KEY + r.p("unique")).equals(r.p("sign"));
			return BackEnd.ok("校验完成", BackEnd.map("status", valid ? "1" : "0"));
		});
		backEnd.on("sdk/verify", r -> {
			if (!r.p("telephone").matches("1\\d{10}")) {
				return BackEnd.reply("201", "手机号码格式不正确");
			}
			backEnd.sendCode(r.p("telephone"));
			return BackEnd.reply("200", "验证码已发送至" + r.p("telephone"));
		});
		backEnd.on("sdk/post-order", r -> {
			if (!backEnd.checkCode(r.p("phone"), r.p("rand_code"))) {
				return BackEnd.reply("202", "验证码错误");
			}
			return placeOrder(backEnd, r, sessions, orders);
		});
		backEnd.on("sdk/logined-post-order", r -> backEnd.usersByTelephone.containsKey(r.p("phone"))
				? placeOrder(backEnd, r, sessions, orders) : BackEnd.reply("201", "请重新登录"));
		backEnd.on("sdk/get-goods-info", r -> GOODS_SNO.equals(r.p("sno")) ? BackEnd.ok("获取成功", goods)
				: BackEnd.reply("201", "商品不存在"));
		backEnd.on("sdk/register", r -> {
			String telephone = r.p("telephone");
			if (!telephone.equals(sessions.get(r.p("session_id")))) {
				return BackEnd.reply("201", "会话已过期，请重新下单");
			}
			if (backEnd.usersByTelephone.containsKey(telephone)) {
				return BackEnd.reply("202", "该手机号已注册");
			}
			User user = backEnd.addUser(telephone, r.p("password"));
			user.payPassword = r.p("password");
			user.email = r.p("email");
			return BackEnd.ok("注册成功", BackEnd.map("uuid", user.uuid, "telephone", telephone));
		});
		backEnd.on("sdk/set-pay-pwd", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null || !user.telephone.equals(sessions.get(r.p("session_id")))) {
				return BackEnd.reply("201", "会话已过期，请重新下单");
			}
			user.payPassword = r.p("password");
			if (!r.p("email").isEmpty()) {
				user.email = r.p("email");
			}
			return BackEnd.reply("200", "支付密码设置成功");
		});
		backEnd.on("sdk/list-bank-card", r -> {
			User user = backEnd.usersByTelephone.get(r.p("telephone"));
			return BackEnd.ok("获取成功", user == null ? new ArrayList<Object>() : user.cards);
		});
		backEnd.on("sdk/bind-bank-card", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			if (!user.payPassword.equals(r.p("password"))) {
				return BackEnd.reply("202", "支付密码错误");
			}
			String[] bank = PayRoutes.bank(r.p("bank_no"));
			if (bank == null) {
				return BackEnd.reply("203", "暂不支持该银行卡");
			}
			String seq = String.valueOf(100000 + user.cards.size() + backEnd.usersByTelephone.size() * 100);
			String number = r.p("bank_no");
			user.cards.add(BackEnd.map("BANKCARDNO", number, "BANK_NAME", bank[1], "BANKCARDTYPE", bank[2], "CANO",
					number.substring(number.length() - 4), "BAK_SEQ", seq, "GRANTSTATUS", "0", "CANGRANT", bank[3],
					"BANK_LOGO_PATH", "", "PROVINCE", r.p("province"), "CITY", r.p("city"), "BRANCH", r.p("branch_name")));
			return BackEnd.ok("绑定成功", BackEnd.map("bak_seq", seq, "cangrant", bank[3], "grantstatus", "0"));
		});
		backEnd.on("sdk/check-auth", r -> {
			User user = backEnd.user(r.p("uuid"));
			Map<String, Object> card = user == null ? null : card(user, "BANKCARDNO", r.p("bank_no"));
			if (card == null) {
				return BackEnd.reply("201", "银行卡不存在");
			}
			return BackEnd.ok("查询成功", BackEnd.map("GRANTSTATUS", card.get("GRANTSTATUS"), "BANKCARDNO", card.get("BANKCARDNO"),
					"BANKNAME", card.get("BANK_NAME"), "BANKCARDTYPE", card.get("BANKCARDTYPE"), "CANO", card.get("CANO"), "BAK_SEQ",
					card.get("BAK_SEQ"), "CANGRANT", card.get("CANGRANT")));
		});
		backEnd.on("sdk/pay-order", r -> pay(backEnd, r, orders));

		// the bank's quick-pay page (the address that meng-bank-card/ccb-auth gives): opening it and agreeing grants the card
		shared(backEnd, "ccb/auth.html", r -> {
			for (User user : backEnd.usersByTelephone.values()) {
				Map<String, Object> card = card(user, "BAK_SEQ", r.p("bak_seq"));
				if (card != null && "1".equals(card.get("CANGRANT"))) {
					card.put("GRANTSTATUS", "1");
					return "<html><body>快捷支付已开通</body></html>";
				}
			}
			return "<html><body>该卡暂不支持快捷支付</body></html>";
		});
	}

	/** Serves a tail that another area may serve too, unless it does already. */
	private static void shared(BackEnd backEnd, String tail, BackEnd.Route route) {
		if (!backEnd.serves(tail)) {
			backEnd.on(tail, route);
		}
	}

	private static Object placeOrder(BackEnd backEnd, Request r, Map<String, String> sessions, Map<String, Map<String, Object>> orders) {
		String phone = r.p("phone");
		if (!phone.matches("1\\d{10}") || r.p("total_price").isEmpty()) {
			return BackEnd.reply("201", "订单信息不完整");
		}
		User user = backEnd.usersByTelephone.get(phone);
		String session = UUID.randomUUID().toString().replace("-", "");
		sessions.put(session, phone);
		String orderSn = "SDK" + (System.currentTimeMillis() % 100000000L) + orders.size();
		orders.put(orderSn, BackEnd.map("order_sn", orderSn, "shop_id", r.p("shop_id"), "shop_order_sn", r.p("shop_order_sn"),
				"title", r.p("title"), "pay_price", r.p("total_price"), "phone", phone, "status", "unpaid"));
		return BackEnd.ok("下单成功", BackEnd.map("is_user", user == null ? "0" : "1", "uuid", user == null ? "" : user.uuid,
				"money", UserRoutes.money(user == null ? 0 : user.balanceCents), "have_pay_password",
				user == null || user.payPassword.isEmpty() ? "0" : "1", "have_cust_card_no", user == null || user.idNumber.isEmpty() ? "0" : "1",
				"email", user == null ? "" : user.email, "session_id", session, "order_sn", orderSn, "pay_price", r.p("total_price")));
	}

	private static Object pay(BackEnd backEnd, Request r, Map<String, Map<String, Object>> orders) {
		User user = backEnd.user(r.p("uuid"));
		Map<String, Object> order = orders.get(r.p("order_sn"));
		if (user == null || order == null || !user.telephone.equals(order.get("phone"))) {
			return BackEnd.reply("201", "订单不存在");
		}
		if (!user.payPassword.equals(r.p("password"))) {
			return BackEnd.reply("202", "支付密码错误");
		}
		if ("paid".equals(order.get("status"))) {
			return unpaid("订单已支付");
		}
		long cents = Math.round(Double.parseDouble((String) order.get("pay_price")) * 100);
		if ("bank".equals(r.p("pay_type"))) {
			Map<String, Object> card = card(user, "BANKCARDNO", r.p("bank_no"));
			if (card == null || !"1".equals(card.get("GRANTSTATUS"))) {
				return unpaid("该卡未开通快捷支付");
			}
		} else if (!"surplus".equals(r.p("pay_type"))) {
			return unpaid("不支持的支付方式");
		} else if (user.balanceCents < cents) {
			return unpaid("余额不足");
		}
		if (!backEnd.pays) {
			return unpaid("支付未完成");
		}
		if ("surplus".equals(r.p("pay_type"))) {
			user.balanceCents -= cents;
		}
		order.put("status", "paid");
		synchronized (user.orders) {
			user.orders.add(order); // the bill list shows it as a merchant purchase
		}
		return BackEnd.ok("支付成功", BackEnd.map("money", UserRoutes.money(user.balanceCents), "status", "9000", "msg", "支付成功"));
	}

	/** A pay call that moved no money: the caller hears it as a failed payment. */
	private static Object unpaid(String why) {
		Map<String, Object> reply = BackEnd.reply("201", why);
		reply.put("extra", BackEnd.map("status", "4000", "msg", why));
		return reply;
	}

	private static Map<String, Object> card(User user, String key, String value) {
		for (Map<String, Object> card : user.cards) {
			if (value.equals(card.get(key))) {
				return card;
			}
		}
		return null;
	}

	private static String md5(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	private static byte[] des(String key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
		return cipher.doFinal(data);
	}
}
