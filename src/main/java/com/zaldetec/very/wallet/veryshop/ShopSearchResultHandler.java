/*
 * Applies the result screen's messages on the thread this handler is bound to, updating the zone
 * list, the card list, the page counter and the loading state. Codes 0 and 1 rebuild the zones,
 * 101 appends a page of cards and 11 reports a card failure. Code 201 reloads the cards from page
 * 1, and 200 hands its text to getVipCard.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zaldetec.very.wallet.entity.CardZoneInfo;

import java.util.List;

final class ShopSearchResultHandler extends Handler {

	final ShopSearchResultActivity activity;

	ShopSearchResultHandler(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 200:
				activity.getVipCard((String) msg.obj);
				break;
			case 201:
				this.activity.showToast(msg.obj.toString());
				this.activity.vipCardList.clear();
				this.activity.currentPage = 1;
				this.activity.loadCardList(this.activity.userUuid, this.activity.cityId, 1);
				break;
			case 0:
				this.activity.businessList.clear();
				this.activity.showToast(msg.obj.toString());
				break;
			case 1:
				this.activity.businessList.clear();
				// A zone with id "-1" and the whole-city label always heads the list, ahead of the
				// server's zones.
				this.activity.businessList.add(new CardZoneInfo("-1", "全城"));
				this.activity.businessList.addAll((List) msg.obj);
				break;
			case 11:
				this.activity.cardListView.stopLoadMore();
				this.activity.cardListView.stopRefresh();
				this.activity.showToast(msg.obj.toString());
				if (this.activity.restarted) {
					this.activity.restarted = false;
				}
				// isLoading is set by load-more after it bumps currentPage, so a failure undoes
				// that bump: if page 3 became 4, this restores 3.
				if (this.activity.isLoading) {
					this.activity.isLoading = false;
					ShopSearchResultActivity shopSearchResultActivity = this.activity;
					shopSearchResultActivity.currentPage--;
				}
				if (this.activity.loadingDialog != null) {
					this.activity.loadingDialog.dismiss();
				}
				break;
			case 101:
				// A pull refresh or a new filter sets restarted, so the old cards are dropped
				// before this first page is appended.
				if (this.activity.restarted) {
					this.activity.vipCardList.clear();
					this.activity.restarted = false;
					this.activity.currentPage = 1;
					this.activity.cardListView.stopRefresh();
				}
				if (this.activity.isLoading) {
					this.activity.isLoading = false;
					this.activity.cardListView.stopLoadMore();
					// An empty load-more page means there are no more cards, so the counter steps
					// back to the last page that had data.
					if (((List) msg.obj).size() <= 0) {
						ShopSearchResultActivity shopSearchResultActivity = this.activity;
						shopSearchResultActivity.currentPage--;
					}
				}
				this.activity.vipCardList.addAll((List) msg.obj);
				this.activity.vipCardAdapter.notifyDataSetChanged();
				if (this.activity.vipCardList.size() > 0) {
					this.activity.searchCardLayout.setVisibility(View.INVISIBLE);
					this.activity.cardListView.setVisibility(View.VISIBLE);
				} else {
					this.activity.searchCardLayout.setVisibility(View.VISIBLE);
					this.activity.cardListView.setVisibility(View.INVISIBLE);
				}
				if (this.activity.loadingDialog != null) {
					this.activity.loadingDialog.dismiss();
				}
				break;
			default:
				break;
		}
	}
}
