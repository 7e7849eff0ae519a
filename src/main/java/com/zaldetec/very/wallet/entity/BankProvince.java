/*
 * Holds a province's id and name with a city list that starts as an empty raw List.
 */
package com.zaldetec.very.wallet.entity;

import java.util.ArrayList;
import java.util.List;

public class BankProvince {
	public String id;
	public String name;
	public List citylist = new ArrayList();
}
