/*
 * Bank card fields in public slots. isChecked is a boxed Boolean, so it is null until assigned.
 */
package com.zaldetec.very.wallet.entity;

public class CardInfo {

	public String cardNumber;
	public String endNumber;
	public String cardType;
	public String logoUrl;
	public String bankName;
	public String canGrant;

	public Boolean isChecked;
	public String grantStatus;

	public String bak_seq;
}
