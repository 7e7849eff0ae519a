/*
 * Part of the back-end stand-in (see BackEnd): the home screen and its tabs (main package): the bill list (the
 * user's orders in User.orders, which the paying areas put there), deleting a bill, the avatar upload, and the
 * service agreements. The merchant tab's vip-card services are ShopRoutes'.
 * Bills: the user's orders (kind transfer, phone, shop_pay, lottery, hotel, flight, and the SDK's orders), newest
 * first, ten a page. A transfer's detail starts with one character and the payee's phone (the bill detail takes
 * characters 1..12 of it as the payee).
 */
package com.zaldetec.very.wallet.standin;

import com.zaldetec.very.wallet.standin.BackEnd.User;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

final class MainRoutes {

	/** Bills a page of order-list holds. */
	static final int PAGE = 10;
	/** The order statuses as the bill list shows them. */
	static final String UNPAID = "产生订单，等待支付", PAID_IN_PROGRESS = "支付完成，交易进行中", DONE = "交易完成", BOOKED = "已预订";

	private MainRoutes() {
	}

	static void register(final BackEnd backEnd) {
		backEnd.on("pay/order-list", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("202", "请重新登录");
			}
			List<Object> bills = new ArrayList<Object>();
			synchronized (user.orders) {
				for (Map<String, Object> order : user.orders) {
					Map<String, Object> bill = bill(order);
					if (bill != null) {
						bills.add(0, bill);
					}
				}
			}
			int page = r.p("page").matches("\\d+") ? Integer.parseInt(r.p("page")) : 1;
			int from = (page - 1) * PAGE;
			if (page > 1 && from >= bills.size()) {
				return BackEnd.reply("203", "已经到最后一页了");
			}
			return BackEnd.ok("获取成功", BackEnd.map("order_list", bills.subList(Math.min(from, bills.size()), Math.min(from + PAGE, bills.size()))));
		});
		backEnd.on("pay/del-order", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("202", "请重新登录");
			}
			synchronized (user.orders) {
				for (Map<String, Object> order : user.orders) {
					if (r.p("order_sn").equals(order.get("order_sn"))) {
						user.orders.remove(order);
						return BackEnd.reply("200", "删除成功");
					}
				}
			}
			return BackEnd.reply("201", "订单不存在");
		});
		// multipart: the picture in "headimg", the user in "gcdata" (the upload's own double-DES form); each upload a new address
		final int[] uploads = { 0 };
		backEnd.on("user/upload-headimg", r -> {
			User user = backEnd.user(uploadQuery(r.form.get("gcdata")).replaceFirst("^.*uuid=([^&]*).*$", "$1"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			byte[] picture = r.files.get("headimg");
			if (picture == null || picture.length == 0) {
				return BackEnd.reply("202", "请选择头像图片");
			}
			user.headimg = backEnd.address() + "/upload/headimg/" + user.uuid + "-" + (++uploads[0]) + ".png";
			System.out.println("[back-end stand-in] avatar for " + user.telephone + ": " + user.headimg);
			return BackEnd.ok("上传成功", BackEnd.map("headimg", user.headimg));
		});
		backEnd.on("info/accord", r -> {
			String[] titles = { "用户注册协议", "支付服务协议", "借记卡快捷支付（代扣）服务协议", "支付认证服务协议", "支付密码服务协议" };
			int type = r.p("type").matches("[1-5]") ? Integer.parseInt(r.p("type")) : 0;
			String title = type == 0 ? "隐私权协议" : titles[type - 1];
			return BackEnd.ok("获取成功", BackEnd.map("id", r.p("type"), "content", BackEnd.page(title, "协议正文（类型" + r.p("type") + "）")));
		});
	}

	/** An order as the bill list shows it, or null for an order of no kind that the list knows. */
	static Map<String, Object> bill(Map<String, Object> order) {
		String kind = String.valueOf(order.get("kind"));
		boolean paid = "paid".equals(order.get("status"));
		String name, type, detail, money = String.valueOf(order.get("amount")), payType = "余额支付";
		switch (kind) {
		case "transfer":
			name = "转账";
			type = "5";
			detail = "向" + order.get("to_phone") + "转账|收款人：" + order.get("name");
			break;
		case "phone":
			name = "话费充值";
			type = "1";
			detail = "为" + order.get("telnum") + "充值" + order.get("denomination") + "元";
			break;
		case "shop_pay":
			name = "商户消费";
			type = "21";
			detail = "会员卡商户消费|商户编号：" + order.get("shop_id");
			break;
		case "hotel": // paid at the hotel: booked, nothing to continue
			name = "酒店预订";
			type = "2";
			paid = true;
			payType = "到店付款";
			detail = order.get("name") + "|入住人：" + order.get("guests") + "|" + order.get("start_date") + "起" + order.get("stay_day") + "晚";
			break;
		case "flight": // saved only once paid by card
			name = "机票预订";
			type = "3";
			paid = true;
			payType = "信用卡支付";
			detail = order.get("name") + "|" + order.get("route") + "|乘机人：" + order.get("passengers");
			break;
		case "lottery":
			name = "彩票投注";
			type = "7";
			money = String.valueOf(order.get("money"));
			paid = !"0".equals(order.get("status"));
			detail = "彩票投注|期号：" + order.get("issuse_number");
			break;
		default:
			if (!order.containsKey("pay_price")) {
				return null;
			}
			name = "商户消费";
			type = "21";
			money = String.valueOf(order.get("pay_price"));
			detail = String.valueOf(order.get("title"));
		}
		// orders placed without a time get one when first listed (the app parses create_time)
		if (!order.containsKey("create_time")) {
			order.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
		}
		boolean continues = !paid && !"lottery".equals(kind) && order.containsKey("kind");
		return BackEnd.map("order_sn", order.get("order_sn"), "third_order_sn", order.containsKey("third_order_sn") ? order.get("third_order_sn") : "",
				"trade_name", name, "trade_type", type, "detail", detail, "create_time", order.get("create_time"), "money", money,
				"status", !paid ? UNPAID : "phone".equals(kind) ? PAID_IN_PROGRESS : "hotel".equals(kind) ? BOOKED : DONE,
				"pay_type", payType, "isGoonPay", continues ? "1" : "0");
	}

	/** The upload's gcdata: Base64 of DES("DES_KEY1", Base64 of DES("DES_KEY2", query)), each DES result in Base64. */
	static String uploadQuery(String gcdata) throws Exception {
		if (gcdata == null) {
			return "";
		}
		String outer = new String(b64(gcdata), StandardCharsets.UTF_8);
		String inner = new String(des("DES_KEY1", b64(outer)), StandardCharsets.UTF_8);
		return java.net.URLDecoder.decode(new String(des("DES_KEY2", b64(inner)), StandardCharsets.UTF_8), "UTF-8");
	}

	private static byte[] des(String key, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
		return cipher.doFinal(data);
	}

	private static byte[] b64(String text) {
		return Base64.getMimeDecoder().decode(text.trim());
	}
}
