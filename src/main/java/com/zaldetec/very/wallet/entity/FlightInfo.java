/*
 * Holds one flight's route, times, airline, aircraft details and fares as public fields. Every
 * value is a string as delivered, so numbers such as price, distance and seat counts need parsing
 * by the caller. priceList is a raw List, so its elements carry no checked type and must be cast
 * where they are read.
 */
package com.zaldetec.very.wallet.entity;

import java.util.List;

public class FlightInfo {

	// A城市三字码
	public String a_port;

	// A城市机场名
	public String a_port_building;

	// 成人燃油费
	public String adult_oil_fee;

	// 成人机建费
	public String adult_tax;

	// 航空公司三字码
	public String airline;

	// 航空公司logo图片
	public String airline_logo;

	// 到达时间
	public String arrive_time;

	// 机型
	public String craft;

	// B城市三字吗
	public String d_port;

	// B城市机场名
	public String d_port_building;

	// 飞行距离
	public String diff_distance;

	// 飞行时间
	public String diff_time;

	// 航班号
	public String flight;

	// 机票舱位
	public String flight_class;

	// 餐食
	public String meal_type;

	// 机票价格
	public String price;

	// 全价
	public String quantity;

	// 起飞时间
	public String take_off_time;

	// 准点率
	public String punctuality_rate;

	// 飞机机型
	public String CTName;

	// 飞机类型
	public String CraftKind;

	// 机型三字码
	public String CraftType;

	// 机型全英文名称
	public String Crafttype_ename;

	// 座位数范围
	public String WidthLevel;

	// 飞机最多座位数
	public String MaxSeats;

	// 飞机最少座位数
	public String MinSeats;

	// 飞机备注
	public String Note;

	// 机票舱位
	public List priceList;

}
