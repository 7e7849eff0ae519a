/*
 * Only the layout-inflation constructor exists, so this view is created from layout files; all of
 * its behaviour comes from FollowListView.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ball grids of the lottery screens: a GridView that shows all its rows inside a scroll
 * container, which FollowListView already does.
 */
public class MyGridView extends FollowListView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
