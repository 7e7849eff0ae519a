/*
 * Applies the results of MerchantFragment's card and zone requests, keyed by message code. Two
 * flags record which load is in flight. myCardsLoaded marks a refresh from page 1, which clears
 * the list before new rows are added. vipCardsLoaded marks a load-more, which stops the footer and
 * winds the page counter back when nothing came. Codes 101 and 301 fill the all-cards and my-cards
 * lists, and 201 and 400 reload both lists from page 1 after a change.
 */
package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zaldetec.very.wallet.entity.CardZoneInfo;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.List;

final class MerchantFragmentHandler extends Handler
{

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 0:
			if(msg.obj != null)
			{
				fragment.showToast(msg.obj.toString());
			}
			break;
		case 1:
			PennyPrefs.putBoolean(fragment.context, "isShopCityLoadSuccess", Boolean.valueOf(true));
			break;
		case 10:
			fragment.zoneList.clear();
			fragment.showToast(msg.obj.toString());
			break;
		case 11:
			fragment.cardListView.stopLoadMore();
			// Both the refresh and the load-more indicators stop, whichever one was running.
			fragment.cardListView.stopRefresh();
			fragment.showToast(msg.obj.toString());
			if(fragment.myCardsLoaded)
			{
				fragment.myCardsLoaded = false;
			}
			if(fragment.vipCardsLoaded)
			{
				fragment.vipCardsLoaded = false;
				// The load-more failed, so the page counter goes back by one and the next
				// load-more retries the same page.
				fragment.vipCardPage--;
			}
			break;
		case 12:
			fragment.myCardListView.stopLoadMore();
			fragment.myCardListView.stopRefresh();
			fragment.showToast(msg.obj.toString());
			if(fragment.myCardsLoaded)
			{
				fragment.myCardsLoaded = false;
			}
			if(fragment.vipCardsLoaded)
			{
				fragment.vipCardsLoaded = false;
				fragment.myCardPage--;
			}
			// the list was cleared for a reload (after a delete) and nothing came: it shows as empty, not the old rows
			if(fragment.myCardList.size() == 0)
				sendMessage(obtainMessage(301, new java.util.ArrayList()));
			break;
		case 100:
			fragment.zoneList.clear();
			// A fixed entry with id "-1" is put first, ahead of the server's zones.
			fragment.zoneList.add(new CardZoneInfo("-1", "\u5168\u57CE"));
			fragment.zoneList.addAll((List)msg.obj);
			fragment.businessAdapter.notifyDataSetChanged();
			break;
		case 101:
			// A refresh replaces the list, so it is cleared and reset to page 1 before the rows
			// are added.
			if(fragment.myCardsLoaded)
			{
				fragment.vipCardList.clear();
				fragment.myCardsLoaded = false;
				fragment.vipCardPage = 1;
				fragment.cardListView.stopRefresh();
			}
			if(fragment.vipCardsLoaded)
			{
				fragment.vipCardsLoaded = false;
				fragment.cardListView.stopLoadMore();
				// An empty load-more page undoes the increment made when it was requested; for
				// example, page 3 returning no rows puts vipCardPage back to 2.
				if(((List)msg.obj).size() <= 0)
					fragment.vipCardPage--;
			}
			fragment.vipCardList.addAll((List)msg.obj);
			fragment.vipCardAdapter.notifyDataSetChanged();
			// Visibility changes only while the all-cards tab ("0") is shown.
			if(fragment.tabState.equals("0"))
				if(fragment.vipCardList.size() > 0)
				{
					fragment.cardListView.setVisibility(View.VISIBLE);
					fragment.allCardEmptyLayout.setVisibility(View.GONE);
				} else
				{
					fragment.cardListView.setVisibility(View.GONE);
					fragment.allCardEmptyLayout.setVisibility(View.VISIBLE);
				}
			break;
		case 102:
			// Only an in-flight load-more reacts to this code, and the toast is shown only in that
			// case.
			if(fragment.vipCardsLoaded)
			{
				fragment.vipCardsLoaded = false;
				fragment.cardListView.stopLoadMore();
				fragment.vipCardPage--;
				fragment.showToast(msg.obj.toString());
			}
			break;
		case 200: {
			String text = (String)msg.obj;
			MerchantFragment.fetchCard(fragment, text);
			break;
		}
		case 201: {
			// After a change, both lists and both page counters are reset, and both lists are
			// reloaded from page 1.
			fragment.showToast(msg.obj.toString());
			fragment.vipCardList.clear();
			fragment.myCardList.clear();
			fragment.vipCardPage = 1;
			fragment.myCardPage = 1;
			fragment.loadVipCardList(fragment.userUuid, fragment.cityId, 1, true);
			MerchantFragment merchantFragment = fragment;
			String uuid = fragment.userUuid;
			String city = fragment.cityId;
			MerchantFragment.loadMyCardPage(merchantFragment, uuid, 1);
			break;
		}
		case 301:
			// Applies the same refresh and load-more handling as 101, but to the my-cards list and
			// myCardPage.
			if(fragment.myCardsLoaded)
			{
				fragment.myCardList.clear();
				fragment.myCardsLoaded = false;
				fragment.myCardPage = 1;
				fragment.myCardListView.stopRefresh();
			}
			if(fragment.vipCardsLoaded)
			{
				fragment.vipCardsLoaded = false;
				fragment.myCardListView.stopLoadMore();
				if(((List)msg.obj).size() <= 0)
					fragment.myCardPage--;
			}
			fragment.myCardList.addAll((List)msg.obj);
			fragment.myCardAdapter.notifyDataSetChanged();
			// The edit button shows only with cards on tab "1". Otherwise INVISIBLE keeps its
			// space in the layout.
			if(fragment.myCardList.size() > 0 && fragment.tabState.equals("1"))
			{
				fragment.editButton.setVisibility(View.VISIBLE);
				// Any editState other than "0" also runs MerchantFragment.updateEditButton.
				if(!fragment.editState.equals("0"))
					MerchantFragment.updateEditButton(fragment);
			} else
			{
				fragment.editButton.setVisibility(View.INVISIBLE);
			}
			if(fragment.tabState.equals("1"))
				if(fragment.myCardList.size() > 0)
				{
					fragment.myCardListView.setVisibility(View.VISIBLE);
					fragment.myCardEmptyLayout.setVisibility(View.GONE);
				} else
				{
					fragment.myCardListView.setVisibility(View.GONE);
					fragment.myCardEmptyLayout.setVisibility(View.VISIBLE);
				}
			break;
		case 400: {
			fragment.showToast(msg.obj.toString());
			// 400 resets the filters before reloading, and passes false to loadVipCardList where
			// 201 passes true.
			fragment.resetFilters();
			fragment.loadVipCardList(fragment.userUuid, fragment.cityId, 1, false);
			MerchantFragment merchantFragment = fragment;
			String uuid = fragment.userUuid;
			String city = fragment.cityId;
			MerchantFragment.loadMyCardPage(merchantFragment, uuid, 1);
			break;
		}
		default:
			break;
		}
	}

	MerchantFragmentHandler(MerchantFragment merchantfragment)
	{
		fragment = merchantfragment;
	}

	final MerchantFragment fragment;
}
