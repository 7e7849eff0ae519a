/*
 * Builds a full-screen search popup with a keyword field, an OK button, a clear link and a history
 * list. The history list shows the activity's zoneList through a new TuanSortAdapter. The three
 * listeners wired here read this popup's fields back to change that list, set the activity's
 * keywords and reload cards.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.TuanSortAdapter;

final class SearchPopup extends PopupWindow
{
    private View contentView;
    private ListView historyList;
    final YouHuiCardActivity activity;
    /**
     * Package-visible so SearchClearListener can refresh it after it clears the history.
     */
    TuanSortAdapter historyAdapter;
    TextView clearButton;
    /**
     * Read by SearchConfirmListener when the OK button is pressed.
     */
    EditText keywordInput;
    Button confirmButton;

    public SearchPopup(YouHuiCardActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        contentView = activity.inflater.inflate(R.layout.search_pop_layout, null);
        setContentView(contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		Animation animAnimation = AnimationUtils.loadAnimation(context, R.anim.popshow);
	    contentView.startAnimation(animAnimation);
	    animAnimation.setAnimationListener(activity.createAnimationListener(contentView));
	    historyList = (ListView)contentView.findViewById(R.id.history_list);
	    clearButton = (TextView)contentView.findViewById(R.id.clear);
	    keywordInput = (EditText)contentView.findViewById(R.id.keyword);
	    confirmButton = (Button)contentView.findViewById(R.id.btn_ok);
	    // A fresh adapter is made for each popup, but it wraps the activity's zoneList, so history
	    // that is added or cleared lasts after the popup closes.
	    historyAdapter = new TuanSortAdapter(context, activity.zoneList);
	    historyList.setAdapter(historyAdapter);
	    historyList.setOnItemClickListener(new SearchHistoryClickListener(this));
	    confirmButton.setOnClickListener(new SearchConfirmListener(this));
	    clearButton.setOnClickListener(new SearchClearListener(this));
    }
}
