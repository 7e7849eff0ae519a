/*
 * Part of the back-end stand-in (see BackEnd): the version check, sign-in, codes, the user's info and
 * balance, and the geocode city lookup.
 */
package com.zaldetec.very.wallet.standin;

import com.zaldetec.very.wallet.standin.BackEnd.Request;
import com.zaldetec.very.wallet.standin.BackEnd.User;

import java.util.Map;
import java.util.UUID;

/**
 * Accounts, verification codes and balances live only in the BackEnd's memory. The version check
 * always gives the same download link and never forces an update, and the payment limits and score
 * in the user info are fixed values. The geocode lookup uses no real geocoder: it returns
 * whichever of five fixed cities is nearest by squared difference in degrees, so any point, even
 * one far abroad, gets one of them.
 */
final class UserRoutes {

	/** Cities that the geocode lookup knows: id, name, latitude, longitude (ids of the app's city table). */
	static final Object[][] CITIES = { { "1", "北京", 39.9042, 116.4074 }, { "2", "上海", 31.2304, 121.4737 },
			{ "32", "广州", 23.1291, 113.2644 }, { "30", "深圳", 22.5431, 114.0579 }, { "17", "杭州", 30.2741, 120.1551 } };

	private UserRoutes() {
	}

	static void register(final BackEnd backEnd) {
		backEnd.on("info/version", r -> BackEnd.ok("版本信息", BackEnd.map("ver", backEnd.latestVersion,
				"force", 0, "url", "http://download.example/wallet.apk", "prompt", "1")));
		BackEnd.Route sendCode = r -> {
			String telephone = r.p("telephone");
			if (!telephone.matches("1\\d{10}")) {
				return BackEnd.reply("201", "手机号码格式不正确");
			}
			backEnd.sendCode(telephone);
			return BackEnd.reply("200", "验证码已发送至" + telephone);
		};
		backEnd.on("user/telephone-verify", sendCode);
		backEnd.on("sdk/get-verify", sendCode);
		backEnd.on("user/register", r -> register(backEnd, r));
		backEnd.on("user/login", r -> login(backEnd, r));
		backEnd.on("user/forget-repassword", r -> {
			User user = backEnd.usersByTelephone.get(r.p("telephone"));
			if (user == null) {
				return BackEnd.reply("201", "该手机号未注册");
			}
			if (!backEnd.checkCode(user.telephone, r.p("verify"))) {
				return BackEnd.reply("202", "验证码错误");
			}
			user.password = r.m("NUSRPWD").isEmpty() ? r.p("password") : r.m("NUSRPWD");
			return BackEnd.reply("200", "密码重置成功");
		});
		backEnd.on("user/info", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			Map<String, Object> extra = profile(user);
			extra.put("per_pay_limit", "5000");
			extra.put("per_transfer_limit", "5000");
			extra.put("surplus", money(user.balanceCents));
			extra.put("score", "0");
			return BackEnd.ok("获取成功", extra);
		});
		backEnd.on("user/get-user-surplus", r -> {
			User user = backEnd.user(r.p("uuid"));
			return user == null ? BackEnd.reply("201", "请重新登录") : BackEnd.ok("获取成功", BackEnd.map("surplus", money(user.balanceCents)));
		});
		backEnd.on("ctrip-area/get-city-id-by-geocode", r -> {
			double lat = Double.parseDouble(r.p("lat")), lng = Double.parseDouble(r.p("lng"));
			Object[] nearest = CITIES[0];
			for (Object[] city : CITIES) {
				if (distance(city, lat, lng) < distance(nearest, lat, lng)) {
					nearest = city;
				}
			}
			return BackEnd.ok("定位成功", BackEnd.map("city_id", nearest[0], "city_name", nearest[1]));
		});
	}

	private static Object register(BackEnd backEnd, Request r) {
		String telephone = r.p("telephone");
		if (backEnd.usersByTelephone.containsKey(telephone)) {
			return BackEnd.reply("201", "该手机号已注册");
		}
		if (!backEnd.checkCode(telephone, r.p("verify"))) {
			return BackEnd.reply("202", "验证码错误");
		}
		User user = new User();
		user.uuid = UUID.randomUUID().toString().replace("-", "");
		user.telephone = telephone;
		user.username = r.p("username").isEmpty() ? telephone : r.p("username");
		user.password = r.m("USRPWD");
		backEnd.usersByTelephone.put(telephone, user);
		return BackEnd.ok("注册成功", BackEnd.map("username", user.username, "uuid", user.uuid, "telephone", telephone));
	}

	private static Object login(BackEnd backEnd, Request r) {
		String name = r.p("name").isEmpty() ? r.m("USRMP") : r.p("name");
		User user = backEnd.usersByTelephone.get(name);
		if (user == null) {
			for (User each : backEnd.usersByTelephone.values()) {
				if (each.username.equals(name)) {
					user = each;
				}
			}
		}
		if (user == null || !user.password.equals(r.m("USRPWD"))) {
			return BackEnd.reply("201", "用户名或密码错误");
		}
		Map<String, Object> extra = profile(user);
		extra.put("uuid", user.uuid);
		extra.put("eq_pwd", user.mustChangePassword ? "1" : "0");
		extra.put("tel_rate", BackEnd.map("self", 0.98, "other", BackEnd.map("10010", 0.99, "10086", 0.99, "10000", 0.99)));
		return BackEnd.ok("登录成功", extra);
	}

	static Map<String, Object> profile(User user) {
		return BackEnd.map("uuid", user.uuid, "username", user.username, "realname", user.realname, "telephone", user.telephone,
				"email", user.email, "headimg", user.headimg, "pay_bind_tel", user.payBindTel, "bank_card_nums",
				String.valueOf(user.cards.size()), "pay_default_type", user.payDefaultType, "have_pay_password",
				user.payPassword.isEmpty() ? "0" : "1");
	}

	static String money(long cents) {
		return String.format("%d.%02d", cents / 100, cents % 100);
	}

	private static double distance(Object[] city, double lat, double lng) {
		double dLat = (Double) city[2] - lat, dLng = (Double) city[3] - lng;
		return dLat * dLat + dLng * dLng;
	}
}
