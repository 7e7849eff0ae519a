/*
 * Second step of a utility bill payment. onCreate sets the title from the "title" extra written by
 * start() and turns the right title-bar button into a city label. It then fills items with twenty
 * BillEntry rows and binds them to a plain ListView through BillAdapter2, which is built from this
 * activity.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LivingPayStep2Activity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        inflateContentLayout(R.layout.activity_living_pay_step2);

        cityButton = getRightButton();
        listView = (ListView)findViewById(R.id.living_pay_step2_listview);
        
        //从Intent中获得缴费种类
  		Intent thisIntent = currentActivity.getIntent();
  		if (null != thisIntent){
  			//接受传入的参数，设置标题
  			String title = thisIntent.getStringExtra("title");
  			setTitleText(title);
  		}
  		//设置城市按钮为默认城市
        clearRightButtonBackground();
        cityButton.setText("上海");
        cityButton.setTextSize(16);
        
        // The first three rows carry "8", "7" and "6". The other seventeen all carry "5", and
        // every row carries "105".
        BillEntry item = new BillEntry(this, "8", "105");
        items.add(item);
        item = new BillEntry(this, "7", "105");
        items.add(item);
        item = new BillEntry(this, "6", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        item = new BillEntry(this, "5", "105");
        items.add(item);
        
        // Adds one pixel of padding at the top and bottom. setPadding takes raw pixels, not dp.
        listView.setPadding(0, 1, 0, 1);
        adapter = new BillAdapter2(this, (byte) 0);
        listView.setAdapter(adapter);
	}
	
	/**
	 * Callers must pass the title, because onCreate reads it from the "title" extra.
	 */
	public static void start(Context context, String title){
        Intent intent = new Intent(context, LivingPayStep2Activity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
	}

	/**
	 * Raw List of BillEntry rows, filled once in onCreate and package-private so classes given
	 * this activity can reach it.
	 */
	List items = new ArrayList();
	private ListView listView;
	private BillAdapter2 adapter;
	private Button cityButton;
}
