/*
 * Lists saved search keywords with a trailing clear-history row and returns the chosen or typed
 * keyword to its caller. History lives in one preference string joined with &. onResume rebuilds
 * the list from that string, and the two listeners either append to it, clear it, or finish with
 * the keyword.
 */
package com.zaldetec.very.wallet.tuan;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.ShopSearchHistoryAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

	private ListView historyList;
	TextView clearView;
	EditText keywordInput;
	Button confirmButton;
	ShopSearchHistoryAdapter adapter;

	/**
	 * Shared with the adapter, so it is cleared and refilled in place. After onResume, its last
	 * entry is the clear-history row, which SearchItemClickListener recognises by position.
	 */
	List keywords = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_layout);
		historyList = (ListView) findViewById(R.id.history_list);
		clearView = (TextView) findViewById(R.id.clear);
		keywordInput = (EditText) findViewById(R.id.keyword);
		confirmButton = (Button) findViewById(R.id.btn_ok);
		adapter = new ShopSearchHistoryAdapter(currentActivity, keywords);
		historyList.setAdapter(adapter);
		historyList.setOnItemClickListener(new SearchItemClickListener(this));
		confirmButton.setOnClickListener(new SearchButtonClickListener(this));
		hideTitleView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		List list = new ArrayList();
		String savedKeywords = PennyPrefs.getString(currentActivity, "search_keywords", "");
		if (!savedKeywords.equals("")) {
			// Example: saved a&b yields a, b, then the clear row. A keyword that itself contains &
			// comes back as separate entries, and an empty saved string leaves only the clear row.
			String[] history = savedKeywords.split("&");
			for (int i = 0; i < history.length; i++) {
				list.add(history[i]);
			}
		}
		list.add("清除历史记录");
		keywords.clear();
		keywords.addAll(list);
		adapter.notifyDataSetChanged();
	}
	
}
