/*
 * Hotel search screen holding a city, check-in and check-out dates, a keyword and a price choice.
 * It opens other screens and reads their answers in onActivityResult, told apart by fixed request
 * and result codes. Dates are kept as separate year, month and day ints, with the start defaulting
 * to today and the end to tomorrow, and showDates redraws them after each change. shiftDate
 * rejects an end date equal to the start, and the end-date result branch rejects one on or before
 * it. onCreate hands a LocationUpdateListener to locationClient, requestCityIdByGeocode sends a
 * latitude and longitude to geocodeCallback, and click handling lives in listener classes built
 * with this activity.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.f;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class HotelCenterActivity extends BaseActivity {
    // 酒店居所城市
    Button cityButton;

    private Button submitButton;
    private LinearLayout rangeLayout;
    private RelativeLayout startDateLayout;
    private RelativeLayout endDateLayout;
    private TextView positionText;
    private TextView startDayText;
    private TextView startYearText;
    private TextView startMonthText;
    private TextView endDayText;
    private TextView endYearText;
    private TextView endMonthText;
    private ImageView datePlusView;

    /**
     * Has the same value 200 that the city branch of onActivityResult tests as a literal; the two
     * branches are told apart only by resultCode, 9999 for a city and 201 for a keyword.
     */
    static int REQUEST_CODE_KEYWORD = 200;
    private static int RESULT_CODE_KEYWORD = 201;

    private static int requestCodeStar = 202;

    private f locationClient;

    LinearLayout keywordLayout;

    LinearLayout starLayout;


    String cityName;
    String cityId;

    private TextView keywordText;

    StarSelectPopup validator;

    TextView starText;

    Handler handler = new HotelCenterHandler(this);


    public static void startActivity(Context ctx) {
        ctx.startActivity(new Intent(ctx, HotelCenterActivity.class));
    }

    Button searchButton;

    TextView dateInfoText;

    TextView cityNameText;

    TextView priceHintText;

    TextView hintText;

    TextView nightsText;

    /**
     * Last index of starOptions, which is the 不限 entry.
     */
    int maxStarIndex = 6;

    // 价格选项
    String[] starOptions = new String[]{"0", "150", "300", "450", "600", "1000", "不限"};

    ImageView dateReduceView;

    int starPosition = 0;

    ResponseCallback geocodeCallback = new HotelResponseHandler(this);

    /**
     * Also 6, so the default choice is 不限.
     */
    int defaultStarIndex = 6;

    /**
     * Set back to false whenever a city result arrives.
     */
    boolean cityChanged = false;

    /**
     * Empty until the keyword screen returns a result with resultCode 201.
     */
    String keywordId = "";
    String keywordValue = "";
    String keywordType = "";

    Double latitude;
    Double longitude;

    /**
     * Months in these fields are 1 to 12, unlike Calendar.MONTH, which counts from 0; every
     * exchange with Calendar adds or subtracts 1.
     */
    int startDay;
    int endDay;
    int startMonth;
    int endMonth;
    int startYear;
    int endYear;

    // 根据经纬度获取城市ID
    void requestCityIdByGeocode(double lat, double lng) {
        // A new map on each call; the time parameter carries the current epoch milliseconds.
        params = new HashMap<>();
        params.put("lat", String.valueOf(lat));
        params.put("lng", String.valueOf(lng));
        params.put("time", System.currentTimeMillis() + "");
        LoginRequest.request(currentActivity, "https://api.example/very-wallet/ctrip-area/get-city-id-by-geocode/",
                geocodeCallback, 1017, params, false);
    }

    // 调整离开日期
    final void shiftDate(boolean plus, int year, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        // calendar.set leaves the current time of day in place, which is why the comparison below
        // checks the fields one by one instead of comparing instants.
        calendar.set(year, month - 1, day);
        Date date = calendar.getTime();
        long tempTime = plus ? date.getTime() + 86400000L : date.getTime() - 86400000L;
        calendar.setTime(new Date(tempTime));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(startYear, startMonth - 1, startDay);
        // Only equality with the start is rejected here; year, month and day must all match.
        if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)) {
            showToast("离开日期不能小于入住日期");
            dateReduceView.setImageResource(R.drawable.hotel_reduce);
        } else {
            endYear = calendar.get(Calendar.YEAR);
            endMonth = calendar.get(Calendar.MONTH) + 1;
            endDay = calendar.get(Calendar.DAY_OF_MONTH);

            showDates();
        }
    }

    /**
     * 设置入住日 / 离开日 显示
     */
    private void showDates() {
        // Pads day and month to two digits (7 becomes "07", month 3 becomes "03月") and shows the
        // year as year minus 2000 followed by 年.
        String day = (startDay < 10) ? "0" + startDay : "" + startDay;
        startDayText.setText(day);
        String year = startYear - 2000 + "年";
        startYearText.setText(year);
        day = (startMonth < 10) ? "0" + startMonth + "月" : startMonth + "月";
        startMonthText.setText(day);
        day = (endDay < 10) ? "0" + endDay : "" + endDay;
        endDayText.setText(day);
        year = endYear - 2000 + "年";
        endYearText.setText(year);
        day = (endMonth < 10) ? "0" + endMonth + "月" : endMonth + "月";
        endMonthText.setText(day);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //关闭弹窗
        dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client lets go of LocationUpdateListener, which holds this screen.
        locationClient.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_hotel_center);
        findViews();
        cityButton = getRightButton();
        setTitle(R.string.hotel_title);
        clearRightButtonBackground();
        cityButton.setText(getResources().getString(R.string.cityname));
        cityButton.setTextSize(16.0F);
        dateReduceView.setImageResource(R.drawable.hotel_reduce);

        // 定位
        locationClient = f.a(this);
        locationClient.a("lbs", -1L, new LocationUpdateListener(this));
        locationClient.a();

        setListeners();

        // The end date is now plus 24 hours read back through Calendar, so it rolls over month and
        // year ends correctly.
        Date dNow = new Date();   //当前时间
        Calendar calendar = Calendar.getInstance(); //得到日历
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int mouth = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        startDay = day;
        startMonth = mouth;
        startYear = year;
        //明天
        calendar.setTime(new Date(dNow.getTime() + 86400000L));
        int dayEnd = calendar.get(Calendar.DAY_OF_MONTH);
        int mouthEnd = calendar.get(Calendar.MONTH) + 1;
        int yearEnd = calendar.get(Calendar.YEAR);
        endDay = dayEnd;
        endMonth = mouthEnd;
        endYear = yearEnd;
        String url22 = "add-" + "0" + "-" + endYear + "--" + endMonth + "--" + endDay;
        String url23 = "reduce-" + "0" + "-" + endYear + "--" + endMonth + "--" + endDay;
        showDates();
    }

    public final Animation.AnimationListener createAnimationListener(final View target) {
        // Returns a new BackgroundFadeListener bound to the given view on every call.
        return new BackgroundFadeListener(this, target);
    }

    // 查询所有控件
    final void findViews() {
        submitButton = (Button) findViewById(R.id.btn_ok);
        rangeLayout = (LinearLayout) findViewById(R.id.hotel_range);
        startDateLayout = (RelativeLayout) findViewById(R.id.start_layout);
        endDateLayout = (RelativeLayout) findViewById(R.id.end_layout);
        keywordLayout = (LinearLayout) findViewById(R.id.hotel_keyword);
        starLayout = (LinearLayout) findViewById(R.id.hotel_star);
        positionText = (TextView) findViewById(R.id.poisition_text);
        startDayText = (TextView) findViewById(R.id.start_day);
        startYearText = (TextView) findViewById(R.id.start_year);
        startMonthText = (TextView) findViewById(R.id.start_month);
        endDayText = (TextView) findViewById(R.id.end_day);
        endYearText = (TextView) findViewById(R.id.end_year);
        endMonthText = (TextView) findViewById(R.id.end_month);
        keywordText = (TextView) findViewById(R.id.keyword_text);
        starText = (TextView) findViewById(R.id.star_text);
        dateReduceView = (ImageView) findViewById(R.id.date_reduce);
        datePlusView = (ImageView) findViewById(R.id.date_plus);
    }

    //执行Activity返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city branch needs requestCode 200, resultCode 9999 and a non-null intent. Both the
        // title button and the position text show the city.
        if (requestCode == 200 && data != null && resultCode == 9999) {
            cityName = data.getStringExtra("city");
            cityId = data.getStringExtra("id");
            cityChanged = false;
            cityButton.setText(cityName);
            positionText.setText(cityName);

        } else if (requestCode == 300 && data != null && resultCode == 8888) {
            String date = data.getStringExtra("pickedDate");
            // Missing extras default to 0. The packed form below, year * 10000 + month * 100 +
            // day, orders dates correctly: month 12 day 31 of one year packs smaller than month 1
            // day 1 of the next.
            int selectedDay = data.getIntExtra("day", 0);
            int selectedMonth = data.getIntExtra("month", 0);
            int selectedYear = data.getIntExtra("year", 0);
            // The end date must fall after the start date, as in shiftDate, so at least one night
            // stays.
            if (selectedYear * 10000 + selectedMonth * 100 + selectedDay <= startYear * 10000 + startMonth * 100 + startDay) {
                showToast("离开日期不能小于入住日期");
                return;
            }
            //修改离开的年月
            endDay = selectedDay;
            endMonth = selectedMonth;
            endYear = selectedYear;
            showDates();

        } else if (requestCode == 301 && data != null && resultCode == 8888) {
            String date = data.getStringExtra("pickedDate");
            int selectedDay = data.getIntExtra("day", 0);
            int selectedMonth = data.getIntExtra("month", 0);
            int selectedYear = data.getIntExtra("year", 0);
            //修改入住的年月
            startDay = selectedDay;
            startMonth = selectedMonth;
            startYear = selectedYear;
            shiftDate(true, startYear, startMonth, startDay);
            showDates();

        } else if (requestCode == REQUEST_CODE_KEYWORD && data != null && resultCode == RESULT_CODE_KEYWORD) {
            keywordId = data.getStringExtra("id");
            keywordValue = data.getStringExtra("text");
            // 关键字类型
            keywordType = data.getStringExtra("type");
            keywordText.setText(keywordValue);
        }
    }


    // 设置点击监听器
    final void setListeners() {
        // Each listener gets this activity so it can read and change its fields and call its
        // methods.
        submitButton.setOnClickListener(new SearchClickListener(this));
        rangeLayout.setOnClickListener(new CityPickClickListener(this));
        dateReduceView.setOnClickListener(new DateDecrementListener(this));
        datePlusView.setOnClickListener(new DateIncrementListener(this));
        keywordLayout.setOnClickListener(new KeywordClickListener(this));
        starLayout.setOnClickListener(new StarPopupOpenListener(this));
        endDateLayout.setOnClickListener(new HotelCenterEndDateClickListener(this));
        startDateLayout.setOnClickListener(new CalendarOpenListener(this));

    }
}
