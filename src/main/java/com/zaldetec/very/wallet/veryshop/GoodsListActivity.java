/*
 * Shop goods list screen. loadGoods runs in onCreate and deleteGoods runs from a tap, and both go
 * out through httpCallback. GoodsListCallback parses the replies and GoodsListHandler updates
 * goodsList and the adapter on the main thread. openedView keeps at most one slid-open row; edit
 * mode changes what a row tap does, and toggling it rebuilds the adapter.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.SlideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商城：商品列表。行左滑露出“删除”，标题栏右侧“编辑”进入编辑模式，编辑模式下点行即删除。
 */
public class GoodsListActivity extends BaseActivity implements View.OnClickListener, SlideView.OnSlideListener {

	// GoodsItemHolder 的列表
	List goodsList = new ArrayList();
	/**
	 * true makes GoodsItemClickListener delete the row on a tap instead of closing a slid-open
	 * row.
	 */
	boolean editMode = false;
	ListView listView;
	GoodsListAdapter adapter;
	// 当前左滑打开的行
	SlideView openedView;
	/**
	 * Taken from preferences in onCreate; "" when no user is stored.
	 */
	String userUuid;
	// 删除请求发出时的那一行
	GoodsItemHolder pendingDelete;
	/**
	 * Created along with the activity on the main thread, so messages from the callback are
	 * handled on that thread.
	 */
	Handler handler = new GoodsListHandler(this);
	ResponseCallback httpCallback = new GoodsListCallback(this);

	public static void start(Context context) {
		context.startActivity(new Intent(context, GoodsListActivity.class));
	}

	/** 商品列表 (1088) */
	final void loadGoods() {
		HashMap map = new HashMap();
		HashMap map1 = new HashMap();
		map1.put("uuid", userUuid);
		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
		// The reply arrives in GoodsListCallback with code 1088 and reaches the handler as what 1.
		LoginRequestAlt.request(currentActivity, "https://shop-api.example/app/goods/get-goods-list/", httpCallback, 1088, map, true);
	}

	/** 删除一个商品 (1089) */
	final void deleteGoods(GoodsItemHolder goods) {
		// Must be set before the request goes out, because the delete reply removes whatever
		// pendingDelete holds at that moment.
		pendingDelete = goods;
		HashMap map = new HashMap();
		HashMap map1 = new HashMap();
		map1.put("uuid", userUuid);
		map1.put("goods_id", goods.goodsId);
		map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
		LoginRequestAlt.request(currentActivity, "https://shop-api.example/app/goods/del-goods/", httpCallback, 1089, map, true);
	}

	/** 切换编辑模式；离开编辑模式时换新 adapter，行的显示恢复原样 */
	final void toggleEditMode() {
		editMode = !editMode;
		// The button reads "完成" while editing and "编辑" otherwise.
		getRightButton().setText(editMode ? "完成" : "编辑");
		// Closes any slid-open row so the row is not left half open when the mode changes.
		if (openedView != null) {
			openedView.shrink();
		}
		// A fresh adapter makes the ListView rebuild every row for the new mode.
		adapter = new GoodsListAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.goods_list_layout);
		setTitleText("商城");
		clearRightButtonBackground();
		getRightButton().setText("编辑");
		getRightButton().setVisibility(View.VISIBLE);
		// Every tap on the title bar's right button toggles edit mode.
		getRightButton().setOnClickListener(new GoodsEditClickListener(this));
		userUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
		listView = (ListView) findViewById(R.id.goods_list);
		adapter = new GoodsListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GoodsItemClickListener(this));
		// The list starts empty and is filled when the 1088 reply is handled.
		loadGoods();
	}

	/** 行的“删除”区（R.id.holder） */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.holder) {
			// getPositionForView returns -1 for a view that is not in the list, so the bounds
			// check prevents a bad index.
			int position = listView.getPositionForView(v);
			if (position >= 0 && position < goodsList.size()) {
				deleteGoods((GoodsItemHolder) goodsList.get(position));
			}
		}
	}

	/** 同一时间只留一行打开 */
	@Override
	public void onSlide(View view, int status) {
		// Whenever a row slides, any other open row is closed, whatever the new row's status.
		if (openedView != null && openedView != view) {
			openedView.shrink();
		}
		// Only the ON status records the row; other statuses leave openedView as it was.
		if (status == SLIDE_STATUS_ON) {
			openedView = (SlideView) view;
		}
	}
}
