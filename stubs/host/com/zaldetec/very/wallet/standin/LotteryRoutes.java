/*
 * Part of the back-end stand-in (see BackEnd): the lottery (lottery package). The current period of a game,
 * the draws (one a day for the double colour ball "01" and Super Lotto "50", one every ten minutes for
 * 11-choose-5 "56", with numbers drawn from a generator seeded by game and issue), the bets a user places
 * (unpaid orders in User.orders, kind "lottery"; a chase covers several issues), their payment (billing) and
 * the user's order list and detail. The hall's banners (adv-list) are plain pictures of one colour each.
 */
package com.zaldetec.very.wallet.standin;

import com.zaldetec.very.wallet.standin.BackEnd.Request;
import com.zaldetec.very.wallet.standin.BackEnd.User;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

final class LotteryRoutes {

	/** Game code -> reds (or numbers) drawn, red range, blues drawn, blue range. */
	private static final int[][] DRAWS = { { 1, 6, 33, 1, 16 }, { 50, 5, 35, 2, 12 }, { 56, 5, 11, 0, 0 } };

	private int lastId = 1000;

	private LotteryRoutes() {
	}

	static void register(final BackEnd backEnd) {
		final LotteryRoutes lottery = new LotteryRoutes();
		backEnd.on("adv/adv-list", r -> {
			List<Object> ads = new ArrayList<Object>();
			for (int i = 1; i <= 3; i++) {
				ads.add(BackEnd.map("img_url", backEnd.address() + "/adv/banner-" + r.p("location") + "-" + i + ".png",
						"ad_url", "http://www.example/ad/" + i));
			}
			return BackEnd.ok("获取成功", ads);
		});
		// the pictures that adv-list names (locations 1-3, three banners each): a plain placeholder of its own colour
		int[] colours = { 0xD32F2F, 0x388E3C, 0x1976D2, 0xF57C00, 0x7B1FA2, 0x0097A7, 0xC2185B, 0x5D4037, 0x455A64 };
		for (int n = 0; n < colours.length; n++) {
			final int rgb = colours[n];
			backEnd.on("adv/banner-" + (n / 3 + 1) + "-" + (n % 3 + 1) + ".png", r -> BackEnd.png(rgb, 640, 240));
		}
		backEnd.on("lottery/get-lot-info-list", r -> {
			int game = gameCode(r.p("gameId"));
			if (game < 0) {
				return BackEnd.reply("201", "彩种不存在");
			}
			Date[] period = period(game, new Date(), 0);
			return BackEnd.ok("获取成功", BackEnd.map("pid", issue(game, period[0]), "at", time(period[0]), "et", time(period[1])));
		});
		backEnd.on("lottery/win-cover", r -> {
			List<Object> latest = new ArrayList<Object>();
			for (int[] game : DRAWS) {
				latest.add(draw(game[0], 1));
			}
			return BackEnd.ok("获取成功", latest);
		});
		backEnd.on("lottery/win-list", r -> {
			int game = gameCode(r.p("gameId"));
			if (game < 0) {
				return BackEnd.reply("201", "彩种不存在");
			}
			List<Object> draws = new ArrayList<Object>();
			for (int back = 1; back <= 10; back++) {
				draws.add(draw(game, back));
			}
			return BackEnd.ok("获取成功", draws);
		});
		backEnd.on("lottery/general-bet-one", r -> lottery.bet(backEnd, r));
		backEnd.on("lottery/general-bet-two", r -> lottery.pay(backEnd, r));
		backEnd.on("lottery/get-user-lot-list", r -> {
			List<Object> data = new ArrayList<Object>();
			for (Map<String, Object> order : orders(backEnd.user(r.p("uuid")))) {
				if (!"win".equals(r.p("type")) || "2".equals(order.get("status"))) {
					Map<String, Object> row = BackEnd.map();
					for (String key : new String[] { "lot_id", "game_code", "game_type", "code_list", "mult", "status",
							"issuse_number", "create_time", "return_money", "money", "type" }) {
						row.put(key, order.get(key));
					}
					data.add(row);
				}
			}
			return BackEnd.ok("获取成功", BackEnd.map("data", data, "page", r.p("page")));
		});
		backEnd.on("lottery/get-user-lot-detail", r -> {
			Map<String, Object> order = order(backEnd, r.p("lotId"));
			if (order == null) {
				return BackEnd.reply("201", "订单不存在");
			}
			String[] issues = ((String) order.get("issuse_number")).split(",");
			List<Object> details = new ArrayList<Object>();
			for (String issue : issues) {
				// each issue of a chase is one bet of the same numbers
				details.add(BackEnd.map("game_code", order.get("game_code"), "game_type", order.get("game_type"),
						"code_list", order.get("ante_codes"), "mult", order.get("mult"), "status", order.get("status"),
						"issuse_number", issue, "return_money", "0.00", "money", money(cents(order) / issues.length),
						"type", order.get("type"), "run_time", order.get("create_time"), "winCode", ""));
			}
			return BackEnd.ok("获取成功", BackEnd.map("order", BackEnd.map("order_sn", order.get("order_sn"),
					"scheme_id", order.get("lot_id"), "status", order.get("status"), "type", order.get("type"),
					"create_time", order.get("create_time"), "stop_condition", order.get("stop_condition"),
					"money", order.get("money")), "detailList", details));
		});
	}

