/*
 * Plain holder for one bill row's month and cost strings, which BillAdapter2 displays.
 */
package com.zaldetec.very.wallet.notuse;

final class BillEntry{
	final LivingPayStep2Activity activity;
	
    public String month;
    public String cost;
    
    public BillEntry(LivingPayStep2Activity livingPayStep2Activity,String month,String cost){
    	this.activity = livingPayStep2Activity;
    	this.month = month;
    	this.cost = cost;
    }
}
