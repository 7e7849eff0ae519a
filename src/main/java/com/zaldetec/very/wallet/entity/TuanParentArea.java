/*
 * child_list is a raw List, so callers must cast each entry when they read it.
 */
package com.zaldetec.very.wallet.entity;

import java.util.List;

/**
 * A district with its neighbourhoods (TuanChildArea).
 */
public class TuanParentArea {

	public String district_name;
	public String district_num;
	public List child_list;
}
