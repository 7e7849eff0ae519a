/*
 * Holds one cabin fare offer: prices and taxes per passenger type, cabin codes, airport and
 * airline codes, rebate data and the change, endorsement and refund rules. All of it is public
 * strings with no logic.
 */
package com.zaldetec.very.wallet.entity;

public class FlightPrice {

	// 是否允许补差
	public String allow_cp_type;

	// 是否可以签转
	public String canpost;

	// 舱位标准的价格
	public String standard_price;

	// 是否需要申请 1需要申请 0免申请可出票
	public String need_appl;

	// 产品类型1-L直接出票产品 2-N非直接出票产品
	public String product_type;

	// 产品来源
	public String product_source;

	// 票价
	public String price;

	public String rate; // 直接出票获取手续费比率

	public String ticket_type; // 是否国内, 'FP001':国内

	public String flight_class; // 机票舱位

	public String flight_class_code; // 机票舱位代码

	public String sub_class; // 基础舱位

	/**
	 * Stored as text, so checking whether more tickets remain means parsing it and testing for a
	 * value above 0.
	 */
	public String quantity; // 最大产品数, 大于0:还可以再定多少间机票

	public String adult_tax; // 成人机建费

	public String adult_oil_fee; // 成人燃油费

	public String baby_tax; // 婴儿机建费

	public String baby_oil_fee; // 婴儿燃油费

	public String child_tax; // 儿童机建费

	public String child_oil_fee; // 儿童燃油费

	public String a_port_code; // A城市三字吗

	public String d_port_code; // B城市三字吗

	public String route_index; // 航段序号

	public String airline_code; // 航空公司

	public String recommend; // 是否为推荐舱位

	public String is_rebate; // 是否返点

	public String rebate_amount; // 返点金额

	public String baby_price; // 婴儿价

	public String child_price; // 儿童价

	public String endnote; // 换开说明

	public String rernote; // 签转说明

	public String refnote; // 退票说明

	public String nonend; // 不换开说明

	public String nonrer; // 不签转说明

	public String nonref; // 不退票说明

	/**
	 * Flag fields such as this one and need_appl hold the text "1" or "0", so compare them with
	 * equals rather than numerically or by reference.
	 */
	public String up_grade; // 是否升舱 1-是 0-否

	public String meal_type; // 餐食

	public String refund_fee_formula_id; // 退票手续费ID

	public String onlyowncity;

	public String price_type;
}
