/*
 * Full-screen popup for choosing a province and then a city from the activity's loaded items. The
 * constructor builds two single-choice lists: provinces come from items, and cities from the first
 * province's citylist. It wires the list click listeners, the confirm button and an outside-touch
 * handler to this instance. Those listeners share state through the popup's fields. Clicks update
 * cityList and the selected names here, and the bankName and cardNo fields on the activity, which
 * the confirm and submit listeners later read.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BankCityAdapter;
import com.zaldetec.very.wallet.adapter.BankProvinceAdapter;
import com.zaldetec.very.wallet.entity.BankProvince;

import java.util.ArrayList;

final class AreaPickerPopup extends PopupWindow {
  BankCityAdapter cityAdapter;

  /**
   * Holds the cities of the selected province. The province listener replaces it, and the city
   * listeners index into it by row position.
   */
  ArrayList cityList;

  /**
   * Null until a city row is clicked; the confirm listener treats null or empty as nothing chosen.
   */
  String selectedCityName;

  /**
   * The visible content area; the touch listener dismisses the popup on releases outside its
   * bounds.
   */
  RelativeLayout contentLayout;

  ListView cityListView;

  ListView provinceListView;

  /**
   * Starts as the first province's name, so confirming without touching the province list shows
   * that province.
   */
  String selectedProvinceName;

  Button confirmButton;
 final SDKAddBankActivity activity;
  
  public AreaPickerPopup(SDKAddBankActivity activity, Context context) {
	  super(context);
	  this.activity = activity;
    cityList = new ArrayList();
    View selectAreaView = View.inflate(context, R.layout.bank_city_pop, null);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setOutsideTouchable(true);
    setContentView(selectAreaView);
    update();
    // A fully transparent drawable, so only the content view draws anything.
    setBackgroundDrawable(new ColorDrawable(0));
    Animation localAnimation = AnimationUtils.loadAnimation(activity.currentActivity, R.anim.fade_in);
    selectAreaView.startAnimation(localAnimation);
    localAnimation.setAnimationListener(activity.createAnimationListener(selectAreaView));
    contentLayout = ((RelativeLayout)selectAreaView.findViewById(R.id.arealayout));
    confirmButton = ((Button)selectAreaView.findViewById(R.id.btnarea_ok));
    provinceListView = ((ListView)selectAreaView.findViewById(R.id.onelist));
    cityListView = ((ListView)selectAreaView.findViewById(R.id.twolist));
    
    // Requires activity.items to be non-empty; the shown callers build the popup only when its
    // size is not zero.
    selectedProvinceName = ((BankProvince)activity.items.get(0)).name;
    
 
    		
    BankProvinceAdapter localBankProvinceAdapter = new BankProvinceAdapter(activity, activity.items);
    provinceListView.setAdapter(localBankProvinceAdapter);
    provinceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    provinceListView.setOnItemClickListener(new ProvinceItemClickListener(this, localBankProvinceAdapter));
    // Replaces the empty list made above, so the city column first shows the first province's
    // cities to match the preselected province name.
    cityList = (ArrayList) ((BankProvince)activity.items.get(0)).citylist;
    cityAdapter = new BankCityAdapter(activity, cityList);
    cityListView.setAdapter(cityAdapter);
    cityListView.setOnItemClickListener(new CityListItemClickListener(this));
    confirmButton.setOnClickListener(new AreaConfirmClickListener(this));
    selectAreaView.setOnTouchListener(new AreaPopupTouchListener(this));
  }

}
