/*
 * Maps the checked radio button of LotteryCenterActivity to a tab. centerTab, hemaiTab,
 * kaijiangTab and myselfTab select tabHost pages 0 to 3 and pass 1 to 4 to updateTabIcons, so the
 * icon index is one above the page index; hemaiTab, for example, gives page 1 and icon 2. Unknown
 * ids change nothing.
 */
package com.zaldetec.very.wallet.lottery;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

final class TabCheckedChangeListener implements OnCheckedChangeListener {
	
	final LotteryCenterActivity activity;
	
	TabCheckedChangeListener(LotteryCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == activity.centerTab.getId()) {
			activity.tabHost.setCurrentTab(0);
			activity.updateTabIcons(1);
		} else if(checkedId == activity.hemaiTab.getId()){
			activity.tabHost.setCurrentTab(1);
			activity.updateTabIcons(2);
		}else if(checkedId == activity.kaijiangTab.getId()){
			activity.tabHost.setCurrentTab(2);
			activity.updateTabIcons(3);
		}else if(checkedId == activity.myselfTab.getId()){
			activity.tabHost.setCurrentTab(3);
			activity.updateTabIcons(4);
		}
	}

}
