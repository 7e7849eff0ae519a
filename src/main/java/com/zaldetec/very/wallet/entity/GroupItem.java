/*
 * Holds a group key and name with a raw, untyped list of child items.
 */
package com.zaldetec.very.wallet.entity;

import java.util.List;

public class GroupItem {
	public String groupKey;
	public String groupName;
	public List childitems;

}
