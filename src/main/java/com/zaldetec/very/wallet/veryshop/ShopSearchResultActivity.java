/*
 * Shows the member cards that match a search keyword in a city, with filter tabs for zone,
 * category and discount order. onCreate reads the keywords and city_id extras, wires views,
 * adapters and listeners, then requests the city's zones (code 1077) and the first page of cards
 * (code 1078); getVipCard sends code 1079. Every request builds a map, signs it with
 * SignedQueryBuilder and sends it as the gcdata value through the shared httpCallback. The filter
 * fields areaZoneId, shopCategoryId and discountOrder are read at each loadCardList call.
 * onRestart re-reads the intent, which onNewIntent replaces, to reload both lists.
 */
package com.zaldetec.very.wallet.veryshop;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BusinessAdapter;
import com.zaldetec.very.wallet.adapter.DiscountSortAdapter;
import com.zaldetec.very.wallet.adapter.VipCardAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家卡搜索结果页面
 */
public class ShopSearchResultActivity extends BaseActivity {
    /**
     * Backing lists for the adapters built in onCreate; the sort and category lists are filled
     * there with fixed labels.
     */
    List businessList = new ArrayList();
    List discountSortList = new ArrayList();
    List categoryList = new ArrayList();
    List vipCardList = new ArrayList();

    String areaZoneId = "-1";    //存放用户选择的商圈id
    int shopCategoryId = 0;       //用户选择的商家类别id
    int discountOrder = 0;        //用户选择的折扣模式，0：折扣最高。1折扣最低
    String cityId = "310100";    //上海市
    /**
     * loadCardList sends its page parameter, not this field.
     */
    int currentPage = 1;
    String keywords = "";

    boolean isLoading = false;
    /**
     * Set to true in onRestart.
     */
    boolean restarted = false;

    ImageView backBtn;
    TextView keywordTv;

    LinearLayout filterBar;
    LinearLayout businessLayout;
    LinearLayout classifyLayout;
    LinearLayout discountLayout;

    ImageView businessIv;
    ImageView classifyIv;
    ImageView discountIv;

    TextView businessTv;
    TextView classifyTv;
    TextView discountTv;
    RelativeLayout searchCardLayout;    // 搜索卡片布局
    ProgressDialog loadingDialog;

    SingleLayoutListView cardListView;
    VipCardAdapter vipCardAdapter;

    DiscountSortAdapter discountSortAdapter;
    DiscountSortAdapter categoryAdapter;
    BusinessAdapter businessAdapter;

    // 网络访问对象
    Handler handler;
    ResponseCallback httpCallback;

    View divider;
    View topLine;

    String userUuid;

