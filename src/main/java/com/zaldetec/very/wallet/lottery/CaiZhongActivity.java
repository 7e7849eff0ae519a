/*
 * Builds the lottery home screen: a banner ViewPager with up to five indicator dots, above a grid
 * of game tiles. onCreate looks up the views, attaches the pager adapter, starts an
 * AutoScrollThread, and sets the dots from the current ad list. It then posts an ad-list request
 * whose result goes to a BannerCallback. The two handlers and that callback are built in the
 * constructor, so they exist before onCreate uses them, and each of them, like the page listener
 * and the tile click listeners, is given this activity to act on.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaiZhongActivity extends BaseActivity {

    LinearLayout shuangseqiuLayout, daletouLayout, qixingcaiLayout, qilecaiLayout, pailiesanLayout, pailiewuLayout, fucai3dLayout, shishicaiLayout, erxuanwuLayout, elevenxuanwuLayout;
    ImageView adIndex1, adIndex2, adIndex3, adIndex4, adIndex5;
    ViewPager adViewPager;
    ImagePagerAdapter adPagerAdapter;
    int currentIndex = 0;
    private ResponseCallback advListCallback;
    AutoScrollThread autoScrollTask;
    /**
     * Raw list of loaded ads; only its size is read in this file, to choose how many indicator
     * dots show.
     */
    List adList = new ArrayList();
    /**
     * Set true in onCreate just before the scroll thread starts, and set false again in onDestroy.
     */
    boolean adsLoaded = false;
    int autoScrollDelay = 2000;
    Handler autoScrollHandler;
    Handler uiHandler;


    public CaiZhongActivity() {
        autoScrollHandler = new CaiZhongHandler(this);
        advListCallback = new BannerCallback(this);
        uiHandler = new CaiZhongHandler2(this);
    }

    // 按广告数量显示指示点
    final void updateAdIndicators() {
        // Sizes 1 to 5 each show that many leading dots and hide the rest with GONE, so hidden
        // dots take no space. For example, size 3 shows dots 1 to 3 and hides 4 and 5. A size of 0
        // or more than 5 matches no case, and every dot keeps whatever visibility it had before.
        switch (adList.size()){
            case 1:
                adIndex1.setVisibility(View.VISIBLE);
                adIndex2.setVisibility(View.GONE);
                adIndex3.setVisibility(View.GONE);
                adIndex4.setVisibility(View.GONE);
                adIndex5.setVisibility(View.GONE);

                break;
            case 2:
                adIndex1.setVisibility(View.VISIBLE);
                adIndex2.setVisibility(View.VISIBLE);
                adIndex3.setVisibility(View.GONE);
                adIndex4.setVisibility(View.GONE);
                adIndex5.setVisibility(View.GONE);



                break;
            case 3:
                adIndex1.setVisibility(View.VISIBLE);
                adIndex2.setVisibility(View.VISIBLE);
                adIndex3.setVisibility(View.VISIBLE);
                adIndex4.setVisibility(View.GONE);
                adIndex5.setVisibility(View.GONE);
                break;
            case 4:
                adIndex1.setVisibility(View.VISIBLE);
                adIndex2.setVisibility(View.VISIBLE);
                adIndex3.setVisibility(View.VISIBLE);
                adIndex4.setVisibility(View.VISIBLE);
                adIndex5.setVisibility(View.GONE);
                break;
            case 5:
                adIndex1.setVisibility(View.VISIBLE);
                adIndex2.setVisibility(View.VISIBLE);
                adIndex3.setVisibility(View.VISIBLE);
                adIndex4.setVisibility(View.VISIBLE);
                adIndex5.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 滚动结束后刷新广告页
    final void refreshView() {
        // Makes the pager query the adapter again, so it picks up changes to the ad data.
        adPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // 页面关闭时结束广告轮播线程
        adsLoaded = false;
        // The flag is cleared before the base class tears the activity down.
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContentLayout(R.layout.caizhong_layout);

        adViewPager = (ViewPager) findViewById(R.id.ad_viewpager);
        adIndex1 = (ImageView) findViewById(R.id.ad_index1);
        adIndex2 = (ImageView) findViewById(R.id.ad_index2);
        adIndex3 = (ImageView) findViewById(R.id.ad_index3);
        adIndex4 = (ImageView) findViewById(R.id.ad_index4);
        adIndex5 = (ImageView) findViewById(R.id.ad_index5);

        shuangseqiuLayout = (LinearLayout) findViewById(R.id.shuangseqiu);
        daletouLayout = (LinearLayout) findViewById(R.id.daletou);
        qixingcaiLayout = (LinearLayout) findViewById(R.id.qixingcai);
        qilecaiLayout = (LinearLayout) findViewById(R.id.qilecai);
        shishicaiLayout = (LinearLayout) findViewById(R.id.shishicai);
    	pailiesanLayout = (LinearLayout) findViewById(R.id.pailiesan);
    	pailiewuLayout = (LinearLayout) findViewById(R.id.pailiewu);
    	fucai3dLayout = (LinearLayout) findViewById(R.id.fucai3d);
    	erxuanwuLayout = (LinearLayout) findViewById(R.id.ererxuanwu);
    	elevenxuanwuLayout = (LinearLayout) findViewById(R.id.elevenxuanwu);

        setTitleText("彩票");
        hideRightButton();

        adViewPager.setOnPageChangeListener(new CaiZhongPageChangeListener(this));

        // Set before autoScrollTask.start(), so the flag is already true when the thread begins.
        adsLoaded = true;

        adPagerAdapter = new ImagePagerAdapter(this, (byte) 0);
        adViewPager.setAdapter(adPagerAdapter);
        autoScrollTask = new AutoScrollThread(this);
        autoScrollTask.start();
        // Runs before the ad request below is even sent, so it only reflects what adList holds at
        // creation time.
        updateAdIndicators();

        // Replaces the inherited params map on every create, so no keys from an earlier request
        // carry over.
        CaiZhongActivity.this.params = new HashMap();
        params.put("location", "1");
        // The current time in milliseconds, sent as a decimal string built by concatenation.
        params.put("time", System.currentTimeMillis() + "");
        // Sent asynchronously with request code 1007; advListCallback, built in the constructor,
        // receives the reply.
        LoginRequest.request(CaiZhongActivity.this.currentActivity, "http://api.example/app/adv/adv-list/", advListCallback, 1007, params, false);


    	fucai3dLayout.setOnClickListener(new OpenFuCai3DClickListener(this));
    	shuangseqiuLayout.setOnClickListener(new OpenShSQCommonClickListener(this));
    	elevenxuanwuLayout.setOnClickListener(new OpenFiveOfElevenClickListener(this));
    	daletouLayout.setOnClickListener(new OpenDaLeTouClickListener(this));
    }

}
