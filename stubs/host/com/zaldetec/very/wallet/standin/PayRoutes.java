/*
 * Part of the back-end stand-in (see BackEnd): pay passwords, personal info, paying an order, bank cards and balance (usersetting package),
 * and the Alipay pages that the web view opens (notuse.AlipayPayActivity, notuse.AlipayRechargeActivity).
 * Orders paid here are the ones other routes put into User.orders (kind "transfer", "phone", or any order with an order_sn).
 * Cards are User.cards maps: BANKCARDNO, BANK_NAME, BANKCARDTYPE ("01" debit, "02" credit), CANO, BAK_SEQ, GRANTSTATUS, CANGRANT.
 * The web pages (Alipay, the bank's quick-pay pages) answer with the address that the page leads the browser to.
 */
package com.zaldetec.very.wallet.standin;

import com.zaldetec.very.wallet.standin.BackEnd.Request;
import com.zaldetec.very.wallet.standin.BackEnd.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class PayRoutes {

	/** Card number prefixes the bank lookup knows: prefix, bank, card type, can sign quick pay. */
	static final String[][] BANKS = { { "6222", "工商银行", "01", "0" }, { "6217", "建设银行", "01", "1" }, { "6228", "农业银行", "01", "0" },
			{ "4367", "建设银行", "02", "1" }, { "6225", "招商银行", "02", "0" } };
	static final String SUCCESS_PAGE = "http://pay.example/alipay/success.html", FAIL_PAGE = "http://pay.example/alipay/lose.html";

	/** Each user's balance movements, newest first: uuid -> trade-list rows. */
	private final Map<String, List<Map<String, Object>>> trades = new ConcurrentHashMap<String, List<Map<String, Object>>>();
	/** Each user's pay limits: uuid -> {per transfer, per pay}. */
	final Map<String, String[]> limits = new ConcurrentHashMap<String, String[]>();

	private PayRoutes() {
	}

	static void register(final BackEnd backEnd) {
		final PayRoutes pay = new PayRoutes();
		backEnd.on("user/update-login-pwd", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			if (!user.password.equals(r.m("USRPWD"))) {
				return BackEnd.reply("202", "原密码错误");
			}
			user.password = r.m("NUSRPWD");
			return BackEnd.reply("200", "登录密码修改成功");
		});
		backEnd.on("sdk/set-login-pwd", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			user.password = r.p("npassword");
			user.mustChangePassword = false;
			return BackEnd.reply("200", "登录密码设置成功");
		});
		BackEnd.Route userFields = r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			if (r.m("REALNAME").isEmpty() || r.m("USERNO").isEmpty() || !r.m("EMAIL").contains("@")) {
				return BackEnd.reply("202", "信息不完整");
			}
			user.realname = r.m("REALNAME");
			user.idType = r.m("IDTYPECOD");
			user.idNumber = r.m("USERNO");
			user.email = r.m("EMAIL");
			return BackEnd.reply("200", "信息保存成功");
		};
		backEnd.on("user/set-user-fields", userFields);
		backEnd.on("sdk/set-user-fields", userFields);
		backEnd.on("user/set-pay-pwd", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			if (!backEnd.checkCode(r.p("pay_bind_tel"), r.p("verify"))) {
				return BackEnd.reply("202", "验证码错误");
			}
			user.payPassword = r.m("NUSRPWD").isEmpty() ? r.p("pay_password") : r.m("NUSRPWD");
			user.payBindTel = r.p("pay_bind_tel");
			return BackEnd.reply("200", "支付密码设置成功");
		});
		backEnd.on("user/email-verify", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null || user.email.isEmpty()) {
				return BackEnd.reply("201", "请先完善邮箱信息");
			}
			backEnd.sendCode(user.email);
			return BackEnd.reply("200", "验证码已发送至" + user.email);
		});
		backEnd.on("user/find-pay-pwd", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			// the app sends the typed e-mail address under pay_bind_tel
			if (!user.email.equals(r.p("pay_bind_tel")) || !backEnd.checkCode(user.email, r.p("verify"))) {
				return BackEnd.reply("202", "邮箱或验证码错误");
			}
			user.payPassword = r.m("NUSRPWD");
			return BackEnd.reply("200", "支付密码重置成功");
		});
		backEnd.on("user/set-pay-default", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			user.payDefaultType = r.p("pay_default_type");
			return BackEnd.reply("200", "默认支付方式设置成功");
		});
		backEnd.on("user/set-pay-limit", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			pay.limits.put(user.uuid, new String[] { r.p("per_transfer_limit"), r.p("per_pay_limit") });
			return BackEnd.reply("200", "支付限额设置成功");
		});

		// paying an order with the pay password (billing: unpaid unless the back end takes payments)
		backEnd.on("pay/tel-charge-step3", r -> pay.payOrder(backEnd, r, r.p("pay_password"), "充值成功"));
		backEnd.on("meng-order/transfer-two", r -> {
			User user = backEnd.user(r.p("uuid"));
			String password = r.m("PAYPWD").isEmpty() ? r.p("pay_password") : r.m("PAYPWD");
			if (user != null && !user.payPassword.equals(password)) {
				return BackEnd.reply("666", "支付密码错误，请重新输入");
			}
			return pay.payOrder(backEnd, r, password, "转账成功");
		});
		backEnd.on("vip-card/pay-order", r -> pay.payOrder(backEnd, r, r.p("password"), "支付成功"));
		backEnd.on("meng-order/recharge", r -> BackEnd.reply("201", "暂不支持快捷充值"));

		// balance
		backEnd.on("pay/trade-list", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("203", "请重新登录");
			}
			List<Map<String, Object>> rows = pay.trades(user.uuid);
			int page = r.p("page").isEmpty() ? 1 : Integer.parseInt(r.p("page"));
			int from = (page - 1) * 10;
			if (from >= rows.size()) {
				return BackEnd.reply("201", "没有更多记录");
			}
			return BackEnd.ok("获取成功", new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + 10))));
		});
		backEnd.on("meng-order/mention", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			if (!user.payPassword.equals(r.m("PAY_PW"))) {
				return BackEnd.reply("202", "支付密码错误");
			}
			if (card(user, r.p("bank_no")) == null) {
				return BackEnd.reply("203", "银行卡不存在");
			}
			long cents = cents(r.p("money"));
			if (cents <= 0 || cents > user.balanceCents) {
				return BackEnd.reply("204", "余额不足");
			}
			if (!backEnd.pays) {
				return BackEnd.reply("205", "提现未完成");
			}
			pay.move(user, -cents, "提现", "提现到尾号" + r.p("bank_no").substring(r.p("bank_no").length() - 4));
			return BackEnd.ok("提现成功", BackEnd.map("surplus", UserRoutes.money(user.balanceCents)));
		});

		// bank cards
		backEnd.on("meng-bank-card/list-bank-card", r -> {
			User user = backEnd.usersByTelephone.get(r.p("telephone").isEmpty() ? r.m("USRMP") : r.p("telephone"));
			return user == null ? BackEnd.reply("201", "请重新登录") : BackEnd.ok("获取成功", user.cards);
		});
		backEnd.on("meng-bank-card/get-city", r -> BackEnd.ok("获取成功", java.util.Arrays.asList(
				BackEnd.map("PROVINCEID", "11", "PROVINCE", "北京", "SUB_CITY", java.util.Arrays.asList(BackEnd.map("CITYID", "1101", "CITY", "北京"))),
				BackEnd.map("PROVINCEID", "31", "PROVINCE", "上海", "SUB_CITY", java.util.Arrays.asList(BackEnd.map("CITYID", "3101", "CITY", "上海"))),
				BackEnd.map("PROVINCEID", "44", "PROVINCE", "广东", "SUB_CITY", java.util.Arrays.asList(BackEnd.map("CITYID", "4401", "CITY", "广州"),
						BackEnd.map("CITYID", "4403", "CITY", "深圳"))))));
		backEnd.on("meng-bank-card/get-bank-name", r -> {
			String[] bank = bank(r.p("bank_no"));
			return bank == null ? BackEnd.reply("201", "暂不支持该银行卡") : BackEnd.ok("查询成功", bank[1]);
		});
		backEnd.on("meng-bank-card/bind", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			if (!user.payPassword.equals(r.m("PAYPWD"))) {
				return BackEnd.reply("202", "支付密码错误");
			}
			String number = r.m("BANKCARDNO").isEmpty() ? r.p("bankcard_no") : r.m("BANKCARDNO");
			String[] bank = bank(number);
			if (bank == null) {
				return BackEnd.reply("203", "暂不支持该银行卡");
			}
			if (card(user, number) != null) {
				return BackEnd.reply("204", "该卡已绑定");
			}
			String seq = String.valueOf(200000 + user.cards.size() + backEnd.usersByTelephone.size() * 100);
			user.cards.add(BackEnd.map("BANKCARDNO", number, "BANK_NAME", bank[1], "BANKCARDTYPE", bank[2], "CANO",
					number.substring(number.length() - 4), "BAK_SEQ", seq, "GRANTSTATUS", "0", "CANGRANT", bank[3], "BANK_LOGO_PATH", "",
					"PROVINCE", r.m("OPEN_BANK_PROVINCE"), "CITY", r.m("OPEN_BANK_CITY"), "BRANCH", r.m("BRANCH_NAME")));
			return BackEnd.ok("绑定成功", BackEnd.map("bank_card_nums", String.valueOf(user.cards.size()), "bak_seq", seq, "cangrant", bank[3],
					"grantstatus", "0"));
		});
		backEnd.on("meng-bank-card/unbind", r -> {
			User user = backEnd.user(r.p("uuid"));
			Map<String, Object> card = user == null ? null : card(user, r.p("bankcard_no").isEmpty() ? r.m("BANKCARDNO") : r.p("bankcard_no"));
			if (card == null) {
				return BackEnd.reply("201", "银行卡不存在");
			}
			user.cards.remove(card);
			return BackEnd.reply("200", "解绑成功");
		});
		backEnd.on("meng-bank-card/ccb-auth", r -> authPage(backEnd, r, "http://pay.example/ccb/auth.html?bak_seq="));
		backEnd.on("meng-bank-card/ccb-auth-revoke", r -> authPage(backEnd, r, "http://pay.example/ccb/revoke.html?bak_seq="));

		// the bank's quick-pay pages: signing (or revoking) quick pay for the card, then the bank's closing page
		backEnd.on("ccb/auth.html", r -> grant(backEnd, r.p("bak_seq"), "1"));
		backEnd.on("ccb/revoke.html", r -> grant(backEnd, r.p("bak_seq"), "0"));

		// Alipay: the order's page address, and the pages themselves
		backEnd.on("pay/alipay-url", r -> BackEnd.ok("获取成功", BackEnd.map("url", "http://pay.example/alipay/alipayapi.php?order_sn=" + r.p("order_sn"))));
		backEnd.on("alipay/alipayapi.php", r -> {
			if (!backEnd.pays) {
				return FAIL_PAGE;
			}
			if ("4".equals(r.p("type"))) {
				User user = backEnd.user(r.p("uuid"));
				long cents = cents(r.p("order_fee"));
				if (user == null || cents <= 0) {
					return FAIL_PAGE;
				}
				pay.move(user, cents, "充值", "支付宝充值");
				return SUCCESS_PAGE;
			}
			for (User user : backEnd.usersByTelephone.values()) {
				synchronized (user.orders) {
					for (Map<String, Object> order : user.orders) {
						if (r.p("order_sn").equals(order.get("order_sn")) && !"paid".equals(order.get("status"))) {
							order.put("status", "paid");
							return SUCCESS_PAGE;
						}
					}
				}
			}
			return FAIL_PAGE;
		});
	}

	/** Pays one of the user's orders by balance ("surplus") or by a bound card ("bank"). */
	private Object payOrder(BackEnd backEnd, Request r, String password, String okMsg) {
		User user = backEnd.user(r.p("uuid"));
		if (user == null) {
			return BackEnd.reply("201", "请重新登录");
		}
		Map<String, Object> order = null;
		synchronized (user.orders) {
			for (Map<String, Object> each : user.orders) {
				if (r.p("order_sn").equals(each.get("order_sn"))) {
					order = each;
				}
			}
		}
		if (order == null) {
			return BackEnd.reply("203", "订单不存在");
		}
		if (!user.payPassword.equals(password)) {
			return BackEnd.reply("202", "支付密码错误");
		}
		if ("paid".equals(order.get("status"))) {
			return BackEnd.reply("204", "订单已支付");
		}
		long cents = cents(String.valueOf(order.containsKey("amount") ? order.get("amount") : r.p("price")));
		boolean byCard = "bank".equals(r.p("pay_type"));
		if (byCard && card(user, r.m("BANKNO").isEmpty() ? r.p("bank_no") : r.m("BANKNO")) == null) {
			return BackEnd.reply("205", "银行卡不存在");
		}
		if (!byCard && user.balanceCents < cents) {
			return BackEnd.reply("206", "余额不足");
		}
		if (!backEnd.pays) {
			return BackEnd.reply("201", "支付未完成");
		}
		order.put("status", "paid");
		if (!byCard) {
			move(user, -cents, "支付", "订单" + order.get("order_sn"));
		}
		User payee = order.get("to_phone") == null ? null : backEnd.usersByTelephone.get(order.get("to_phone"));
		if (payee != null) {
			move(payee, cents, "转账", "来自" + user.telephone + "的转账");
		}
		Map<String, Object> reply = BackEnd.reply("200", okMsg);
		reply.put("extra", BackEnd.map("money", UserRoutes.money(user.balanceCents)));
		return reply;
	}

	private static Object authPage(BackEnd backEnd, Request r, String page) {
		User user = backEnd.usersByTelephone.get(r.p("telephone"));
		for (Map<String, Object> card : user == null ? new ArrayList<Map<String, Object>>() : user.cards) {
			if (r.m("BAK_SEQ").equals(card.get("BAK_SEQ"))) {
				return BackEnd.ok("获取成功", BackEnd.map("URL", page + r.m("BAK_SEQ")));
			}
		}
		return BackEnd.reply("201", "银行卡不存在");
	}

	private static String grant(BackEnd backEnd, String bakSeq, String status) {
		for (User user : backEnd.usersByTelephone.values()) {
			for (Map<String, Object> card : user.cards) {
				if (bakSeq.equals(card.get("BAK_SEQ"))) {
					card.put("GRANTSTATUS", status);
				}
			}
		}
		return "http://pay.example/ccb/done.html";
	}

	/** A balance movement: changes the balance and writes the trade-list row. */
	private void move(User user, long cents, String type, String desc) {
		long old = user.balanceCents;
		user.balanceCents += cents;
		trades(user.uuid).add(0, BackEnd.map("run_sn", "R" + System.nanoTime() % 1000000000L, "inc_or_dec", cents >= 0 ? "+" : "-",
				"change_type", type, "change_desc", desc, "change_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
				"amount_change", UserRoutes.money(Math.abs(cents)), "amount_old", UserRoutes.money(old)));
	}

	private List<Map<String, Object>> trades(String uuid) {
		List<Map<String, Object>> rows = trades.get(uuid);
		if (rows == null) {
			rows = new CopyOnWriteArrayList<Map<String, Object>>();
			trades.put(uuid, rows);
		}
		return rows;
	}

	static long cents(String yuan) {
		try {
			return Math.round(Double.parseDouble(yuan) * 100);
		} catch (NumberFormatException ex) {
			return 0;
		}
	}

	static Map<String, Object> card(User user, String number) {
		for (Map<String, Object> card : user.cards) {
			if (number.equals(card.get("BANKCARDNO"))) {
				return card;
			}
		}
		return null;
	}

	static String[] bank(String number) {
		for (String[] bank : BANKS) {
			if (number.length() >= 16 && number.startsWith(bank[0])) {
				return bank;
			}
		}
		return null;
	}
}
