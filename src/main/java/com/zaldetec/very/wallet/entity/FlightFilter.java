/*
 * Pairs a filter type name with a raw, untyped list of its child items.
 */
package com.zaldetec.very.wallet.entity;

import java.util.List;

public class FlightFilter {

	public String typeName;
	public List childitems;
}
