/*
 * Builds or adopts a list of cell views, and a cell's position in that list is the index it
 * reports when tapped. The code-only constructor builds the cells at once. The layout constructor
 * waits for onFinishInflate, so setOnIndexClickListener has cells to wire only after inflation has
 * finished.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's module cells, each reporting its index when tapped (0 转账, 1 机票, 2 团购,
 * 3 话费充值, 4 彩票, 5 商城, 6 酒店, 7 火车票, 8 提现). Cells given in the layout (its direct
 * children, in order) are laid out as a LinearLayout does; without any, the nine module cells are
 * made here, in rows of three.
 */
public class MainGridLayout extends LinearLayout {

	private static final int COLUMNS = 3;
	private static final String[] MODULES = { "转账", "机票", "团购", "话费充值", "彩票", "商城", "酒店", "火车票", "提现" };

	/**
	 * Cells in index order; setOnIndexClickListener wires only the views that are in this list
	 * when it is called.
	 */
	private final List<View> cells = new ArrayList<View>();

	public MainGridLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
		addModuleCells();
	}

	public MainGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// An empty layout tag gets the nine built-in cells; otherwise its children are taken as
		// they are, without any rearranging.
		if (getChildCount() == 0) {
			setOrientation(VERTICAL);
			addModuleCells();
		} else {
			for (int i = 0; i < getChildCount(); i++) {
				cells.add(getChildAt(i));
			}
		}
	}

	private void addModuleCells() {
		int height = Math.round(72 * getResources().getDisplayMetrics().density);
		LinearLayout row = null;
		// A new row starts at indexes 0, 3 and 6, giving three rows of three; row is never null
		// when used, because index 0 creates it.
		for (int i = 0; i < MODULES.length; i++) {
			if (i % COLUMNS == 0) {
				row = new LinearLayout(getContext());
				addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
			}
			TextView cell = new TextView(getContext());
			cell.setText(MODULES[i]);
			cell.setGravity(Gravity.CENTER);
			cell.setTextColor(Color.parseColor("#333333"));
			// Even indexes are tinted, which in rows of three gives a checker pattern: tinted,
			// white, tinted on the first row, then white, tinted, white on the second.
			cell.setBackgroundColor(i % 2 == 0 ? Color.parseColor("#F2F6FA") : Color.WHITE);
			row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			cells.add(cell);
		}
	}

	/** Every cell reports its index to the listener. */
	public void setOnIndexClickListener(OnIndexClickListener listener) {
		// Each call replaces the click listener of every cell.
		for (int i = 0; i < cells.size(); i++) {
			cells.get(i).setOnClickListener(new GridItemClickListener(this, listener, i));
		}
	}
}
