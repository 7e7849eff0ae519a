/*
 * Shows the Fucai 3D screen: a title, a rules label on the right button, and a list whose rows
 * come from six Fucai3DInfo entries through FuCai3DAdapter.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Bundle;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.FuCai3DAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.Fucai3DInfo;

import java.util.ArrayList;
import java.util.List;

public class FuCai3DActivity extends BaseActivity {
	ListView listView;
	FuCai3DAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.fucai3d_layout);
		listView = (ListView) findViewById(R.id.cai_lv);
		setTitleText("福彩3D");
		getRightButton().setText("规则");
		clearRightButtonBackground();

		// No request is made here; the six entries are default-constructed and nothing in this
		// class fills them.
		List<Fucai3DInfo> list = new ArrayList<Fucai3DInfo>();
		for (int i = 0; i < 6; i++) {
			Fucai3DInfo ssqInfo = new Fucai3DInfo();
			list.add(ssqInfo);
		}
		adapter = new FuCai3DAdapter(currentActivity, list);
		listView.setAdapter(adapter);
	}


}
