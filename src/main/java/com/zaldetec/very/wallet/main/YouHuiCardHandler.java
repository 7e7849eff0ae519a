/*
 * Applies the results of the card-screen requests to YouHuiCardActivity, keyed by msg.what. Two
 * activity flags say which kind of load is pending: categoryLoaded marks a first-page reload whose
 * result replaces the list, and zoneLoaded marks a load-more whose page counter is rolled back
 * when it fails or comes back empty. Every handled case ends by dismissing loadingDialog when it
 * exists, and unlisted what values do nothing.
 */
package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.CardZoneInfo;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.List;

/** 
 * handler事件处理
 */
final class YouHuiCardHandler extends Handler {
	final YouHuiCardActivity activity;

	YouHuiCardHandler(YouHuiCardActivity youHuiCardActivity) {
		this.activity = youHuiCardActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 请求失败
			if (msg.obj != null)
				activity.showToast(msg.obj.toString());
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 1:
			PennyPrefs.putBoolean(YouHuiCardActivity.currentActivity,
					"isShopCityLoadSuccess", true);
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2:
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 10: // 加载商圈失败
			// A failed zone load empties the list so no stale zones remain.
			activity.zoneList.clear();
			activity.showToast(msg.obj.toString());
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 11: // 加载全部优惠卡数据失败
			activity.allCardList.stopLoadMore();
			activity.allCardList.stopRefresh();
			activity.showToast(msg.obj.toString());
			if (activity.categoryLoaded) {
				activity.categoryLoaded = false;
			}
			// Undoes the page increment made before a load-more request, so the next attempt asks
			// for the same page again.
			if (activity.zoneLoaded) {
				activity.zoneLoaded = false;
				activity.vipPage--;
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 12: // 我的优惠卡失败
			// Unlike case 11, this failure shows no toast.
			activity.myCardList.stopLoadMore();
			activity.myCardList.stopRefresh();
			if (activity.categoryLoaded) {
				activity.categoryLoaded = false;
			}
			if (activity.zoneLoaded) {
				activity.zoneLoaded = false;
				activity.myCardPage--;
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 100:// 加载商圈成功
			activity.zoneList.clear();
			// The whole-city entry with id "-1" always comes first, ahead of the zones the request
			// returned.
			activity.zoneList.add(new CardZoneInfo("-1", "全城"));
			activity.zoneList.addAll((List<CardZoneInfo>) msg.obj);
			
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 101: // 加载全部优惠卡数据成功
			// A reload replaces the list: the old cards are cleared, and paging and keywords
			// restart before the new page is appended.
			if (activity.categoryLoaded) {
				activity.vipCards.clear();
				activity.categoryLoaded = false;
				activity.vipPage = 1;
				activity.keywords = "";
				activity.allCardList.stopRefresh();
			}
			if (activity.zoneLoaded) {
				activity.zoneLoaded = false;
				activity.allCardList.stopLoadMore();
				// Example: at vipPage 3 a load-more raises it to 4; an empty page 4 drops it back
				// to 3, so the next pull asks for page 4 again.
				if (((List<ShopCardInfo>) msg.obj).size() <= 0) {
					activity.vipPage--;
				}
			}
			activity.vipCards.addAll((List<ShopCardInfo>) msg.obj);
			activity.vipCardAdapter.notifyDataSetChanged();
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 200:// 加载我的优惠卡成功
			// Here obj is a String id and not a card list; it is passed on to
			// YouHuiCardActivity.getCard.
			String zid = (String) msg.obj;
			YouHuiCardActivity.getCard(activity, zid);
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
		
			break;
		case 201: // 删除成功
			activity.showToast(msg.obj.toString());
			// After a delete, both lists restart from page 1 and are fetched again from scratch.
			activity.vipCards.clear();
			activity.myCards.clear();
			activity.vipPage = 1;
			activity.myCardPage = 1;
			activity.loadVipCards(activity.uuid, activity.cityId, 1);
			activity.loadMyCards(activity.uuid, 1);
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 301: // 我的优惠卡
			// Same replace-or-append logic as case 101, applied to myCards and myCardPage.
			if (activity.categoryLoaded) {
				activity.myCards.clear();
				activity.categoryLoaded = false;
				activity.myCardPage = 1;
				activity.myCardList.stopRefresh();
			}
			if (activity.zoneLoaded) {
				activity.zoneLoaded = false;
				activity.myCardList.stopLoadMore();
				if (((List<ShopCardInfo>) msg.obj).size() <= 0) {
					activity.myCardPage--;
				}
			}
			activity.myCards.addAll((List<ShopCardInfo>) msg.obj);
			activity.myCardAdapter.notifyDataSetChanged();
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		}
	}
}
