/*
 * Holds one option: its group key and name plus a value to show and a value to post.
 */
package com.zaldetec.very.wallet.entity;

public class ChildItem {
	public String groupKey;
	public String groupName;
	public String showValue;
	public String postValue;
}
