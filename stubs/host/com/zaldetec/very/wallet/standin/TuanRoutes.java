/*
 * Part of the back-end stand-in (see BackEnd): group buying (tuan package), the dianping deal search with its
 * category and district lists. A small deal catalogue per city is built once; every reply is computed from it
 * and the request's filters (region, radius, category, keyword, sort, page); a deal's page (tuan/deal/ID) is
 * a plain page of its entry. The unit-bao pages that the jobs reach (the introductions) call nothing.
 */
package com.zaldetec.very.wallet.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Deals come from a fixed in-memory catalogue, not from a live deal service, and their prices,
 * distances and sales counts are derived from the deal id. Every listed deal's image link is
 * empty.
 */
final class TuanRoutes {

	/** The radii (metres) that the "附近" group of the area popup offers. */
	static final String[] RADII = { "500", "1000", "2000", "5000" };
	static final String[] SUBCATEGORIES = { "火锅", "自助餐", "西餐", "日韩料理", "小吃快餐" };
	/** City -> district -> neighbourhoods. */
	static final String[][][] AREAS = {
			{ { "上海" }, { "黄浦区", "南京东路", "人民广场" }, { "徐汇区", "徐家汇", "衡山路" }, { "浦东新区", "陆家嘴", "世纪公园" } },
			{ { "北京" }, { "朝阳区", "三里屯", "国贸" }, { "海淀区", "中关村", "五道口" } },
			{ { "广州" }, { "天河区", "体育西路", "珠江新城" } } };

	/** One deal of the catalogue. */
	static final class Deal {
		int id, listPrice, currentPrice, distance, purchaseCount;
		String city, district, neighbor, category, title, description, shop, address;
	}

	final List<Deal> deals = new ArrayList<Deal>();

	private TuanRoutes() {
		int id = 0;
		for (String[][] city : AREAS) {
			for (int d = 1; d < city.length; d++) {
				for (int n = 1; n < city[d].length; n++) {
					for (int c = 0; c < SUBCATEGORIES.length; c++) {
						for (int k = 0; k < 2; k++) {
							Deal deal = new Deal();
							deal.id = ++id;
							deal.city = city[0][0];
							deal.district = city[d][0];
							deal.neighbor = city[d][n];
							deal.category = SUBCATEGORIES[c];
							deal.title = city[d][n] + SUBCATEGORIES[c] + (k == 0 ? "双人套餐" : "四人套餐");
							deal.description = deal.title + "，" + city[0][0] + city[d][0] + "，节假日通用";
							deal.shop = city[d][n] + SUBCATEGORIES[c] + "馆";
							deal.address = city[0][0] + city[d][0] + city[d][n] + "路" + (id % 90 + 1) + "号";
							deal.listPrice = 100 + (id * 37) % 300;
							deal.currentPrice = deal.listPrice * (50 + (id * 13) % 40) / 100;
							deal.distance = 100 + (id * 211) % 4900;
							deal.purchaseCount = (id * 97) % 1000;
							deals.add(deal);
						}
					}
				}
			}
		}
	}

	static void register(final BackEnd backEnd) {
		final TuanRoutes tuan = new TuanRoutes();
		backEnd.on("dianping/tuan-search", r -> tuan.search(r));
		// a deal's page (deal_h5_url): a plain page from its catalogue entry
		for (final Deal deal : tuan.deals) {
			backEnd.on("deal/" + deal.id, r -> BackEnd.page(deal.title, "团购价：" + deal.currentPrice + "元（原价" + deal.listPrice + "元）",
					"商户：" + deal.shop, "地址：" + deal.address));
		}
		backEnd.on("dianping/tuan-category", r -> {
			List<Object> subcategories = new ArrayList<Object>();
			for (String name : SUBCATEGORIES) {
				for (Deal deal : tuan.deals) {
					if (deal.city.equals(r.p("city")) && deal.category.equals(name)
							&& (r.p("region").isEmpty() || deal.neighbor.equals(r.p("region")))) {
						subcategories.add(BackEnd.map("sub_name", name, "sub_num", String.valueOf(101 + subcategories.size())));
						break;
					}
				}
			}
			if (subcategories.isEmpty()) {
				return BackEnd.reply("201", "当前城市无分类数据");
			}
			return BackEnd.ok("获取成功", BackEnd.map("category_name", "美食", "category_num", "10", "subcategories", subcategories));
		});
		backEnd.on("dianping/tuan-city-regions", r -> {
			for (String[][] city : AREAS) {
				if (city[0][0].equals(r.p("city"))) {
					List<Object> districts = new ArrayList<Object>();
					for (int d = 1; d < city.length; d++) {
						List<Object> neighborhoods = new ArrayList<Object>();
						for (int n = 1; n < city[d].length; n++) {
							neighborhoods.add(BackEnd.map("neighbor_name", city[d][n], "neighbor_num", d + "0" + n));
						}
						districts.add(BackEnd.map("district_name", city[d][0], "district_num", String.valueOf(d), "neighborhoods", neighborhoods));
					}
					return BackEnd.ok("获取成功", BackEnd.map("districts", districts));
				}
			}
			return BackEnd.reply("201", "当前城市无区域数据");
		});
	}

	/** tuan-search: the city's deals narrowed by the filters, sorted, one page of "limit". */
	private Object search(BackEnd.Request r) {
		List<Deal> found = new ArrayList<Deal>();
		int radius = r.p("radius").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(r.p("radius"));
		for (Deal deal : deals) {
			if (deal.city.equals(r.p("city")) && deal.distance <= radius
					&& (r.p("region").isEmpty() || deal.neighbor.equals(r.p("region")))
					&& (r.p("category").isEmpty() || deal.category.equals(r.p("category")))
					&& (r.p("keyword").isEmpty() || deal.description.contains(r.p("keyword")))) {
				found.add(deal);
			}
		}
		Map<String, Comparator<Deal>> sorts = new LinkedHashMap<String, Comparator<Deal>>();
		sorts.put("2", Comparator.comparingInt(d -> d.currentPrice));
		sorts.put("3", Comparator.comparingInt(d -> -d.currentPrice));
		sorts.put("4", Comparator.comparingInt(d -> -d.purchaseCount));
		sorts.put("5", Comparator.comparingInt(d -> -d.id));
		sorts.put("6", Comparator.comparingInt(d -> d.id % 7));
		sorts.put("7", Comparator.comparingInt(d -> d.distance));
		if (sorts.containsKey(r.p("sort"))) {
			found.sort(sorts.get(r.p("sort")));
		}
		int limit = r.p("limit").isEmpty() ? 40 : Integer.parseInt(r.p("limit"));
		int page = r.p("page").isEmpty() ? 1 : Integer.parseInt(r.p("page"));
		List<Object> list = new ArrayList<Object>();
		for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
			Deal deal = found.get(i);
			list.add(BackEnd.map("title", deal.title, "description", deal.description, "list_price", deal.listPrice, "current_price",
					deal.currentPrice, "distance", deal.distance, "s_image_url", "", "deal_h5_url",
					"http://m.dianping.example/tuan/deal/" + deal.id, "purchase_count", deal.purchaseCount));
		}
		List<Object> distance = new ArrayList<Object>();
		for (String each : RADII) {
			distance.add(BackEnd.map("id", each));
		}
		return BackEnd.ok("获取成功", BackEnd.map("total_page", (found.size() + limit - 1) / limit, "list", list, "distance", distance));
	}
}
