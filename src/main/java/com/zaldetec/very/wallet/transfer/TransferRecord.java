/*
 * One row of the transfer list. A fixed entry is made with type -1; history entries are filled
 * field by field from a server reply.
 */
package com.zaldetec.very.wallet.transfer;

public final class TransferRecord {

	/**
	 * This constructor leaves type at 0 and the strings null, for TransferResponseListener to
	 * fill.
	 */
	TransferRecord(TransferActivity transferactivity) {
		activity = transferactivity;
	}

	TransferRecord(TransferActivity transferactivity, String name, String phone, String head) {
		realName = name;
		telephone = phone;
		type = -1;
		headImage = head;
		activity = transferactivity;
	}

	public String uuid;
	public int type;
	public String telephone;
	public String cardNo;
	public String realName;
	public String headImage;
	public String orderSn;
	public String createTime;
	public String openingBank;
	final TransferActivity activity;
}
