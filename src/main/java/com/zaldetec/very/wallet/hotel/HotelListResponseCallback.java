/*
 * Parses two server replies for HotelListActivity and posts Messages to its handler. Type 1030
 * carries a page of hotels, which become HotelInfo objects plus page and item counts; on page 1
 * before the first delivery it also builds the filter groups in areaList, metroList, zoneList,
 * brandList, cityList and filterMap. Type 1031 fills featureList and featureMap, then sends what
 * 4. Nulls, parse failures and error statuses send what 2 with a text, and any other type is
 * forwarded with what equal to the type.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Message;

import com.zaldetec.very.wallet.entity.HotelInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class HotelListResponseCallback implements ResponseCallback {

	final HotelListActivity activity;

	HotelListResponseCallback(HotelListActivity activity) {
		this.activity = activity;
	}

	public final void onResponse(String response, int type) {
		switch (type) {
		case 1030:
			// What 2 stops the loading state and shows the failure text.
			if (response == null) {
				Message msg = new Message();
				msg.what = 2;
				msg.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(msg);
				break;
			}

			try {

				JSONObject json = new JSONObject(response);
				// optString returns "" for a missing res, so such a reply takes the what 3 branch
				// rather than the catch.
				String status = json.optString("res");
				String msgText = json.optString("msg");
				Message msg = new Message();
				List<HotelInfo> list;
				if (status.equals("200")) {
					list = new ArrayList<HotelInfo>();
					JSONObject extra = json.optJSONObject("extra");
					// A missing extra or hotel_list makes the loop throw, and the catch reports
					// the network-failure text as what 2.
					JSONArray result = extra.optJSONArray("hotel_list");
					for (int i = 0; i < result.length(); i++) {
						JSONObject tempJson = result.optJSONObject(i);
						HotelInfo info = new HotelInfo();

						info.setHotelId(tempJson.optString("hotel_id"));
						info.setHotelName(tempJson.optString("hotel_name"));

						// hotel_price is parsed as a float and turned back into text, so "120"
						// becomes "120.0". A missing or non-numeric price throws, and the whole
						// page is reported as a failure.
						float hotelPrice = Float.parseFloat(tempJson.optString("hotel_price"));
						info.setHotelPrice(hotelPrice+"");

						info.setHotelImg(tempJson.optString("hotel_img"));
						info.setHotelBigImg(tempJson.optString("hotel_big_img"));
						info.setHotelAddress(tempJson.optString("hotel_address"));
						info.setHotelRoad(tempJson.optString("road_cross"));
						info.setHotelZone(tempJson.optString("zone_name"));
						info.setHotelStar(tempJson.optInt("star"));
						info.setHotelRating(tempJson.optString("hotel_rating"));
						// optDouble gives NaN when hotel_distance is absent.
						info.setHotelDistance(tempJson.optDouble("hotel_distance"));

						list.add(info);
					}
					
					// page_count goes into sortIndex and total_items into priceIndex. Both must be
					// integer strings, or parseInt throws and the page fails.
					this.activity.sortIndex = Integer.parseInt(extra.optString("page_count"));
					this.activity.priceIndex = Integer.parseInt(extra.optString("total_items"));
					
					// Filter groups are parsed only before the first delivery and only on page 1,
					// so later pages and refreshes do not append duplicates.
					if (!this.activity.isFirstLoad) {
						if (this.activity.pageNumber == 1) {
							JSONArray conditions = extra.optJSONArray("search_conditon");
							for (int i = 0; i < conditions.length(); i++) {
								JSONObject itemJson = conditions.optJSONObject(i);
								if (itemJson != null) {
									Map<String, Object> cityMap = new HashMap<String, Object>();
									cityMap.put("name", itemJson.optString("search_name"));
									cityMap.put("desc", itemJson.optString("search_desc"));
									// Group ids are 1-based, so the first condition gets id 1.
									cityMap.put("id", i + 1);
									this.activity.cityList.add(cityMap);

									JSONArray infoArray = itemJson.optJSONArray("search_value");
									for (int j = 0; j < infoArray.length(); j++) {
										JSONObject tempJson = infoArray.optJSONObject(j);
										Map<String, Object> temp = new HashMap<String, Object>();
										temp.put("id", tempJson.optString("id"));
										temp.put("name", tempJson.optString("name"));
										// The condition's position picks the group. Index 0 is
										// brand (areaList, key "1"), 1 is feature (metroList,
										// "2"), 2 is distance (zoneList, "3") and 3 is userrating
										// (brandList, "4"). Every entry starts with isSlect false,
										// which FilterItemClickListener toggles; conditions past
										// index 3 only add to cityList.
										if (i == 0) {
											temp.put("type", "brand");
											temp.put("isSlect", false);
											this.activity.areaList.add(temp);
										}
										if (i == 2) {
											temp.put("type", "distance");
											temp.put("isSlect", false);
											this.activity.zoneList.add(temp);
										}
										if (i == 3) {
											temp.put("type", "userrating");
											temp.put("isSlect", false);
											this.activity.brandList.add(temp);
										}
										if (i == 1) {
											temp.put("type", "feature");
											temp.put("isSlect", false);
											this.activity.metroList.add(temp);
										}

									}
									// filterMap stores the list objects themselves, so later
									// changes to areaList and the others show through it.
									if (i == 0) {
										this.activity.filterMap.put("1", this.activity.areaList);
									}

									if (i == 2) {
										this.activity.filterMap.put("3", this.activity.zoneList);
									}

									if (i == 3) {
										this.activity.filterMap.put("4", this.activity.brandList);
									}

									if (i == 1) {
										this.activity.filterMap.put("2", this.activity.metroList);
									}
								}
							}
						}
					}

					msg.obj = list;
					msg.what = 1;

				} else if (status.equals("203")) {
					// Statuses 203 and 204 both pass the server's msg on as what 2, which the
					// handler shows as a toast.
					msg.obj = msgText;
					msg.what = 2;
				} else if (status.equals("204")) {
					msg.obj = msgText;
					msg.what = 2;
				} else {
					// Any other status sends what 3, which only ends the loading state.
					msg.obj = msgText;
					msg.what = 3;
				}
				this.activity.handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.obj = "网络连接失败，请检查你的网络连接";
				msg.what = 2;
				this.activity.handler.sendMessage(msg);
			}
			break;

		case 1031:
			if (response == null) {
				Message msg = new Message();
				msg.what = 2;
				msg.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(msg);
				break;
			}
			try {
				JSONObject json = new JSONObject(response);
				String status = json.optString("res");
				String msgText = json.optString("msg");
				Message msg = new Message();
				if (status.equals("200")) {

					// Each extra element is one category. Its cnname is appended to featureList,
					// and its data items go into featureMap under the category index as text.
					JSONArray extra = json.optJSONArray("extra");
					for (int i = 0; i < extra.length(); i++) {
						JSONObject cityJson = extra.optJSONObject(i);
						this.activity.featureList.add(cityJson.optString("cnname"));

						JSONArray dataArray = cityJson.optJSONArray("data");
						List<Map<String, String>> itemList = new ArrayList<Map<String, String>>();
						for (int j = 0; j < dataArray.length(); j++) {
							JSONObject tempJson = dataArray.optJSONObject(j);
							Map<String, String> itemMap = new HashMap<String, String>();
							itemMap.put("id", tempJson.optString("id"));
							itemMap.put("name", tempJson.optString("name"));
							itemMap.put("type", tempJson.optString("type"));
							itemList.add(itemMap);
						}
						// The first category is stored under "0", so featureList position i lines
						// up with featureMap key i.
						this.activity.featureMap.put(i + "", itemList);
					}

					// What 4 makes the handler set isSlideOpen, which lets the area tab open its
					// popup.
					msg.what = 4;
					this.activity.handler.sendMessage(msg);
				} else {
					msg.obj = msgText;
					msg.what = 2;
					this.activity.handler.sendMessage(msg);
				}
			} catch (Exception e) {
				Message msg = new Message();
				msg.obj = "网络连接失败，请检查你的网络连接";
				msg.what = 2;
				this.activity.handler.sendMessage(msg);
			}
			break;
		default:
			Message msg = new Message();
			msg.what = type;
			this.activity.handler.sendMessage(msg);
			break;
		}
	}

}