	/** general-bet-one: an unpaid order for the numbers in code_list, over issuse_number issues from the current one. */
	private Object bet(BackEnd backEnd, Request r) throws Exception {
		User user = backEnd.user(r.p("uuid"));
		if (user == null) {
			return BackEnd.reply("201", "请重新登录");
		}
		int game = gameCode(r.p("game_code"));
		int issues = number(r.p("issuse_number")), mult = number(r.p("amount")), money = number(r.p("money"));
		if (game < 0 || issues < 1 || mult < 1 || money < 2) {
			return BackEnd.reply("202", "投注信息有误");
		}
		JSONArray codes = new JSONArray(r.p("code_list"));
		if (codes.length() == 0) {
			return BackEnd.reply("202", "请选择号码");
		}
		List<String> anteCodes = new ArrayList<String>();
		for (int i = 0; i < codes.length(); i++) {
			anteCodes.add(codes.getJSONObject(i).getString("AnteCode"));
		}
		Date now = new Date();
		StringBuilder issueList = new StringBuilder();
		for (int i = 0; i < issues; i++) {
			issueList.append(i == 0 ? "" : ",").append(issue(game, period(game, now, i)[0]));
		}
		Map<String, Object> order = BackEnd.map();
		synchronized (this) {
			order.put("lot_id", String.valueOf(++lastId));
		}
		order.put("order_sn", "LOT" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + order.get("lot_id"));
		order.put("pay_ord_no", "P" + order.get("order_sn"));
		order.put("game_code", String.valueOf(game));
		order.put("game_type", r.p("game_type"));
		order.put("code_list", r.p("code_list"));
		order.put("ante_codes", anteCodes);
		order.put("mult", String.valueOf(mult));
		order.put("status", "0");
		order.put("issuse_number", issueList.toString());
		order.put("create_time", time(now));
		order.put("return_money", "0.00");
		order.put("money", money(money * 100L));
		order.put("type", issues == 1 ? "0" : "1");
		order.put("stop_condition", issues == 1 ? "0" : ("1".equals(r.p("stop_after_bonus")) ? "1" : "0"));
		order.put("kind", "lottery");
		synchronized (user.orders) {
			user.orders.add(order);
		}
		return BackEnd.ok("下单成功", BackEnd.map("order_sn", order.get("order_sn"), "pay_ord_no", order.get("pay_ord_no")));
	}

