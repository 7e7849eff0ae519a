/*
 * Full-screen popup with two lists for picking a bank-card area: provinces from the activity's
 * cityList, and the cities of the chosen province. Its fields hold state shared with the click
 * listeners. cityList is the city list now shown, and selectedProvinceName and selectedCityName
 * feed AreaOkClickListener, which handles the OK button.
 */
package com.zaldetec.very.wallet.usersetting;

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

final class BankAreaPopup extends PopupWindow {
    final AddBankCardActivity activity;
    Button okButton;
    ListView provinceListView;
    ListView cityListView;
    /**
     * Replaced in the constructor and on each province click, so item positions index the list the
     * city list view shows.
     */
    ArrayList cityList = new ArrayList();
    String selectedProvinceName;
    /**
     * Starts null, so OK is refused until a city is tapped.
     */
    String selectedCityName;
    RelativeLayout areaLayout;
    BankCityAdapter cityAdapter;

    public BankAreaPopup(AddBankCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
        View view = View.inflate(context, R.layout.bank_city_pop, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        update();
        setBackgroundDrawable(new ColorDrawable(0));

        Animation animation = AnimationUtils.loadAnimation(AddBankCardActivity.currentActivity, R.anim.fade_in);
        view.startAnimation(animation);
        animation.setAnimationListener(activity.createFadeListener(view));

        this.areaLayout = ((RelativeLayout) view.findViewById(R.id.arealayout));
        this.okButton = ((Button) view.findViewById(R.id.btnarea_ok));
        this.provinceListView = ((ListView) view.findViewById(R.id.onelist));
        this.cityListView = ((ListView) view.findViewById(R.id.twolist));
        // Requires activity.cityList to be non-empty, or get(0) throws; the listeners that open
        // this popup load the list instead when it is empty.
        this.selectedProvinceName = ((BankProvince) this.activity.cityList.get(0)).name;
        BankProvinceAdapter provinceAdapter = new BankProvinceAdapter(activity,	this.activity.cityList);
        this.provinceListView.setAdapter(provinceAdapter);
        this.provinceListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.cityListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.provinceListView.setOnItemClickListener(new	ProvinceItemClickListener(this, provinceAdapter));
        // Until a province is tapped, the first province's cities are shown and its name is the
        // selected province.
        this.cityList = (ArrayList) ((BankProvince) this.activity.cityList.get(0)).citylist;
        this.cityAdapter = new BankCityAdapter(activity, this.cityList);
        this.cityListView.setAdapter(this.cityAdapter);
        this.cityListView.setOnItemClickListener(new	CityItemClickListener(this));
        this.okButton.setOnClickListener(new AreaOkClickListener(this));
        // The popup fills the screen, so taps outside areaLayout land on this root view, and its
        // touch listener dismisses the popup when the finger lifts outside that layout.
        view.setOnTouchListener(new PopupOutsideTouchListener2(this));
    }
}
