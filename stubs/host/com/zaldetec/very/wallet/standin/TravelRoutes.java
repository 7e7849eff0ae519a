/*
 * Part of the back-end stand-in (see BackEnd): hotels and air tickets (hotel and ticket packages).
 * Each city has a small hotel catalogue and each city pair a small timetable, both made from the ids
 * so that the same request always gets the same answer; lists are filtered, sorted and paged from the
 * request. Hotel reservations are paid at the hotel; flight orders are paid by credit card and stay
 * unpaid unless the back end takes payments. The train tickets are a partner's web site: a plain page.
 */
package com.zaldetec.very.wallet.standin;

import com.zaldetec.very.wallet.standin.BackEnd.Request;
import com.zaldetec.very.wallet.standin.BackEnd.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TravelRoutes {

	static final int HOTELS_PER_CITY = 23, PAGE_SIZE = 10, ROOMS_PER_TYPE = 5;
	static final String[][] BRANDS = { { "11", "如家" }, { "12", "汉庭" }, { "13", "锦江之星" }, { "14", "希尔顿" } };
	static final String[][] FEATURES = { { "21", "免费WiFi" }, { "22", "停车场" }, { "23", "接机服务" } };
	static final String[][] ZONES = { { "31", "市中心" }, { "32", "火车站" }, { "33", "机场" } };
	static final String[][] LOCATIONS = { { "41", "东区" }, { "42", "西区" } };
	static final String[][] ROOM_TYPES = { { "1", "标准间", "0" }, { "2", "大床房", "40" }, { "3", "豪华套房", "100" } };
	/** Airlines: code, name. */
	static final String[][] AIRLINES = { { "CA", "中国国航" }, { "MU", "东方航空" }, { "CZ", "南方航空" }, { "HU", "海南航空" } };
	/** Airports of a city code: code, name. */
	static final Map<String, String[][]> AIRPORTS = new HashMap<String, String[][]>();
	/** Banks whose credit cards pay for flights: card type id, name. */
	static final String[][] CARD_BANKS = { { "1", "招商银行" }, { "2", "工商银行" }, { "3", "建设银行" }, { "4", "中国银行" } };
	/** Fare classes: code, name, price factor (percent of the economy fare). */
	static final String[][] CLASSES = { { "Y", "经济舱", "100" }, { "C", "商务舱", "250" }, { "F", "头等舱", "400" } };

	static {
		AIRPORTS.put("BJS", new String[][] { { "PEK", "首都机场" }, { "NAY", "大兴机场" } });
		AIRPORTS.put("SHA", new String[][] { { "SHA", "虹桥机场" }, { "PVG", "浦东机场" } });
		AIRPORTS.put("CAN", new String[][] { { "CAN", "白云机场" } });
		AIRPORTS.put("SZX", new String[][] { { "SZX", "宝安机场" } });
		AIRPORTS.put("HGH", new String[][] { { "HGH", "萧山机场" } });
	}

	/** Saved credit cards by user uuid: card_no, bank_id, bank_name. */
	final Map<String, Map<String, Object>> savedCards = new HashMap<String, Map<String, Object>>();
	/** Rooms already reserved by hotel id + room id. */
	final Map<String, Integer> reserved = new HashMap<String, Integer>();
	private int orderNumber = 1000;

	private TravelRoutes() {
	}

	static void register(final BackEnd backEnd) {
		final TravelRoutes travel = new TravelRoutes();
		backEnd.on("ctrip-area/get-keywords-by-city-id", r -> BackEnd.ok("加载成功", BackEnd.map(
				"fast", BackEnd.map("cname", "品牌", "data", pairs(BRANDS, null)),
				"zoneId", BackEnd.map("cnname", "商业区", "data", pairs(ZONES, "Zone")),
				"locationId", BackEnd.map("cnname", "行政区", "data", pairs(LOCATIONS, "Location")))));
		backEnd.on("ctrip-area/get-zone-and-location-by-city-id", r -> BackEnd.ok("加载成功", Arrays.asList(
				BackEnd.map("cnname", "商业区", "data", pairs(ZONES, "Zone")),
				BackEnd.map("cnname", "行政区", "data", pairs(LOCATIONS, "Location")))));
		backEnd.on("ctrip-hotel/hotel-list", travel::hotelList);
		backEnd.on("ctrip-hotel/hotel-detail", r -> {
			Map<String, Object> hotel = hotel(r.p("hotel_id"));
			if (hotel == null) {
				return BackEnd.reply("201", "酒店不存在");
			}
			Map<String, Object> info = BackEnd.map("hotel_id", hotel.get("hotel_id"), "hotel_name", hotel.get("hotel_name"),
					"no_voters", "120", "telephone", "021-6000" + hotel.get("hotel_id"), "star", String.valueOf(hotel.get("star")),
					"rating", hotel.get("hotel_rating"), "place_info", "近" + hotel.get("zone_name"), "hotel_address",
					hotel.get("hotel_address"), "open_year", "2010", "arrival_from", "14:00", "departure_to", "12:00");
			List<Object> rooms = new ArrayList<Object>();
			for (String[] type : ROOM_TYPES) {
				rooms.add(room(hotel, type));
			}
			return BackEnd.ok("加载成功", BackEnd.map("hotel_info", info,
					"base_room_list", Arrays.asList(rooms.subList(0, 2), rooms.subList(2, 3))));
		});
		backEnd.on("ctrip-order/hotel-avail", r -> {
			Map<String, Object> hotel = hotel(r.p("hotel_id"));
			String[] type = roomType(r.p("room_id"));
			if (hotel == null || type == null) {
				return BackEnd.reply("203", "该房型不存在");
			}
			int units = Integer.parseInt(r.p("number_of_units"));
			Integer taken = travel.reserved.get(r.p("hotel_id") + "/" + r.p("room_id"));
			if (units + (taken == null ? 0 : taken) > ROOMS_PER_TYPE) {
				return BackEnd.reply("203", "房间数量不足，请减少房间数");
			}
			return BackEnd.ok("可以预订", BackEnd.map("hotel_id", r.p("hotel_id"), "room_id", r.p("room_id"),
					"amount_before_tax", amount(hotel, type, units, Integer.parseInt(r.p("stay_day")))));
		});
		backEnd.on("ctrip-order/hotel-res", r -> travel.reserve(backEnd, r));
		backEnd.on("ctrip-flt/home-list", TravelRoutes::flightList);
		backEnd.on("ctrip-flt/get-credit-card-info", r -> BackEnd.ok("加载成功", pairs(CARD_BANKS, "card")));
		backEnd.on("credit-card/list", r -> {
			Map<String, Object> card = travel.savedCards.get(r.p("uuid"));
			return card == null ? BackEnd.reply("203", "暂无保存的信用卡") : BackEnd.ok("加载成功", Arrays.asList(card));
		});
		backEnd.on("credit-card/replace", r -> {
			if (backEnd.user(r.p("uuid")) == null) {
				return BackEnd.reply("201", "请重新登录");
			}
			String bankName = name(CARD_BANKS, r.p("bank_id"));
			if (bankName == null || !r.p("card_no").matches("\\d{12,19}")) {
				return BackEnd.reply("202", "信用卡信息有误");
			}
			travel.savedCards.put(r.p("uuid"), BackEnd.map("card_no", r.p("card_no"), "bank_id", r.p("bank_id"), "bank_name", bankName));
			return BackEnd.reply("200", "信用卡已保存");
		});
		backEnd.on("ctrip-flt/save-order", r -> travel.saveFlightOrder(backEnd, r));
		// the train-ticket partner's site (ticket/TrainActivity): a plain page
		backEnd.on("jy/index.php", r -> BackEnd.page("火车票", "火车票预订（合作方网站的替身页面）"));
	}

	// ---- hotels

	/** The catalogue of a city: hotel ids are city id * 100 + number. */
	static List<Map<String, Object>> hotels(String cityId) {
		String cityName = "酒店";
		for (Object[] city : UserRoutes.CITIES) {
			if (city[0].equals(cityId)) {
				cityName = (String) city[1];
			}
		}
		List<Map<String, Object>> hotels = new ArrayList<Map<String, Object>>();
		for (int i = 1; i <= HOTELS_PER_CITY; i++) {
			String[] brand = BRANDS[i % BRANDS.length], zone = ZONES[i % ZONES.length], location = LOCATIONS[i % LOCATIONS.length];
			int star = 2 + (i / 3) % 4;
			int price = 100 + (i * 137) % 700 + star * 50;
			List<String> features = new ArrayList<String>();
			for (int f = 0; f < FEATURES.length; f++) {
				if ((i >> f & 1) == 1) {
					features.add(FEATURES[f][0]);
				}
			}
			hotels.add(BackEnd.map("hotel_id", String.valueOf(Integer.parseInt(cityId) * 100 + i), "hotel_name",
					brand[1] + cityName + zone[1] + i + "号店", "hotel_price", String.valueOf(price), "hotel_img", "", "hotel_big_img", "",
					"hotel_address", cityName + location[1] + "路" + i + "号", "road_cross", "", "zone_name", zone[1], "star", star,
					"hotel_rating", String.format("%.1f", 3.5 + (i % 15) / 10.0), "hotel_distance", 350.0 * i, "brand_id", brand[0],
					"zone_id", zone[0], "area_id", location[0], "features", features));
		}
		return hotels;
	}

	static Map<String, Object> hotel(String hotelId) {
		if (!hotelId.matches("\\d{3,}")) {
			return null;
		}
		for (Map<String, Object> hotel : hotels(String.valueOf(Integer.parseInt(hotelId) / 100))) {
			if (hotel.get("hotel_id").equals(hotelId)) {
				return hotel;
			}
		}
		return null;
	}

	static String[] roomType(String roomId) {
		for (String[] type : ROOM_TYPES) {
			if (type[0].equals(roomId)) {
				return type;
			}
		}
		return null;
	}

	static int roomPrice(Map<String, Object> hotel, String[] type) {
		return Integer.parseInt((String) hotel.get("hotel_price")) + Integer.parseInt(type[2]);
	}

	/** Price of one room a night, times rooms, times nights. */
	static String amount(Map<String, Object> hotel, String[] type, int units, int nights) {
		return String.format("%.2f", (double) roomPrice(hotel, type) * units * nights);
	}

	static Map<String, Object> room(Map<String, Object> hotel, String[] type) {
		return BackEnd.map("room_id", type[0], "room_name", type[1], "room_price", String.format("%.2f", (double) roomPrice(hotel, type)),
				"room_img", "", "room_big_img", "", "bed_type", "2".equals(type[0]) ? "大床" : "双床", "is_can_reserve", "T", "person",
				"2", "room_dsc", "", "has_smoke", "T", "broad_net", "免费WiFi", "add_bed", "F", "window", "T", "floor", "3-12", "hold_time",
				"18:00", "break_fast", "1".equals(type[0]) ? "" : "2", "room_area", String.valueOf(20 + 10 * Integer.parseInt(type[0])));
	}

	private Object hotelList(Request r) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		List<String> ratings = Arrays.asList(r.p("rating").split(","));
		int low = Integer.parseInt(r.p("low_price"));
		int high = "max".equals(r.p("high_price")) ? Integer.MAX_VALUE : Integer.parseInt(r.p("high_price"));
		for (Map<String, Object> hotel : hotels(r.p("city_id"))) {
			int price = Integer.parseInt((String) hotel.get("hotel_price"));
			boolean match = price >= low && price <= high && ratings.contains(String.valueOf(hotel.get("star")))
					&& ((String) hotel.get("hotel_name")).contains(r.p("hotel_name"));
			for (String key : new String[] { "brand_id", "zone_id", "area_id" }) {
				match &= r.p(key).isEmpty() || r.p(key).equals(hotel.get(key));
			}
			for (String feature : r.p("feature").split(",")) {
				match &= feature.isEmpty() || ((List<?>) hotel.get("features")).contains(feature);
			}
			if (match) {
				found.add(hotel);
			}
		}
		if (!r.p("order_name").isEmpty()) {
			Comparator<Map<String, Object>> order = Comparator.comparing((Map<String, Object> h) -> "star".equals(r.p("order_name"))
					? (Integer) h.get("star") : Integer.valueOf((String) h.get("hotel_price")));
			found.sort("1".equals(r.p("order_type")) ? order.reversed() : order);
		}
		if (found.isEmpty()) {
			return BackEnd.reply("203", "没有符合条件的酒店");
		}
		int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		int page = Integer.parseInt(r.p("page"));
		if (page > pages) {
			return BackEnd.reply("204", "没有更多酒店了");
		}
		List<Map<String, Object>> conditions = Arrays.asList(
				BackEnd.map("search_name", "品牌", "search_desc", "brand", "search_value", pairs(BRANDS, null)),
				BackEnd.map("search_name", "特色", "search_desc", "feature", "search_value", pairs(FEATURES, null)),
				BackEnd.map("search_name", "距离", "search_desc", "distance", "search_value", new ArrayList<Object>()),
				BackEnd.map("search_name", "评分", "search_desc", "userrating", "search_value", new ArrayList<Object>()));
		return BackEnd.ok("加载成功", BackEnd.map("hotel_list", found.subList((page - 1) * PAGE_SIZE, Math.min(found.size(), page * PAGE_SIZE)),
				"page_count", String.valueOf(pages), "total_items", String.valueOf(found.size()), "search_conditon", conditions));
	}

	private synchronized Object reserve(BackEnd backEnd, Request r) {
		User user = backEnd.user(r.p("uuid"));
		if (user == null) {
			return BackEnd.reply("201", "请重新登录");
		}
		Map<String, Object> hotel = hotel(r.p("hotel_id"));
		String[] type = roomType(r.p("room_id"));
		if (hotel == null || type == null) {
			return BackEnd.reply("203", "该房型不存在");
		}
		int units = Integer.parseInt(r.p("number_of_units"));
		String amount = amount(hotel, type, units, Integer.parseInt(r.p("stay_day")));
		if (!amount.equals(r.p("amount_before_tax"))) {
			return BackEnd.reply("202", "房价已变化，请重新查询");
		}
		if (r.p("surname").isEmpty() || !r.p("phone_number").matches("1\\d{10}")) {
			return BackEnd.reply("202", "入住人或联系电话有误");
		}
		String key = r.p("hotel_id") + "/" + r.p("room_id");
		reserved.put(key, units + (reserved.containsKey(key) ? reserved.get(key) : 0));
		String orderSn = "H" + (++orderNumber);
		user.orders.add(BackEnd.map("order_sn", orderSn, "kind", "hotel", "name", r.p("hotel_name") + " " + r.p("room_name"),
				"amount", amount, "status", "到店付款", "guests", r.p("surname"), "start_date", r.p("start_date"), "stay_day",
				r.p("stay_day")));
		return BackEnd.ok("预订成功，请按时入住", BackEnd.map("order_sn", orderSn));
	}

	// ---- flights

	/** The timetable of a day between two cities: 8 flights, fares from the date, filtered by the request. */
	static Object flightList(Request r) {
		String from = r.p("depart_city"), to = r.p("arrive_city");
		String[][] fromPorts = AIRPORTS.get(from), toPorts = AIRPORTS.get(to);
		if (fromPorts == null || toPorts == null || from.equals(to)) {
			return BackEnd.reply("201", "暂不支持该航线");
		}
		LocalDate date = LocalDate.parse(r.p("depart_date"));
		String seat = r.p("flight_class").isEmpty() ? "Y" : r.p("flight_class");
		int period = r.p("depart_period").isEmpty() ? 0 : Integer.parseInt(r.p("depart_period"));
		List<Object> flights = new ArrayList<Object>();
		for (int i = 0; i < 8; i++) {
			String[] airline = AIRLINES[i % AIRLINES.length], dPort = fromPorts[i % fromPorts.length], aPort = toPorts[(i / 2) % toPorts.length];
			String kind = i % 3 == 0 ? "L" : "M";
			int hour = 7 + (i * 5) % 15, minute = (i * 25) % 60;
			int base = 500 + ((i * 173 + date.getDayOfMonth() * 31) % 600) / 10 * 10;
			if (!r.p("craft_kind").isEmpty() && !r.p("craft_kind").equals(kind) || !r.p("airline_code").isEmpty() && !r.p("airline_code").equals(airline[0])
					|| !r.p("depart_port").isEmpty() && !r.p("depart_port").equals(dPort[0])
					|| !r.p("arrive_port").isEmpty() && !r.p("arrive_port").equals(aPort[0]) || period > 0 && (hour < 6 * period || hour >= 6 * period + 6)) {
				continue;
			}
			List<Object> fares = new ArrayList<Object>();
			for (String[] fareClass : CLASSES) {
				if (fareClass[0].equals(seat)) {
					int full = base * Integer.parseInt(fareClass[2]) / 100;
					fares.add(fare(fareClass, full, full * 8 / 10 / 10 * 10, airline[0], dPort[0], aPort[0]));
					fares.add(fare(fareClass, full, full, airline[0], dPort[0], aPort[0]));
				}
			}
			if (fares.isEmpty()) {
				continue;
			}
			LocalDateTime takeOffAt = date.atTime(hour, minute);
			String takeOff = takeOffAt.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
			String arrive = takeOffAt.plusHours(2).plusMinutes(15).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
			flights.add(BackEnd.map("flight", airline[0] + (1500 + i * 11), "diff_time", "2小时15分", "diff_distance", "1100公里", "airline",
					airline[1], "airline_logo", "", "take_off_time", takeOff, "arrive_time", arrive, "d_port", dPort[1], "a_port", aPort[1],
					"d_port_building", "T2", "a_port_building", "T1", "craft", BackEnd.map("CraftType", kind.equals("L") ? "330" : "320",
							"CTName", kind.equals("L") ? "空客330" : "空客320", "CraftKind", kind),
					"meal_type", "含餐", "punctuality_rate", "90%", "adult_tax", "50", "adult_oil_fee", "0", "price",
					((Map<?, ?>) fares.get(0)).get("price"), "quantity", "10", "flight_class", seat, "list", fares));
		}
		List<Object> filter = Arrays.asList(
				group("起飞时间", "time", "起飞时间", new String[][] { { "1", "06:00-12:00" }, { "2", "12:00-18:00" }, { "3", "18:00-24:00" } }),
				BackEnd.map("typeName", "机场", "typeValue", Arrays.asList(
						BackEnd.map("typeKey", "depart_port", "typeName", "起飞机场", "typeValue", options(fromPorts)),
						BackEnd.map("typeKey", "arrive_port", "typeName", "到达机场", "typeValue", options(toPorts)))),
				group("机型", "craft_kind", "机型", new String[][] { { "L", "大型机" }, { "M", "中型机" } }),
				group("舱位", "flight_class", "舱位", new String[][] { { "Y", "经济舱" }, { "C", "商务舱" }, { "F", "头等舱" } }),
				group("航空公司", "airline_code", "航空公司", AIRLINES));
		return BackEnd.ok("加载成功", BackEnd.map("total", flights.size(), "filter", filter, "list", flights));
	}

	static Map<String, Object> fare(String[] fareClass, int full, int price, String airline, String dPort, String aPort) {
		int child = price / 2 / 10 * 10, baby = price / 10 / 10 * 10;
		return BackEnd.map("flight_class", fareClass[1], "flight_class_code", fareClass[0], "price", String.valueOf(price), "child_price",
				String.valueOf(child), "baby_price", String.valueOf(baby), "rate", String.format("%.1f", (double) price / full),
				"standard_price", String.valueOf(full), "refnote", "起飞前2小时外退票收取20%手续费", "rernote", "起飞前2小时外免费改期",
				"endnote", "不得签转", "quantity", "10", "is_rebate", "0", "rebate_amount", "0", "d_port_code", dPort, "a_port_code", aPort,
				"adult_tax", "50", "child_tax", "0", "baby_tax", "0", "adult_oil_fee", "0", "child_oil_fee", "0", "baby_oil_fee", "0",
				"nonref", "H", "nonrer", "H", "nonend", "T", "canpost", "T", "airline_code", airline, "up_grade", "0",
				"refund_fee_formula_id", "1", "sub_class", price == full ? fareClass[0] : fareClass[0] + "1", "ticket_type", "1",
				"allow_cp_type", "1", "product_type", "Normal", "product_source", "1", "onlyowncity", "F", "need_appl", "F", "recommend",
				"0", "meal_type", "含餐", "price_type", "NormalPrice", "route_index", "0");
	}

	static Map<String, Object> group(String title, String key, String name, String[][] values) {
		return BackEnd.map("typeName", title, "typeValue", Arrays.asList(BackEnd.map("typeKey", key, "typeName", name, "typeValue", options(values))));
	}

	static List<Object> options(String[][] values) {
		List<Object> options = new ArrayList<Object>();
		for (String[] value : values) {
			options.add(BackEnd.map("postValue", value[0], "showValue", value[1]));
		}
		return options;
	}

	/** Checks the order against the fare and the passengers, then charges the card (when the back end takes payments). */
	private synchronized Object saveFlightOrder(BackEnd backEnd, Request r) throws Exception {
		User user = backEnd.user(r.p("uuid"));
		if (user == null) {
			return BackEnd.reply("201", "请重新登录");
		}
		if (name(CARD_BANKS, r.p("credit_card_type")) == null || !r.p("credit_card_number").matches("\\d{12,19}")
				|| !r.p("validity").matches("20\\d{4}") || !r.p("cvv_2_no").matches("\\d{3}")) {
			return BackEnd.reply("202", "信用卡信息有误");
		}
		JSONArray passengers = new JSONArray(r.p("passenger_list"));
		if (passengers.length() == 0) {
			return BackEnd.reply("202", "请添加登机人");
		}
		int adult = Integer.parseInt(r.p("price")) + Integer.parseInt(r.p("adult_tax")) + Integer.parseInt(r.p("adult_oil_fee"));
		int child = Integer.parseInt(r.p("child_price")) + Integer.parseInt(r.p("child_tax")) + Integer.parseInt(r.p("child_oil_fee"));
		int total = 0;
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < passengers.length(); i++) {
			JSONObject passenger = passengers.getJSONObject(i);
			String orderType = passenger.optString("order_type");
			if (!orderType.equals("ADU") && !orderType.equals("CHI")) {
				return BackEnd.reply("202", passenger.optString("passenger_name") + "：暂不支持婴儿购票");
			}
			total += orderType.equals("ADU") ? adult : child;
			names.add(passenger.optString("passenger_name"));
		}
		if (total != Integer.parseInt(r.p("amount"))) {
			return BackEnd.reply("202", "订单金额不符，应付" + total + "元");
		}
		if (!backEnd.pays) {
			return BackEnd.reply("221", "支付未完成");
		}
		String orderSn = "F" + (++orderNumber);
		user.orders.add(BackEnd.map("order_sn", orderSn, "kind", "flight", "name", r.p("flight") + " " + r.p("take_off_time"), "amount",
				total + ".00", "status", "已支付", "passengers", String.join(",", names), "contact", r.p("contact_name"), "route",
				port(r.p("d_port_code")) + "—" + port(r.p("a_port_code"))));
		return BackEnd.ok("支付成功，出票中", new ArrayList<Object>());
	}

	// ---- shared

	/** {id, name[, type]} maps from id/name pairs; "card" gives {card_id, card_name}. */
	static List<Object> pairs(String[][] values, String type) {
		List<Object> list = new ArrayList<Object>();
		for (String[] value : values) {
			list.add("card".equals(type) ? BackEnd.map("card_id", value[0], "card_name", value[1])
					: type == null ? BackEnd.map("id", value[0], "name", value[1]) : BackEnd.map("id", value[0], "name", value[1], "type", type));
		}
		return list;
	}

	/** An airport's name by its code, else the code. */
	static String port(String code) {
		for (String[][] ports : AIRPORTS.values()) {
			if (name(ports, code) != null) {
				return name(ports, code);
			}
		}
		return code;
	}

	static String name(String[][] values, String id) {
		for (String[] value : values) {
			if (value[0].equals(id)) {
				return value[1];
			}
		}
		return null;
	}
}
