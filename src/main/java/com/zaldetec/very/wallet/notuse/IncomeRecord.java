/*
 * Holds one income or expenditure row as display strings, which IncomeDetailsAdapter reads field
 * by field; succeeded chooses the status text shown.
 */
package com.zaldetec.very.wallet.notuse;

final class IncomeRecord {

	final IncomeExpenditureDetailsActivity activity;
	
	public String month;
	public String time;
	public String payType;
	public String balance;
	public String money;
	public boolean succeeded;
	
	public IncomeRecord(IncomeExpenditureDetailsActivity activity, String month, String time, String payType, String balance, String money) {
		this.activity = activity;
		this.month = month;
	    this.time = time;
	    this.payType = payType;
	    this.balance = balance;
	    this.money = money;
	    // A new record counts as successful until succeeded is set to false after construction.
	    succeeded = true;
	}
}
