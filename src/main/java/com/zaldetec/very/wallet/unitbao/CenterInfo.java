package com.zaldetec.very.wallet.unitbao;

/**
 * Amounts from the center response, all kept as display strings, not numbers.
 */
final class CenterInfo {

	/** UnitBaoCenterActivity */
	final UnitBaoCenterActivity activity;

	/** UnitBaoCenterActivity  活账户单利宝 当前余额 */
	String investCashBal;

	/** UnitBaoCenterActivity  活账户 单利宝 冻结账户 */
	String investFrozenBal;

	/** UnitBaoCenterActivity  单利宝账户 总余额 */
	String investUserBal;

	/** UnitBaoCenterActivity  定活账户 双盈宝 当前余额 */
	String regularCashBal;

	/** UnitBaoCenterActivity  定活账户 双盈宝 冻结账户  */
	String regularFrozenBal;

	/** 定活账户 双盈宝 总余额  */
	String regularUserBal;

	/** 单利宝累计收益 */
	String investTotalIncome;

	/** 单利宝七日收益 */
	String investWeekIncome;

	/** 单利宝昨日收益 */
	String investBeforeIncome;

	/** 单利宝 当月收益 */
	String investMonthIncome;

	/** 双盈宝累计收益 */
	String regularTotalIncome;

	/** 双盈宝七日收益 */
	String regularWeekIncome;

	/** 双盈宝昨日收益 */
	String regularBeforeIncome;

	/** 双盈宝 当月收益 */
	String regularMonthIncome;

	/** 当日万分收益. */
	String dimiRate;

	/**
	 * 构造函数.
	 * @param instance UnitBaoCenterActivity
	 */
	CenterInfo(final UnitBaoCenterActivity instance) {
		activity = instance;

		// Every amount starts at "0.00" so the views show a valid amount even if the response
		// never fills that field.
		investCashBal = "0.00";
		investFrozenBal = "0.00";
		investUserBal = "0.00";

		regularCashBal = "0.00";
		regularFrozenBal = "0.00";
		regularUserBal = "0.00";

		investTotalIncome = "0.00";
		investWeekIncome = "0.00";
		investBeforeIncome = "0.00";
		investMonthIncome = "0.00";

		regularTotalIncome = "0.00";
		regularWeekIncome = "0.00";
		regularBeforeIncome = "0.00";
		regularMonthIncome = "0.00";
	}
}