    public static void start(Context context, String keywords, String cityId) {
        Intent intent = new Intent(context, ShopSearchResultActivity.class);
        intent.putExtra("keywords", keywords);
        intent.putExtra("city_id", cityId);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    public ShopSearchResultActivity() {
        // Handler and callback are made in the constructor, so both exist when onCreate hands
        // handler to VipCardAdapter and sends the first requests.
        handler = new ShopSearchResultHandler(ShopSearchResultActivity.this);
        httpCallback = new ShopSearchResultCallback(ShopSearchResultActivity.this);
    }

    /**
     * 列表高度设为自适应内容
     */
    static void setListViewHeight(ListView listView, List list) {
        list.size();
        // Reuses the list view's existing layout params, so the view must already have them, as
        // views from an inflated layout do; only the height changes, to WRAP_CONTENT.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        listView.setLayoutParams(params);
    }

    /**
     * 加载卡片列表
     *
     * @param userUuid
     * @param cityId
     * @param currentPage
     */
    void loadCardList(String userUuid, String cityId, int currentPage) {
        // The loading dialog is shown before the request, so loadingDialog must already exist;
        // onCreate creates it before any call here.
        loadingDialog.show();

        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("uuid", userUuid);
        map1.put("city_id", cityId);
        map1.put("current_page", currentPage + "");    //当前页数字
        // keywords comes from the field, not a parameter, so it holds the value last read in
        // onCreate or onRestart.
        map1.put("keywords", keywords);
        String aa = "city_id:" + cityId + " keywords:" + keywords;
        // Filters are added only when set: with the defaults ("-1", 0, 0) the query holds uuid,
        // city_id, current_page, keywords and discount_order=asc; any discountOrder other than 0
        // sends desc.
        if (!areaZoneId.equals("-1")){
            map1.put("area_zone_id", areaZoneId);
        }
        if (shopCategoryId != 0) {
            map1.put("shop_category_id", shopCategoryId + "");
        }
        if (discountOrder == 0){
            map1.put("discount_order", "asc");
        }else{
            map1.put("discount_order", "desc");
        }
        map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
        LoginRequestAlt.request(ShopSearchResultActivity.currentActivity, "https://shop-api.example/app/vip-card/get-vip-card-list/", httpCallback, 1078, map, false);
    }

    /**
     * 领取会员卡
     *
     * @param cardId
     */
    void getVipCard(String cardId) {
        // Signs the user's uuid with the chosen card id and sends it with code 1079, the same
        // address and code the pay detail screen uses to get a card.
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("uuid", userUuid);
        map1.put("card_id", cardId);
        map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
        LoginRequestAlt.request(ShopSearchResultActivity.currentActivity, "https://shop-api.example/app/vip-card/get-card/", httpCallback, 1079, map, true);
    }

    /**
     * //获取商圈（需要从请求网络读取获取）
     *
     * @param cityId
     */
    private void loadZones(String cityId) {
        // Only city_id is signed here; no uuid is sent for zones.
        Map<String, String> map = new HashMap<String, String>();
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("city_id", cityId);
        map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
        LoginRequestAlt.request(ShopSearchResultActivity.currentActivity, "https://shop-api.example/app/vip-card/get-zone-by-city/", httpCallback, 1077, map, false);
    }

    /**
     * 筛选栏恢复未选中状态
     */
    void resetFilterTabs() {
        // Returns all three tabs to the unselected look: down arrows and gray text.
        discountIv.setImageResource(R.drawable.icon_arrow_bottom);
        classifyIv.setImageResource(R.drawable.icon_arrow_bottom);
        businessIv.setImageResource(R.drawable.icon_arrow_bottom);
        businessTv.setTextColor(getResources().getColor(R.color.basegray));
        classifyTv.setTextColor(getResources().getColor(R.color.basegray));
        discountTv.setTextColor(getResources().getColor(R.color.basegray));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inflateContentLayout(R.layout.shop_search_result_layout);

        // Created before any request, since loadCardList shows it.
        loadingDialog = DialogHelper.showProgressDialog(currentActivity, "加载中...");
        userUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");

        // Step 1. 读取上个界面传入过来的参数
        cityId = getIntent().getStringExtra("city_id");
        // Both extras replace the field defaults; start always puts them.
        keywords = getIntent().getStringExtra("keywords");

        // Step 2. 从布局文件中取出视图
        topLine = findViewById(R.id.view_line);
        filterBar = (LinearLayout) findViewById(R.id.linearLayout1);
        divider = findViewById(R.id.line_v);
        backBtn = (ImageView) findViewById(R.id.btn_back);
        keywordTv = (TextView) findViewById(R.id.keyword);
        cardListView = (SingleLayoutListView) findViewById(R.id.all_card_lv);
        businessLayout = (LinearLayout) findViewById(R.id.business_ll);
        classifyLayout = (LinearLayout) findViewById(R.id.classify_ll);
        discountLayout = (LinearLayout) findViewById(R.id.discount_ll);
        businessIv = (ImageView) findViewById(R.id.business_iv);
        classifyIv = (ImageView) findViewById(R.id.classify_iv);
        discountIv = (ImageView) findViewById(R.id.discount_iv);
        businessTv = (TextView) findViewById(R.id.business);
        classifyTv = (TextView) findViewById(R.id.classify);
        discountTv = (TextView) findViewById(R.id.discount);
        keywordTv.setText(keywords);
        searchCardLayout = (RelativeLayout) findViewById(R.id.search_card_rl);

        // Step 3. 设置视图的默认显示状态
        hideTitleView();
        // The three tab arrows start hidden.
        discountIv.setVisibility(View.GONE);
        classifyIv.setVisibility(View.GONE);
        businessIv.setVisibility(View.GONE);

        // Step 4. 视图关联适配器
        discountSortList.clear();
        discountSortList.add("折扣最高");
        discountSortList.add("折扣最低");
        discountSortAdapter = new DiscountSortAdapter(currentActivity, discountSortList);

        categoryList.clear();
        categoryList.add("全部分类");
        categoryList.add("餐饮");
        categoryList.add("购物");
        categoryList.add("休闲娱乐");
        categoryList.add("丽人");
        categoryList.add("亲子");
        categoryList.add("运动健身");
        categoryList.add("家装");
        categoryAdapter = new DiscountSortAdapter(currentActivity, categoryList);
        // businessList is still empty here; the adapter holds this same list object.
        businessAdapter = new BusinessAdapter(currentActivity, businessList);

        // Step 5. 设置监听器
        backBtn.setOnClickListener(new ShopSearchResultBackListener(ShopSearchResultActivity.this));
        keywordTv.setOnClickListener(new ShopSearchResultSearchListener(ShopSearchResultActivity.this));

        // Loading more and pull-to-refresh are on, as on the merchant page's card list; their
        // listeners are attached below.
        cardListView.setLoadMoreEnabled(true);
        cardListView.setAutoLoadMore(true);
        cardListView.setRefreshEnabled(true);
        cardListView.setScrollToTopAfterRefresh(false);
        cardListView.resetFooter();
        // The card adapter is given the handler as well as the list.
        vipCardAdapter = new VipCardAdapter(currentActivity, vipCardList, handler);
        cardListView.setListAdapter(vipCardAdapter);

        cardListView.setOnItemClickListener(new ShopSearchResultItemListener(ShopSearchResultActivity.this));
        cardListView.setOnLoadMoreListener(new ShopSearchResultLoadMoreListener(ShopSearchResultActivity.this));    //加载更多listener
        cardListView.setOnRefreshListener(new ShopSearchResultRefreshListener(ShopSearchResultActivity.this));    //下拉刷新listener
        businessLayout.setOnClickListener(new ShopSearchResultZonePopupListener(ShopSearchResultActivity.this));    //商圈选择
        classifyLayout.setOnClickListener(new ShopSearchResultSortPopupListener(ShopSearchResultActivity.this));
        discountLayout.setOnClickListener(new ShopSearchResultFilterClickListener(ShopSearchResultActivity.this));

        // Step 6. 加载数据
        loadZones(cityId);
        // Zones and the first page are requested together, each with its own request code to the
        // same httpCallback.
        loadCardList(userUuid, cityId, 1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets getIntent in onRestart read the new extras; otherwise
        // the first intent's keywords would be reloaded.
        this.setIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the extras and reloads zones and page 1; the filter fields keep their previous
        // choices.
        restarted = true;
        cityId = getIntent().getStringExtra("city_id");
        keywords = getIntent().getStringExtra("keywords");
        keywordTv.setText(keywords);
        loadZones(cityId);
        loadCardList(userUuid, cityId, 1);
    }
}
