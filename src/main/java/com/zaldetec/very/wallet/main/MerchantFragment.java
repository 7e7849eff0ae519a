/*
 * Shows a merchant card screen with two tabs, a city-wide list of VIP cards filtered by zone,
 * category and discount order, and the user's own cards, and keeps both in step with a shop
 * server. Every server call puts its parameters in a map, wraps that map through
 * SignedQueryBuilder into one gcdata entry and sends it with LoginRequestAlt to the single shared
 * requestCallback, tagged by an integer request code. The lifecycle drives setup: onCreate
 * captures the context, onActivityCreated reads saved preferences, then either issues the first
 * requests or starts location, and wires views and adapters. onActivityResult, onResume and
 * onRefreshed later clear the lists and reload page one. Filter choices live in fields that
 * loadVipCardList reads on every call, and resetFilters puts them back to their defaults.
 */
package com.zaldetec.very.wallet.main;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BusinessAdapter;
import com.zaldetec.very.wallet.adapter.DiscountSortAdapter;
import com.zaldetec.very.wallet.adapter.MyCardAdapter;
import com.zaldetec.very.wallet.adapter.VipCardAdapter;
import com.zaldetec.very.wallet.db.ShopCityDbHelper;
import com.zaldetec.very.wallet.entity.CardZoneInfo;
import com.zaldetec.very.wallet.entity.CityModel;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MerchantFragment extends Fragment implements RefreshCallback {

    /**
     * Set in onCreate from getActivity(); every request, preference read and adapter here needs
     * it, so nothing may run before onCreate.
     */
    Context context;
    /**
     * Read from preferences in onActivityCreated with an empty-string default, and sent as the
     * uuid parameter of every card request.
     */
    String userUuid;
    LayoutInflater layoutInflater;
    TextView cityTextView;
    String cityName;
    /**
     * lastCityName and lastCityId are read from preferences in onActivityCreated, while cityId is
     * the city that every load is currently issued for.
     */
    String lastCityName, lastCityId, cityId;
    SQLiteDatabase database;
    boolean loadingInProgress = false;
    /**
     * Backs vipCardAdapter; cleared by resetFilters and onResume, and its size decides in
     * showAllCardTab whether the list or the empty layout is shown.
     */
    List vipCardList;
    /**
     * Backs myCardAdapter; the isDelete flags of its ShopCardInfo items drive updateEditButton.
     */
    List myCardList;
    /**
     * Backs businessAdapter; resetFilters reads its first item's zone_name only when the list is
     * not empty.
     */
    List zoneList;
    List cityList;
    BusinessAdapter businessAdapter;
    boolean vipCardsLoaded = false;
    boolean myCardsLoaded = false;
    boolean cityLoadSuccess = false;
    LinearLayout tabLayout;
    RelativeLayout allCardEmptyLayout;
    RelativeLayout myCardEmptyLayout;
    View lineView;
    TextView allCardTab;
    TextView myCardTab;
    SingleLayoutListView cardListView;
    SingleLayoutListView myCardListView;
    VipCardAdapter vipCardAdapter;
    MyCardAdapter myCardAdapter;
    /**
     * The string "-1" stands for no zone filter and is the default restored by resetFilters.
     */
    String areaZoneId;
    /**
     * 0 requests ascending discount order; any other value requests descending.
     */
    int discountOrder;
    /**
     * 0 means no category, so loadVipCardList sends no shop_category_id.
     */
    int shopCategoryId;
    int vipCardPage;
    int myCardPage;
    String keyword;
    boolean isDeleteMode;
    /**
     * "0" at start, then "1" when no card is marked for deletion and "2" when at least one is, as
     * set by updateEditButton.
     */
    String editState;
    /**
     * Only ever set to "0" in the code shown, by showAllCardTab.
     */
    String tabState;
    ImageView backButton;
    ImageView searchButton;
    Button editButton;
    View dividerView;
    TextView discountTextView;
    TextView classifyTextView;
    TextView businessTextView;
    DiscountSortAdapter discountSortAdapter;
    DiscountSortAdapter classifySortAdapter;
    LinearLayout discountLayout;
    LinearLayout classifyLayout;
    LinearLayout businessLayout;
    LinearLayout titleLayout;
    LinearLayout citySelectLayout;
    ImageView discountIcon;
    ImageView classifyIcon;
    ImageView businessIcon;
    List discountSortItems;
    List classifyItems;
    /**
     * One callback instance receives the responses of every request this fragment sends; request
     * codes tell them apart.
     */
    ResponseCallback requestCallback;
    Handler handler;
    /**
     * Created only in the branch of onActivityCreated where the city table was already loaded, so
     * it stays null otherwise.
     */
    private com.amap.api.location.f locationClient;
    protected AlertDialog locationDialog = null;
    Animation showAnimation;
    Animation hideAnimation;

    /**
     * Defaults give a first load with no zone or category filter, ascending discount, page 1 and a
     * fixed default city id and name pair.
     */
    public MerchantFragment() {
        areaZoneId = "-1";
        shopCategoryId = 0;
        discountOrder = 0;
        vipCardPage = 1;
        myCardPage = 1;
        cityId = "310100";
        cityName = "上海";
        keyword = "";
        isDeleteMode = false;
        editState = "0";
        tabState = "0";
        // Keeps x at 0.1 and moves y from 0.1 to -100, about one hundred pixels upward;
        // hideAnimation below runs the reverse path from -100 back to 0.
        showAnimation = new TranslateAnimation(0.1F, 0.1F, 0.1F, -100F);
        hideAnimation = new TranslateAnimation(0.1F, 0.1F, -100F, 0.0F);
        vipCardList = new ArrayList();
        myCardList = new ArrayList();
        zoneList = new ArrayList();
        cityList = new ArrayList();
        discountSortItems = new ArrayList();
        classifyItems = new ArrayList();
        // The handler is handed to VipCardAdapter in onActivityCreated, so items in the VIP list
        // can post messages back to this fragment.
        handler = new MerchantFragmentHandler(this);
        requestCallback = new ShopDataCallback(this);
    }

    /**
     * Forces the list to wrap its content by rewriting only the height of its existing layout
     * params; the list must already have params or getLayoutParams returns null.
     */
    static void setListViewHeight(ListView listView, List items)
    {
        ViewGroup.LayoutParams layoutparams = listView.getLayoutParams();
        layoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        listView.setLayoutParams(layoutparams);
    }

    /**
     * Sends the card's id and number from the ShopCardInfo under request code 1084 with the
     * showProgress flag set.
     */
    static void deleteCard(MerchantFragment fragment, ShopCardInfo info)
    {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        hashmap1.put("uuid", fragment.userUuid);
        hashmap1.put("card_id", info.card_id);
        hashmap1.put("card_num", info.card_num);
        // The inner map holds the real parameters; the request carries only the built gcdata
        // string.
        hashmap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashmap1));
        LoginRequestAlt.request(fragment.context, "http://shop-api.example/very-wallet/vip-card/del-user-shop-card/", fragment.requestCallback, 1084, hashmap, true);
    }

    /**
     * Requests one card by id under code 1079 without the progress flag.
     */
    static void fetchCard(MerchantFragment fragment, String cardId)
    {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        hashmap1.put("uuid", fragment.userUuid);
        hashmap1.put("card_id", cardId);
        hashmap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashmap1));
        LoginRequestAlt.request(fragment.context, "http://shop-api.example/very-wallet/vip-card/get-card/", fragment.requestCallback, 1079, hashmap, false);
    }

    /**
     * Static entry point for helper classes; it always passes false, so paging through my cards
     * never shows the progress flag.
     */
    static void loadMyCardPage(MerchantFragment fragment, String uuid, int page)
    {
        fragment.loadMyCardList(uuid, page, false);
    }

    /**
     * Same parameters and request code 1084 as deleteCard but a different endpoint, so the
     * callback cannot tell the two replies apart by code alone.
     */
    static void deleteMoreCards(MerchantFragment fragment, String cardId, String cardNum)
    {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        hashmap1.put("uuid", fragment.userUuid);
        hashmap1.put("card_id", cardId);
        hashmap1.put("card_num", cardNum);
        hashmap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashmap1));
        LoginRequestAlt.request(fragment.context, "http://shop-api.example/very-wallet/vip-card/del-more-user-shop-card/", fragment.requestCallback, 1084, hashmap, true);
    }

    /**
     * Sends uuid and page under code 1080; page is stringified, so page 2 goes out as "2".
     */
    final void loadMyCardList(String uuid, int page, boolean showProgress)
    {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        hashmap1.put("uuid", uuid);
        hashmap1.put("current_page", String.valueOf(page));
        hashmap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashmap1));
        LoginRequestAlt.request(context, "http://shop-api.example/very-wallet/vip-card/get-my-card-list/", requestCallback, 1080, hashmap, showProgress);
    }

    /**
     * Builds the VIP list query from the filter fields at call time, so callers must set
     * areaZoneId, shopCategoryId and discountOrder before calling; the reply comes back under code
     * 1078.
     */
    final void loadVipCardList(String uuid, String city, int page, boolean showProgress)
    {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        hashmap1.put("uuid", uuid);
        hashmap1.put("city_id", city);
        hashmap1.put("current_page", String.valueOf(page));
        // "-1" means no zone filter
        if (!areaZoneId.equals("-1"))
        {
            hashmap1.put("area_zone_id", areaZoneId);
        }
        if (shopCategoryId != 0)
        {
            hashmap1.put("shop_category_id", String.valueOf(shopCategoryId));
        }
        // Example: discountOrder 1 after a sort choice sends "desc"; the default 0 sends "asc".
        if (discountOrder == 0)
        {
            hashmap1.put("discount_order", "asc");
        } else
        {
            hashmap1.put("discount_order", "desc");
        }
        hashmap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashmap1));
        LoginRequestAlt.request(context, "http://shop-api.example/very-wallet/vip-card/get-vip-card-list/", requestCallback, 1078, hashmap, showProgress);
    }

    /**
     * Zone replies arrive under code 1077 and are sent without the progress flag.
     */
    final void loadZonesByCity(String city)
    {
        HashMap hashmap = new HashMap();
        HashMap hashmap1 = new HashMap();
        hashmap1.put("city_id", city);
        hashmap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashmap1));
        LoginRequestAlt.request(context, "http://shop-api.example/very-wallet/vip-card/get-zone-by-city/", requestCallback, 1077, hashmap, false);
    }

    /**
     * Switches the screen to the all-cards tab; because it reads vipCardList.size(), calling it
     * right after a clear shows the empty layout until new data arrives.
     */
    final void showAllCardTab()
    {
        tabState = "0";
        editButton.setVisibility(View.INVISIBLE);
        cardListView.setVisibility(View.VISIBLE);
        myCardListView.setVisibility(View.GONE);
        myCardEmptyLayout.setVisibility(View.GONE);
        searchButton.setVisibility(View.VISIBLE);
        // -1 is the packed ARGB value for opaque white; the other tab gets a fixed packed colour.
        allCardTab.setTextColor(-1);
        myCardTab.setTextColor(-35543);
        tabLayout.setVisibility(View.VISIBLE);
        allCardTab.setBackgroundResource(R.drawable.tab_left_high_shape);
        myCardTab.setBackgroundResource(R.drawable.tab_right_low_shape);
        if (vipCardList.size() > 0)
        {
            cardListView.setVisibility(View.VISIBLE);
            allCardEmptyLayout.setVisibility(View.GONE);
        } else
        {
            cardListView.setVisibility(View.GONE);
            allCardEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a fresh readable database on each call and stores it in the fragment's database field,
     * then closes it before returning, so the field never stays open after this method.
     */
    static ArrayList queryCities(MerchantFragment fragment, String name)
    {
        fragment.database = new ShopCityDbHelper(fragment.context).getReadableDatabase();
        ArrayList arraylist = new ArrayList();
        // The name is bound as a parameter wrapped in % signs, so any city whose name contains it
        // matches; for example "an" matches every city name holding that substring.
        Cursor cursor = fragment.database.rawQuery("SELECT * FROM shopcity where cityname like ?", new String[] {"%" + name + "%"});
        // Walks rows by absolute position from 0 to getCount()-1, copying five columns into a
        // CityModel each.
        for (int i = 0; i < cursor.getCount(); i++)
        {
            cursor.moveToPosition(i);
            CityModel citymodel = new CityModel();
            citymodel.setCityId(cursor.getString(cursor.getColumnIndex("cityid")));
            citymodel.setCityName(cursor.getString(cursor.getColumnIndex("cityname")));
            citymodel.setNameSort(cursor.getString(cursor.getColumnIndex("cityletter")));
            citymodel.setJianxie(cursor.getString(cursor.getColumnIndex("jianxie")));
            citymodel.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
            arraylist.add(citymodel);
        }
        cursor.close();
        fragment.database.close();
        return arraylist;
    }

    /**
     * Needs the adapters and item lists built in onActivityCreated; calling it earlier hits null
     * adapters or an empty discountSortItems at get(0).
     */
    final void resetFilters()
    {
        vipCardList.clear();
        myCardList.clear();
        vipCardPage = 1;
        myCardPage = 1;
        areaZoneId = "-1";
        shopCategoryId = 0;
        discountOrder = 0;
        keyword = "";
        // Selection index 0 matches the first item of each list, which is also the text restored
        // below.
        businessAdapter.setSelectNum(0);
        businessAdapter.notifyDataSetChanged();
        discountSortAdapter.setSelectNum(0);
        discountSortAdapter.notifyDataSetChanged();
        classifySortAdapter.setSelectNum(0);
        classifySortAdapter.notifyDataSetChanged();
        discountTextView.setText((CharSequence) discountSortItems.get(0));
        classifyTextView.setText((CharSequence) classifyItems.get(0));
        if (zoneList.size() > 0)
        {
            businessTextView.setText(((CardZoneInfo) zoneList.get(0)).zone_name);
        }
    }

    // Edit button reads "cancel" when no card is marked for deletion, otherwise "delete"
    static void updateEditButton(MerchantFragment fragment)
    {
        // Counts marked cards: with three cards and two marked, count is 2, so editState becomes
        // "2".
        int count = 0;
        for (ShopCardInfo info : (List<ShopCardInfo>) fragment.myCardList)
        {
            if (info.isDelete)
            {
                count++;
            }
        }
        if (count <= 0)
        {
            fragment.editState = "1";
            fragment.editButton.setText("\u53d6\u6d88");
        } else
        {
            fragment.editState = "2";
            fragment.editButton.setText("\u5220\u9664");
        }
    }

    /**
     * Returns every filter header to the closed-arrow icon and the base gray text, undoing any
     * highlighted dropdown.
     */
    static void resetFilterArrows(MerchantFragment fragment)
    {
        fragment.discountIcon.setImageResource(R.drawable.icon_arrow_bottom);
        fragment.classifyIcon.setImageResource(R.drawable.icon_arrow_bottom);
        fragment.businessIcon.setImageResource(R.drawable.icon_arrow_bottom);
        fragment.businessTextView.setTextColor(fragment.getResources().getColor(R.color.basegray));
        fragment.classifyTextView.setTextColor(fragment.getResources().getColor(R.color.basegray));
        fragment.discountTextView.setTextColor(fragment.getResources().getColor(R.color.basegray));
    }

    /**
     * Relies on layoutInflater, which is set in onActivityCreated, so it must not be shown before
     * that.
     */
    protected final void showLocateDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = layoutInflater.inflate(R.layout.common_dialog, null);
        // The dialog is shown before setContentView; the custom layout's buttons are looked up
        // from the inflated view afterwards.
        locationDialog = builder.create();
        locationDialog.show();
        locationDialog.setContentView(view);
        Button confirmButton = (Button)view.findViewById(R.id.btn_right);
        Button cancelButton = (Button)view.findViewById(R.id.btn_left);
        TextView titleView = (TextView)view.findViewById(R.id.title);
        TextView contentView = (TextView)view.findViewById(R.id.content);
        confirmButton.setText("\u786e\u5b9a");
        cancelButton.setText("\u53d6\u6d88");
        titleView.setText("\u63d0\u793a");
        contentView.setText("\u662f\u5426\u5b9a\u4f4d\u5230\u5f53\u524d\u57ce\u5e02\uff1f");
        // The right button takes ConfirmCityClickListener and the left one
        // ConfirmLastCityClickListener; both hold this fragment.
        confirmButton.setOnClickListener(new ConfirmCityClickListener(this));
        cancelButton.setOnClickListener(new ConfirmLastCityClickListener(this));
    }

    protected final void showToast(String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRefreshed()
    {
        // Filters and lists are cleared first, so the tab switch shows the empty state and both
        // loads request page 1 with default filters.
        resetFilters();
        showAllCardTab();
        loadVipCardList(userUuid, cityId, 1, true);
        loadMyCardList(userUuid, 1, false);
    }

    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE key.
        layoutInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        userUuid = PennyPrefs.getString(context, "user_uuid", "");
        // The saved flag chooses between two startup paths below.
        cityLoadSuccess = PennyPrefs.getBoolean(context, "isShopCityLoadSuccess", Boolean.valueOf(false));
        lastCityName = PennyPrefs.getString(context, "LastShopCityName", "");
        lastCityId = PennyPrefs.getString(context, "LastShopCityID", "");
        // Without a cached city table, the city list is requested with an empty signed parameter
        // set under code 1076, followed by zones and both card lists for the default city, and the
        // default city is saved as the last city.
        if (!cityLoadSuccess)
        {
            HashMap hashmap = new HashMap();
            HashMap hashmap1 = new HashMap();
            hashmap.put("gcdata", SignedQueryBuilder.buildSignedQuery(hashmap1));
            LoginRequestAlt.request(context, "http://shop-api.example/very-wallet/vip-card/get-city-list/", requestCallback, 1076, hashmap, false);
            loadZonesByCity(cityId);
            loadVipCardList(userUuid, cityId, 1, true);
            loadMyCardList(userUuid, 1, false);
            PennyPrefs.putString(context, "LastShopCityName", cityName);
            PennyPrefs.putString(context, "LastShopCityID", cityId);
        } else
        {
            locationClient = com.amap.api.location.f.a(context);
            locationClient.a("lbs", -1L, new CityLocationListener(this));
            locationClient.a();
        }
        // Both animations run 750 ms, and fillAfter keeps each view at its end position after the
        // run.
        showAnimation.setDuration(750L);
        showAnimation.setFillAfter(true);
        hideAnimation.setDuration(750L);
        hideAnimation.setFillAfter(true);
        // Every lookup goes through getView(), so these lines depend on the layout returned by
        // onCreateView.
        dividerView = getView().findViewById(R.id.view_line);
        titleLayout = (LinearLayout)getView().findViewById(R.id.linearLayout1);
        citySelectLayout = (LinearLayout)getView().findViewById(R.id.city_select_ll);
        cityTextView = (TextView)getView().findViewById(R.id.tv_city);
        backButton = (ImageView)getView().findViewById(R.id.btn_left);
        searchButton = (ImageView)getView().findViewById(R.id.btn_search);
        allCardTab = (TextView)getView().findViewById(R.id.all_card);
        myCardTab = (TextView)getView().findViewById(R.id.my_card);
        cardListView = (SingleLayoutListView)getView().findViewById(R.id.all_card_lv);
        myCardListView = (SingleLayoutListView)getView().findViewById(R.id.my_card_lv);
        tabLayout = (LinearLayout)getView().findViewById(R.id.tab);
        lineView = getView().findViewById(R.id.line_v);
        businessLayout = (LinearLayout)getView().findViewById(R.id.business_ll);
        classifyLayout = (LinearLayout)getView().findViewById(R.id.classify_ll);
        discountLayout = (LinearLayout)getView().findViewById(R.id.discount_ll);
        businessIcon = (ImageView)getView().findViewById(R.id.business_iv);
        classifyIcon = (ImageView)getView().findViewById(R.id.classify_iv);
        discountIcon = (ImageView)getView().findViewById(R.id.discount_iv);
        businessTextView = (TextView)getView().findViewById(R.id.business);
        classifyTextView = (TextView)getView().findViewById(R.id.classify);
        discountTextView = (TextView)getView().findViewById(R.id.discount);
        editButton = (Button)getView().findViewById(R.id.btn_edit);
        allCardEmptyLayout = (RelativeLayout)getView().findViewById(R.id.all_card_rl);
        myCardEmptyLayout = (RelativeLayout)getView().findViewById(R.id.my_card_rl);
        cardListView.setVisibility(View.VISIBLE);
        myCardListView.setVisibility(View.GONE);
        editButton.setVisibility(View.INVISIBLE);
        allCardEmptyLayout.setVisibility(View.GONE);
        myCardEmptyLayout.setVisibility(View.GONE);
        // Filter arrow icons start hidden.
        discountIcon.setVisibility(View.GONE);
        classifyIcon.setVisibility(View.GONE);
        businessIcon.setVisibility(View.GONE);
        // Lists are cleared before filling, so running this method again does not duplicate items.
        discountSortItems.clear();
        discountSortItems.add("\u6298\u6263\u6700\u9AD8");
        discountSortItems.add("\u6298\u6263\u6700\u4F4E");
        discountSortAdapter = new DiscountSortAdapter(context, discountSortItems);
        classifyItems.clear();
        classifyItems.add("\u5168\u90E8\u5206\u7C7B");
        classifyItems.add("\u9910\u996E");
        classifyItems.add("\u8D2D\u7269");
        classifyItems.add("\u4F11\u95F2\u5A31\u4E50");
        classifyItems.add("\u4E3D\u4EBA");
        classifyItems.add("\u4EB2\u5B50");
        classifyItems.add("\u8FD0\u52A8\u5065\u8EAB");
        classifyItems.add("\u5BB6\u88C5");
        classifySortAdapter = new DiscountSortAdapter(context, classifyItems);
        businessAdapter = new BusinessAdapter(context, zoneList);
        citySelectLayout.setOnClickListener(new OpenCityListClickListener(this));
        editButton.setOnClickListener(new EditModeClickListener(this));
        allCardTab.setOnClickListener(new ResetFilterClickListener(this));
        myCardTab.setOnClickListener(new CardTabClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        // Both list views get the same setup order: flags, then init(), then the adapter binding
        // and listeners.
        myCardListView.setCanRefresh(true);
        myCardListView.setCanLoadMore(true);
        myCardListView.setAutoLoadMore(true);
        myCardListView.setMoveToFirstItemAfterRefresh(false);
        myCardListView.init();
        myCardAdapter = new MyCardAdapter(context, myCardList);
        myCardListView.bindAdapter(myCardAdapter);
        myCardListView.setOnItemClickListener(new CardItemClickListener(this));
        myCardListView.setOnLoadMoreListener(new LoadMoreListener(this));
        myCardListView.setOnRefreshListener(new MerchantRetryListener(this));
        myCardListView.setOnItemLongClickListener(new MerchantItemLongClickListener(this));
        cardListView.setCanRefresh(true);
        cardListView.setCanLoadMore(true);
        cardListView.setAutoLoadMore(true);
        cardListView.setMoveToFirstItemAfterRefresh(false);
        cardListView.init();
        // Only the VIP adapter receives the handler; the my-card adapter gets just the context and
        // the list.
        vipCardAdapter = new VipCardAdapter(context, vipCardList, handler);
        cardListView.bindAdapter(vipCardAdapter);
        cardListView.setOnItemClickListener(new MerchantItemClickListener(this));
        cardListView.setOnLoadMoreListener(new MerchantLoadMoreListener(this));
        cardListView.setOnRefreshListener(new MerchantRefreshListener(this));
        businessLayout.setOnClickListener(new MerchantDropdownListener(this));
        classifyLayout.setOnClickListener(new ShowCardSortClickListener(this));
        discountLayout.setOnClickListener(new ShowShopTypeClickListener(this));
    }

    /**
     * The three checks are separate ifs, so one result can match more than one branch and reload
     * more than once.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 301 carries a chosen city in the "city" and "id" extras; it is saved as the
        // last city, and zones and both lists are reloaded for it.
        if (requestCode == 301 && intent != null)
        {
            cityName = intent.getStringExtra("city");
            cityTextView.setText(cityName);
            cityId = intent.getStringExtra("id");
            PennyPrefs.putString(context, "LastShopCityName", cityName);
            PennyPrefs.putString(context, "LastShopCityID", cityId);
            loadZonesByCity(cityId);
            showAllCardTab();
            resetFilters();
            loadVipCardList(userUuid, cityId, 1, true);
            loadMyCardList(userUuid, 1, false);
        }
        // Result code 106 reloads both lists, this time with the progress flag set for my cards
        // too.
        if (resultCode == 106 && intent != null)
        {
            resetFilters();
            loadVipCardList(userUuid, cityId, 1, true);
            loadMyCardList(userUuid, 1, true);
        }
        if (resultCode == 6 && intent != null)
        {
            showAllCardTab();
            resetFilters();
            loadVipCardList(userUuid, cityId, 1, true);
            loadMyCardList(userUuid, 1, false);
        }
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        context = getActivity();
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        return layoutinflater.inflate(R.layout.youhui_card_layout, viewgroup, false);
    }

    /**
     * MyApplication.needRefreshCards is a shared static flag; it is cleared after the reload so
     * the refresh runs once per setting, and the current filters are kept.
     */
    public void onResume()
    {
        super.onResume();
        if (MyApplication.needRefreshCards)
        {
            vipCardList.clear();
            myCardList.clear();
            loadVipCardList(userUuid, cityId, 1, true);
            loadMyCardList(userUuid, 1, false);
            MyApplication.needRefreshCards = false;
        }
    }

    public void onDestroy()
    {
        super.onDestroy();
        // Only a fragment with a cached city table asked for a fix; the client lets go of its listener.
        if (locationClient != null)
        {
            locationClient.b();
        }
    }
}
