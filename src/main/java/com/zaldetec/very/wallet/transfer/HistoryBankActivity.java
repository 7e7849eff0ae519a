/*
 * Shows the bank-transfer payee history. onCreate sets the title, hides the right button and fills
 * the list with four newly built HistoryBankHolder entries handed to HistoryBankAdapter, without
 * reading any stored data.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Bundle;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.HistoryBankAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryBankActivity extends BaseActivity{
	
	ListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.bank_history_layout);
		listView = (ListView)findViewById(R.id.historyList);
		
		setTitleText("选择收款人");
		hideRightButton();

		// The four rows are separate holder objects, each created with identical arguments.
		List list = new ArrayList();
		HistoryBankHolder historyBankHolder= new HistoryBankHolder(this);
		HistoryBankHolder historyBankHolder1= new HistoryBankHolder(this);
		HistoryBankHolder historyBankHolder2= new HistoryBankHolder(this);
		HistoryBankHolder historyBankHolder3= new HistoryBankHolder(this);
		list.add(historyBankHolder);
		list.add(historyBankHolder1);
		list.add(historyBankHolder2);
		list.add(historyBankHolder3);
		HistoryBankAdapter  historyBankAdapter = new HistoryBankAdapter(currentActivity,list);
		listView.setAdapter(historyBankAdapter);
	}

}
