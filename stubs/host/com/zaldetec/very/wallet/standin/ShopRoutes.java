/*
 * Part of the back-end stand-in (see BackEnd): merchant member cards and shop pages (veryshop package, and the
 * same vip-card services that the merchant tab of the home screen calls): the shop cities and their zones,
 * the card catalogue with its filters and pages, claiming, holding and deleting cards, a card's stores, a shop's
 * card, shop orders (paid on the pay screen through vip-card/pay-order, see PayRoutes: they go into
 * User.orders), and the goods list of 商城.
 * The catalogue is built once: in every city one shop of each of the seven categories in every zone, each with
 * one member card. Cards a user holds are kept per user.
 */
package com.zaldetec.very.wallet.standin;

import com.zaldetec.very.wallet.standin.BackEnd.Request;
import com.zaldetec.very.wallet.standin.BackEnd.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class ShopRoutes {

	/** Shop cities: id, name, pinyin, short, zones. */
	static final String[][] CITIES = { { "310100", "上海", "shanghai", "sh", "南京路", "徐家汇", "陆家嘴" },
			{ "110100", "北京", "beijing", "bj", "三里屯", "中关村" }, { "440100", "广州", "guangzhou", "gz", "天河城" },
			{ "440300", "深圳", "shenzhen", "sz", "华强北" }, { "330100", "杭州", "hangzhou", "hz", "西湖" } };
	/** Shop categories 1..7 (shop_category_id) and a brand for each. */
	static final String[] CATEGORIES = { "餐饮", "购物", "休闲娱乐", "丽人", "亲子", "运动健身", "家装" };
	static final String[] BRANDS = { "小南国", "百联", "星聚会", "美丽汇", "宝贝乐园", "威尔士健身", "居然之家" };
	/** Cards a page of get-vip-card-list holds. */
	static final int PAGE = 10;
	/** Card validity: 2026-01-01 12:00 to 2026-12-31 12:00 UTC, in seconds. */
	static final long START = 1767268800L, END = 1798718400L;

	static final class Shop {
		String id, name, phone, address, cityId, zoneId, zone;
		int category;
		Card card;
	}

	static final class Card {
		String id, name, color, discount;
		int sold, total;
		Shop shop;
		final List<Shop> stores = new ArrayList<Shop>();
	}

	final List<Shop> shops = new ArrayList<Shop>();
	final Map<String, Card> cards = new ConcurrentHashMap<String, Card>();
	/** uuid -> card id -> card number, for the cards each user holds, in the order claimed. */
	final Map<String, Map<String, String>> held = new ConcurrentHashMap<String, Map<String, String>>();
	/** uuid -> goods in 商城 (goods_id, goods_title, goods_price). */
	final Map<String, List<Map<String, Object>>> goods = new ConcurrentHashMap<String, List<Map<String, Object>>>();
	private int sequence;

	private ShopRoutes() {
		int zoneId = 0;
		for (String[] city : CITIES) {
			for (int z = 4; z < city.length; z++) {
				zoneId++;
				for (int c = 0; c < CATEGORIES.length; c++) {
					Shop shop = new Shop();
					shop.id = String.valueOf(shops.size() + 1);
					shop.name = BRANDS[c] + "(" + city[z] + "店)";
					shop.phone = "021-6" + String.format("%07d", shop.id.hashCode() * 7919 % 10000000);
					shop.address = city[1] + city[z] + (c + 1) + "号";
					shop.cityId = city[0];
					shop.zoneId = String.valueOf(zoneId);
					shop.zone = city[z];
					shop.category = c + 1;
					shops.add(shop);
					Card card = new Card();
					card.id = String.valueOf(1000 + shops.size());
					card.name = BRANDS[c] + city[z] + "会员卡";
					card.color = String.valueOf(1 + shops.size() % 3);
					card.discount = (5 + shops.size() % 5) + "." + (shops.size() % 2 * 5);
					card.total = 100;
					// every tenth card is all given out
					card.sold = shops.size() % 10 == 0 ? 100 : shops.size() % 37;
					card.shop = shop;
					shop.card = card;
					cards.put(card.id, card);
				}
			}
		}
		// a card is good in every store of its brand in the city
		for (Card card : cards.values()) {
			for (Shop shop : shops) {
				if (shop.cityId.equals(card.shop.cityId) && shop.category == card.shop.category) {
					card.stores.add(shop);
				}
			}
		}
	}

	static void register(final BackEnd backEnd) {
		final ShopRoutes shop = new ShopRoutes();
		backEnd.on("vip-card/get-city-list", r -> {
			Map<String, Object> extra = BackEnd.map("hot", new ArrayList<Object>());
			for (char letter = 'a'; letter <= 'z'; letter++) {
				extra.put(String.valueOf(letter), new ArrayList<Object>());
			}
			for (String[] city : CITIES) {
				Map<String, Object> entry = BackEnd.map("city_id", city[0], "city_name", city[1], "long", city[2], "short", city[3]);
				cast(extra.get("hot")).add(entry);
				cast(extra.get(city[2].substring(0, 1))).add(entry);
			}
			return BackEnd.ok("获取成功", extra);
		});
		backEnd.on("vip-card/get-zone-by-city", r -> {
			List<Object> zones = new ArrayList<Object>();
			String last = "";
			for (Shop each : shop.shops) {
				if (each.cityId.equals(r.p("city_id")) && !each.zoneId.equals(last)) {
					zones.add(BackEnd.map("zone_id", each.zoneId, "city_id", each.cityId, "zone_name", each.zone));
					last = each.zoneId;
				}
			}
			return BackEnd.ok("获取成功", zones);
		});
		backEnd.on("vip-card/get-vip-card-list", r -> shop.cardList(r));
		backEnd.on("vip-card/get-my-card-list", r -> {
			List<Object> list = new ArrayList<Object>();
			Map<String, String> mine = shop.held(r.p("uuid"));
			synchronized (mine) {
				for (Map.Entry<String, String> entry : mine.entrySet()) {
					Map<String, Object> card = shop.card(shop.cards.get(entry.getKey()), r.p("uuid"));
					card.put("card_num", entry.getValue());
					card.put("invalid_time", String.valueOf(END));
					card.put("status", "1");
					list.add(card);
				}
			}
			return BackEnd.ok("获取成功", page(list, r.p("current_page")));
		});
		backEnd.on("vip-card/get-card", r -> {
			Card card = shop.cards.get(r.p("card_id"));
			if (backEnd.user(r.p("uuid")) == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			if (card == null) {
				return BackEnd.reply("202", "该会员卡不存在");
			}
			Map<String, String> mine = shop.held(r.p("uuid"));
			if (mine.containsKey(card.id)) {
				return BackEnd.reply("203", "您已领取过该会员卡");
			}
			if (card.sold >= card.total) {
				return BackEnd.reply("204", "该会员卡已领完");
			}
			card.sold++;
			mine.put(card.id, card.id + String.format("%04d", card.sold));
			return BackEnd.reply("200", "领取成功");
		});
		backEnd.on("vip-card/get-card-detail", r -> {
			Card card = shop.cards.get(r.p("card_id"));
			if (card == null) {
				return BackEnd.reply("202", "该会员卡不存在");
			}
			Map<String, Object> detail = shop.card(card, r.p("uuid"));
			detail.put("shop_id", card.shop.id);
			detail.put("shop_name", card.shop.name);
			detail.put("shop_phone", card.shop.phone);
			detail.put("start_time", String.valueOf(START));
			detail.put("end_time", String.valueOf(END));
			String number = shop.held(r.p("uuid")).get(card.id);
			detail.put("card_num", number == null ? "" : number);
			detail.put("invalid_time", String.valueOf(END));
			detail.put("status", number == null ? "0" : "1");
			return BackEnd.ok("获取成功", detail);
		});
		BackEnd.Route delete = r -> {
			Map<String, String> mine = shop.held(r.p("uuid"));
			int removed = 0;
			String[] ids = r.p("card_id").split(",");
			for (String id : ids) {
				if (mine.containsKey(id) && (ids.length > 1 || r.p("card_num").isEmpty() || r.p("card_num").equals(mine.get(id)))) {
					mine.remove(id);
					removed++;
				}
			}
			return removed == 0 ? BackEnd.reply("201", "您没有该会员卡") : BackEnd.reply("200", "删除成功");
		};
		backEnd.on("vip-card/del-user-shop-card", delete);
		backEnd.on("vip-card/del-more-user-shop-card", delete);
		backEnd.on("vip-card/get-card-shop-list", r -> {
			Card card = shop.cards.get(r.p("card_id"));
			List<Object> stores = new ArrayList<Object>();
			for (Shop each : card == null ? new ArrayList<Shop>() : card.stores) {
				stores.add(BackEnd.map("shop_id", each.id, "shop_name", each.name, "shop_phone", each.phone, "shop_address", each.address,
						"city_id", each.cityId, "zone_id", each.zoneId, "type_id", String.valueOf(each.category), "english_name", "",
						"shop_initial", "", "shop_latitude", "31.23", "shop_longitude", "121.47"));
			}
			return BackEnd.ok("获取成功", stores);
		});
		backEnd.on("vip-card/get-shop-detail", r -> {
			for (Shop each : shop.shops) {
				if (each.id.equals(r.p("shop_id"))) {
					Map<String, Object> card = shop.card(each.card, r.p("uuid"));
					card.put("shop_id", each.id);
					card.put("start_time", String.valueOf(START));
					card.put("end_time", String.valueOf(END));
					card.put("effect_time", String.valueOf(START));
					List<Object> extra = new ArrayList<Object>();
					extra.add(card);
					return BackEnd.ok("获取成功", extra);
				}
			}
			return BackEnd.reply("202", "该商家不存在");
		});
		backEnd.on("vip-card/create-order", r -> {
			User user = backEnd.user(r.p("uuid"));
			if (user == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			Card card = shop.cards.get(r.p("card_id"));
			if (card == null || !card.shop.id.equals(r.p("shop_id"))) {
				return BackEnd.reply("202", "该商家不存在");
			}
			long cents = Math.round(Double.parseDouble(r.p("total_price")) * 100);
			if (shop.held(user.uuid).containsKey(card.id)) {
				cents = Math.round(cents * Double.parseDouble(card.discount) / 10);
			}
			String price = UserRoutes.money(cents);
			String sn = "SP" + System.currentTimeMillis() + (++shop.sequence);
			synchronized (user.orders) {
				user.orders.add(BackEnd.map("order_sn", sn, "kind", "shop_pay", "shop_id", card.shop.id, "amount", price, "status", "unpaid"));
			}
			return BackEnd.ok("下单成功", BackEnd.map("order_sn", sn, "pay_price", price));
		});
		backEnd.on("goods/get-goods-list", r -> BackEnd.ok("获取成功", shop.goods(r.p("uuid"))));
		backEnd.on("goods/del-goods", r -> {
			List<Map<String, Object>> list = shop.goods(r.p("uuid"));
			for (Map<String, Object> each : list) {
				if (each.get("goods_id").equals(r.p("goods_id"))) {
					list.remove(each);
					return BackEnd.reply("200", "删除成功");
				}
			}
			return BackEnd.reply("201", "该商品不存在");
		});
	}

	/** get-vip-card-list: the city's cards narrowed by keywords, zone and category, sorted by discount, one page. */
	private Object cardList(Request r) {
		List<Card> found = new ArrayList<Card>();
		for (Shop each : shops) {
			Card card = each.card;
			if (each.cityId.equals(r.p("city_id")) && (r.p("area_zone_id").isEmpty() || each.zoneId.equals(r.p("area_zone_id")))
					&& (r.p("shop_category_id").isEmpty() || String.valueOf(each.category).equals(r.p("shop_category_id")))
					&& (r.p("keywords").isEmpty() || card.name.contains(r.p("keywords")) || each.name.contains(r.p("keywords")))) {
				found.add(card);
			}
		}
		Comparator<Card> byDiscount = Comparator.comparingDouble(c -> Double.parseDouble(c.discount));
		found.sort("desc".equals(r.p("discount_order")) ? byDiscount.reversed() : byDiscount);
		List<Object> list = new ArrayList<Object>();
		for (Card card : found) {
			list.add(card(card, r.p("uuid")));
		}
		return BackEnd.ok("获取成功", page(list, r.p("current_page")));
	}

	/** A card as the lists show it, for this user. */
	private Map<String, Object> card(Card card, String uuid) {
		return BackEnd.map("card_id", card.id, "logo", "", "card_color", card.color, "discount", card.discount, "long_desc",
				"凭卡在" + card.shop.name + "等" + card.stores.size() + "家门店消费享" + card.discount + "折", "short_desc",
				card.shop.name + "，" + CATEGORIES[card.shop.category - 1] + "，" + card.shop.address, "sell_card", String.valueOf(card.sold),
				"is_get", held(uuid).containsKey(card.id) ? "1" : "0", "is_over", card.sold >= card.total ? "1" : "0", "is_overdue", "0",
				"card_name", card.name);
	}

	private static List<Object> page(List<Object> list, String currentPage) {
		int page = currentPage.isEmpty() ? 1 : Integer.parseInt(currentPage);
		return new ArrayList<Object>(list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE)));
	}

	Map<String, String> held(String uuid) {
		return held.computeIfAbsent(uuid, k -> java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<String, String>()));
	}

	/** The user's goods: three to begin with. */
	List<Map<String, Object>> goods(String uuid) {
		return goods.computeIfAbsent(uuid, k -> {
			List<Map<String, Object>> list = new CopyOnWriteArrayList<Map<String, Object>>();
			String[][] start = { { "1", "保温杯 500ml", "59.00" }, { "2", "蓝牙耳机", "199.00" }, { "3", "帆布包", "35.50" } };
			for (String[] each : start) {
				list.add(BackEnd.map("goods_id", each[0], "goods_title", each[1], "goods_price", each[2]));
			}
			return list;
		});
	}

	@SuppressWarnings("unchecked")
	private static List<Object> cast(Object list) {
		return (List<Object>) list;
	}
}
