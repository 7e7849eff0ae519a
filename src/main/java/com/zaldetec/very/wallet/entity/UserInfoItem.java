/*
 * Two public strings with no checks; content is the value that is shown.
 */
package com.zaldetec.very.wallet.entity;

/**
 * A row of the personal centre list: a title and its value.
 */
public class UserInfoItem {

	public String title;
	public String content;
}