	/** general-bet-two: pays an order from the balance (billing: unpaid unless the back end takes payments). */
	private Object pay(BackEnd backEnd, Request r) {
		User user = backEnd.user(r.p("uuid"));
		if (user == null) {
			return BackEnd.reply("201", "请重新登录");
		}
		Map<String, Object> order = null;
		for (Map<String, Object> each : orders(user)) {
			if (each.get("order_sn").equals(r.p("order_sn"))) {
				order = each;
			}
		}
		if (order == null || !"0".equals(order.get("status"))) {
			return BackEnd.reply("202", "订单不存在或已支付");
		}
		if (!user.payPassword.isEmpty() && !user.payPassword.equals(r.p("pay_password"))) {
			Map<String, Object> wrong = BackEnd.reply("207", "支付密码错误");
			wrong.put("extra", BackEnd.map("chance", "2"));
			return wrong;
		}
		if (!backEnd.pays) {
			return BackEnd.reply("201", "支付未完成");
		}
		if ("surplus".equals(r.p("pay_type")) || r.p("pay_type").isEmpty()) {
			if (user.balanceCents < cents(order)) {
				return BackEnd.reply("201", "余额不足");
			}
			user.balanceCents -= cents(order);
		}
		order.put("status", "0".equals(order.get("type")) ? "1" : "6");
		return BackEnd.reply("200", "支付成功");
	}

	/** The user's lottery orders, newest first. */
	private static List<Map<String, Object>> orders(User user) {
		List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
		if (user != null) {
			synchronized (user.orders) {
				for (Map<String, Object> order : user.orders) {
					if ("lottery".equals(order.get("kind"))) {
						orders.add(0, order);
					}
				}
			}
		}
		return orders;
	}

	private static Map<String, Object> order(BackEnd backEnd, String lotId) {
		for (User user : backEnd.usersByTelephone.values()) {
			for (Map<String, Object> order : orders(user)) {
				if (order.get("lot_id").equals(lotId)) {
					return order;
				}
			}
		}
		return null;
	}

	/** A draw "back" periods before the current one: {gameId, winCode, issue, runTime}. */
	private static Map<String, Object> draw(int game, int back) {
		Date start = period(game, new Date(), -back)[0];
		String issue = issue(game, start);
		int[] rule = null;
		for (int[] each : DRAWS) {
			if (each[0] == game) {
				rule = each;
			}
		}
		Random random = new Random(issue.hashCode() * 31L + game);
		String code = numbers(random, rule[1], rule[2]);
		if (rule[3] > 0) {
			code += "-" + numbers(random, rule[3], rule[4]);
		}
		Date run = period(game, start, 1)[0];
		return BackEnd.map("gameId", String.format("%02d", game), "winCode", code, "issue", issue,
				"runTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(run));
	}

	private static String numbers(Random random, int count, int range) {
		TreeSet<Integer> picked = new TreeSet<Integer>();
		while (picked.size() < count) {
			picked.add(1 + random.nextInt(range));
		}
		StringBuilder sb = new StringBuilder();
		for (int n : picked) {
			sb.append(sb.length() == 0 ? "" : " ").append(String.format("%02d", n));
		}
		return sb.toString();
	}

	/** The period "shift" periods after the one that holds "at": {start, end}. */
	private static Date[] period(int game, Date at, int shift) {
		Calendar start = Calendar.getInstance();
		start.setTime(at);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		if (game == 56) {
			start.set(Calendar.MINUTE, start.get(Calendar.MINUTE) / 10 * 10 + shift * 10);
		} else {
			start.set(Calendar.HOUR_OF_DAY, 0);
			start.set(Calendar.MINUTE, 0);
			start.add(Calendar.DAY_OF_MONTH, shift);
		}
		Calendar end = (Calendar) start.clone();
		end.add(game == 56 ? Calendar.MINUTE : Calendar.DAY_OF_MONTH, game == 56 ? 10 : 1);
		end.add(Calendar.SECOND, -1);
		return new Date[] { start.getTime(), end.getTime() };
	}

	/** The issue number of the period that starts at "start": the day, and for 11-choose-5 the period of the day. */
	private static String issue(int game, Date start) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		String day = new SimpleDateFormat("yyyyMMdd").format(start);
		return game == 56 ? day + String.format("%03d", (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)) / 10 + 1) : day;
	}

	private static int gameCode(String text) {
		int code = number(text);
		for (int[] each : DRAWS) {
			if (each[0] == code) {
				return code;
			}
		}
		return -1;
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException ex) {
			return -1;
		}
	}

	private static long cents(Map<String, Object> order) {
		return Math.round(Double.parseDouble((String) order.get("money")) * 100);
	}

	private static String money(long cents) {
		return String.format("%d.%02d", cents / 100, cents % 100);
	}

	private static String time(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}
}
