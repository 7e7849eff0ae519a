/*
 * Sets a ListView's layout height to the sum of every row's measured height plus the dividers
 * between them, and does nothing when there is no adapter.
 */
package com.zaldetec.very.wallet.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListViewUtil {
	public static void setListViewHeightBasedOnChildren(ListView listView) {
	    // 获取listview的adapter
	    ListAdapter listAdapter = listView.getAdapter();
	    if (listAdapter == null) {
	     return;
	    }
	    int totalHeight = 0;
	    for (int i = 0; i < listAdapter.getCount(); i++) {// 计算出所有子项总的高度
	     View listItem = listAdapter.getView(i, null, listView);
	     // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height whatever
	     // the list's width.
	     listItem.measure(0, 0); // 测量子view 的宽、高
	     totalHeight += listItem.getMeasuredHeight();
	    }
	    ViewGroup.LayoutParams params = listView.getLayoutParams();
	    // Dividers sit only between rows, so n rows add n-1 divider heights. For example, three
	    // 50px rows with 2px dividers give 150 + 4 = 154.
	    params.height = totalHeight
	      + (listView.getDividerHeight() * (listAdapter.getCount() - 1)); // 根据总的分割线的高度，得到真实的总高度
	    listView.setLayoutParams(params);
	}
}
