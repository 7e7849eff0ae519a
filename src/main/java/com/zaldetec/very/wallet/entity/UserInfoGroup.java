/*
 * childList starts empty, so items can be added without creating the list first.
 */
package com.zaldetec.very.wallet.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of rows (UserInfoItem) in the personal centre list.
 */
public class UserInfoGroup {

	public String title;
	public List<UserInfoItem> childList = new ArrayList<UserInfoItem>();
}
