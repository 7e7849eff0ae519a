package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnRefreshListener;

/** 
 * 加载下一页全部优惠卡
 */
final class YouHuiCardLoadMoreListener implements OnRefreshListener {
	final YouHuiCardActivity activity;

	YouHuiCardLoadMoreListener(YouHuiCardActivity youHuiCardActivity) {
		this.activity = youHuiCardActivity;
	}

	@Override
	public void onRefresh() {
		// Sets zoneLoaded and raises vipPage before the request, so YouHuiCardHandler appends the
		// result and rolls the page back on failure or an empty page.
		activity.zoneLoaded = true;
		activity.loadVipCards(activity.uuid, activity.cityId, ++activity.vipPage);
	}
}
