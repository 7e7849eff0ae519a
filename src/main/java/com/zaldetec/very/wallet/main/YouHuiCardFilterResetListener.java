package com.zaldetec.very.wallet.main;

import com.zaldetec.very.wallet.view.OnCompleteListener;

/** 
 * 重置筛选条件并重新加载第一页全部优惠卡
 */
final class YouHuiCardFilterResetListener implements OnCompleteListener {
	final YouHuiCardActivity activity;

	YouHuiCardFilterResetListener(YouHuiCardActivity youHuiCardActivity) {
		this.activity = youHuiCardActivity;
	}

	@Override
	public void onComplete() {
		// Setting categoryLoaded makes YouHuiCardHandler's success case clear the old cards and
		// reset vipPage to 1 before it appends page 1.
		activity.categoryLoaded = true;
		// Zone id "-1" matches the whole-city entry that the handler always puts first in
		// zoneList.
		activity.areaZoneId = "-1";
		activity.categoryId = 0;
		activity.discountOrder = 0;
		// Each filter adapter gets select number 0 and is redrawn before the reload starts.
		activity.businessAdapter.setSelectNum(0);
		activity.businessAdapter.notifyDataSetChanged();
		activity.sortAdapter.setSelectNum(0);
		activity.sortAdapter.notifyDataSetChanged();
		activity.categoryAdapter.setSelectNum(0);
		activity.categoryAdapter.notifyDataSetChanged();

		activity.loadVipCards(activity.uuid, activity.cityId, 1);
	}
}
