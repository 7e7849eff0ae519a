/*
 * Flight booking screen. onCreate binds the views, selects one-way and fills in today's date with
 * its Chinese weekday name, then builds two 300 ms slide animations and attaches the listeners.
 * City picks return through onActivityResult: request code 100 sets the left city and 200 sets the
 * right, each only with result 9999 and only when the pick differs from the opposite city.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能说明：机票预订界面
 */
public class TravelReservationActivity extends BaseActivity {
    // 控件
    private Button backButton; // 返回按钮
    RelativeLayout contentLayout3; // 单程
    RelativeLayout departureLayout; // 出发
    private RelativeLayout leftCityLayout;
    private RelativeLayout rightCityLayout;
    private RelativeLayout changeCityLayout;
    TextView leftCityText;
    TextView rightCityText;
    // 出发日期
    TextView dateText; // 出发日期
    String dateString; // 显示在界面的日期
    CalendarPopupWindow helper;
    // 出发日期周几
    TextView weekText;
    // 单程/往返模式选择
    RadioButton oneWayRadio;
    RadioButton roundTripRadio;
    // 动画
    TranslateAnimation slideOutAnimation;
    TranslateAnimation slideInAnimation;
    /**
     * 正在显示的界面编号
     */
    int currentIndex;

    /**
     * 动画持续时长
     */
    private final int animationDuration = 300;
    /**
     * Holds the last value computed by weekdayName(int); each call overwrites it, and an index
     * outside 0 to 6 leaves it null.
     */
    private String weekdayName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.layout_planeticket);
        departureLayout = (RelativeLayout) findViewById(R.id.travel_reservation_departure_relat);
        dateText = (TextView) findViewById(R.id.travel_reservation_date);
        oneWayRadio = (RadioButton) findViewById(R.id.travel_reservation_radio_left);
        roundTripRadio = (RadioButton) findViewById(R.id.travel_reservation_radio_right);
        contentLayout3 = (RelativeLayout) findViewById(R.id.travel_reservation_content_one);
        weekText = (TextView) findViewById(R.id.travel_reservation_week);
        leftCityLayout = (RelativeLayout) findViewById(R.id.travel_reservation_city_relat_left);
        rightCityLayout = (RelativeLayout) findViewById(R.id.travel_reservation_city_relat_right);
        leftCityText = (TextView) findViewById(R.id.left_city);
        rightCityText = (TextView) findViewById(R.id.right_city);
        changeCityLayout = (RelativeLayout) findViewById(R.id.change_city);
        // 初始化控件样式
        setTitleText("机票预定");
        backButton = getRightButton();
        backButton.setBackgroundResource(R.drawable.icon_home);
        oneWayRadio.setChecked(true);
        // 默认日期为当天
        Date date = new Date(System.currentTimeMillis());// 获得系统时间.
        // Date.getDay counts Sunday as 0 through Saturday as 6, which matches the switch in
        // weekdayName; for example, a Wednesday gives 3 and 星期三.
        weekText.setText(weekdayName(date.getDay())); // 填入星期
        // The formatter and getDay both use the default time zone, so the date and the weekday
        // shown agree.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = sDateFormat.format(date); // 填入日期
        dateText.setText(nowDate);
        // 初始化动画
        slideInAnimation = new TranslateAnimation(0, 300, 0, 0);
        // These deltas are in pixels: slideIn moves 300 px to the right and slideOut moves 300 px
        // to the left.
        slideInAnimation.setDuration(300);
        slideOutAnimation = new TranslateAnimation(0, -300, 0, 0);
        slideOutAnimation.setDuration(300);
        // 设置控件响应事件监听
        leftCityLayout.setOnClickListener(new StartCityPickerClickListener(this));
        rightCityLayout.setOnClickListener(new StartReturnCityClickListener(this));
        departureLayout.setOnClickListener(new ShowCalendarClickListener(this));
        oneWayRadio.setOnCheckedChangeListener(new ModeCheckedChangeListener(this));
        changeCityLayout.setOnClickListener(new SwapAnimationClickListener(this));
        backButton.setOnClickListener(new OpenMainClickListener(this));
        // Only slideOutAnimation gets a listener; slideInAnimation has none.
        slideOutAnimation.setAnimationListener(new SwapTextAnimationListener(this));
    }

    /**
     * 将星期几转化为中文显示
     */
    final String weekdayName(int index) {
        // The index follows Date.getDay, so 0 maps to 星期日; any other value, such as 7, yields
        // null.
        switch (index) {
            case 1:
                this.weekdayName = "星期一";
                break;
            case 2:
                this.weekdayName = "星期二";
                break;
            case 3:
                this.weekdayName = "星期三";
                break;
            case 4:
                this.weekdayName = "星期四";
                break;
            case 5:
                this.weekdayName = "星期五";
                break;
            case 6:
                this.weekdayName = "星期六";
                break;
            case 0:
                this.weekdayName = "星期日";
                break;
            default:
                this.weekdayName = null;
                break;
        }
        return this.weekdayName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result counts only with resultCode 9999; any other code, including a cancelled picker,
        // leaves both city labels untouched.
        if ((requestCode == 100) && (resultCode == 9999)) {

            if (data != null) {
                String leftCityString = data.getStringExtra("city");
                // The other label is trimmed but the returned city is not, so surrounding spaces
                // make the two differ.
                String rightCityString = rightCityText.getText().toString().trim();

                // This keeps departure and arrival distinct: if the right label reads 上海 and the
                // picker returns 上海, the left label keeps its old text.
                if (!rightCityString.equals(leftCityString)) {
                    leftCityText.setText(leftCityString);
                }
            }
        } else if ((requestCode == 200) && (resultCode == 9999)) {
            if (data != null) {
                String rightCityString = data.getStringExtra("city");
                String leftCityString = leftCityText.getText().toString().trim();
                // This mirrors the left-city check: the right label changes only when the pick
                // differs from the trimmed left label.
                if (!leftCityString.equals(rightCityString)) {
                    rightCityText.setText(rightCityString);
                }
            }
        }

        // The superclass still receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
