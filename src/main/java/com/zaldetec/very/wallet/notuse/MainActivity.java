/*
 * Home screen of the wallet. onCreate turns off the analytics and push debug modes, registers for
 * push with the api_key manifest meta-data, and hides the base title bar. It then seeds five
 * banners, starts the auto-scroll thread, shows one dot per banner, requests the ad list, gives
 * each button and the pager its own listener class, and configures the location client. The
 * lifecycle methods keep the visible flag and the scroll thread in step with the screen, and
 * onResume reloads the avatar from stored login data. Replies and messages reach the screen
 * through MainNetworkCallback, MainHandler and MainMessageHandler, each built with this activity.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_main);
        
        //设置是否是测试模式
        MobclickAgent.setDebugMode(false);
        
        //与百度推送服务联网通信，注册、接收推送消息、绑定百度账户
        PushManager.startWork(this, 0, 
                getMetaValue("api_key"));
        
        //关闭推送调试模式
        PushSettings.enableDebugMode(currentActivity, false);
        
        //控件取得
        personalCenterLayout = (RelativeLayout)findViewById(R.id.main_personal_center);
        rechargeCenterButton = (ImageView)findViewById(R.id.main_recharge_center);
        livingPayButton = (ImageView)findViewById(R.id.main_living_pay);
        ticketingButton = (ImageView)findViewById(R.id.main_ticketing);
        travelButton = (ImageView)findViewById(R.id.main_travel);
        tuanButton = (ImageView)findViewById(R.id.main_tuan);
        lotteryButton = (ImageView)findViewById(R.id.main_lottery);
        bannerPager = (ViewPager)findViewById(R.id.main_banner_viewpager);
        bannerIndex1 = (ImageView)findViewById(R.id.main_banner_index1);
        bannerIndex2 = (ImageView)findViewById(R.id.main_banner_index2);
        bannerIndex3 = (ImageView)findViewById(R.id.main_banner_index3);
        bannerIndex4 = (ImageView)findViewById(R.id.main_banner_index4);
        bannerIndex5 = (ImageView)findViewById(R.id.main_banner_index5);
        hotelButton = (ImageView)findViewById(R.id.main_hotel);
        avatarView = (ImageView)findViewById(R.id.headimg);
        
        initViews();
	    
      //test
        AdItem ad = new AdItem(this, "http://pic24.nipic.com/20121031/7831662_001433120380_2.jpg", "http://www.baidu.com");
        banners.add(ad);
        ad = new AdItem(this, "http://pic28.nipic.com/20130416/12336367_143140315106_2.jpg", "http://www.baidu.com");
        banners.add(ad);
        ad = new AdItem(this, "http://8.ims.365imgs.cn/8/0/64/218127.jpg", "http://www.baidu.com");
        banners.add(ad);
        ad = new AdItem(this, "http://down1.sucaitianxia.com/psd01/psd123/psds17899.jpg", "http://www.baidu.com");
        banners.add(ad);
        ad = new AdItem(this, "http://pic23.nipic.com/20120820/8144208_145832566320_2.jpg", "http://www.baidu.com");
        banners.add(ad);
        
        // Set here as well as in onResume, since onCreate runs before the first onResume.
        visible = true;
        
        //设置广告页adapter
        bannerAdapter = new MainBannerPagerAdapter(this, (byte) 0);
        bannerPager.setAdapter(bannerAdapter);
        
        //设置自动切换
        autoScrollTimer = new MainAutoScrollThread(this);
        autoScrollTimer.start();

        //计算切换广告小圆点显示
        updateBannerDots();

        //参数组装
        params = new HashMap<String, String>();
        //参数：广告位置
        params.put("location", "1");
        //参数：当前时间戳
        params.put("time", System.currentTimeMillis() + "");
        //请求服务器
        LoginRequest.request(currentActivity, "http://wallet.example/very-wallet/adv/adv-list/", networkCallback, 1007, params, false);

        //个人中心按钮监听
        personalCenterLayout.setOnClickListener(new MainPersonalCenterClickListener(this));
        //生活支付按钮监听
        livingPayButton.setOnClickListener(new MainLivingPayClickListener(this));
        //充值中心按钮监听
        rechargeCenterButton.setOnClickListener(new MainRechargeClickListener(this));
        //出票按钮监听
        ticketingButton.setOnClickListener(new MainTravelCenterClickListener(this));
        //旅游按钮监听
        travelButton.setOnClickListener(new MainTravelCenterLoggedInClickListener(this));
        //团购按钮监听
        tuanButton.setOnClickListener(new MainTuanClickListener(this));
        //彩票按钮监听
        lotteryButton.setOnClickListener(new MainLotteryClickListener(this));
        //广告较换事件监听
        bannerPager.setOnPageChangeListener(new MainPageChangeListener(this));
        //大屏幕酒店按钮监听
        hotelButton.setOnClickListener(new MainHotelClickListener(this));
        
        //取得GPS坐标
        locationHelper = com.amap.api.location.f.a(this);
        //设置地位参数
        locationHelper.a(
                "lbs",
                -1,
                new MainLocationListener(this)
                );
        locationHelper.a();
	}	
	
	/**
	 * The home screen draws its own header (avatar, tiles), so the base title bar is hidden.
	 */
	private void initViews() {
		hideTitleView();
	}

	/**
	 * Sent by MainHandler once the auto-scroll thread has ended: the banner pages are rebuilt
	 * from the current list.
	 */
	static void autoScrollBanner(MainActivity activity) {
		activity.bannerAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows one dot per banner, up to five. For example, 3 banners leave dots 1 to 3 VISIBLE and
	 * dots 4 and 5 GONE. A size of 0 or more than 5 falls to default, which leaves every dot as it
	 * was.
	 */
	void updateBannerDots(){

    	switch (banners.size()) {
		case 1:
			bannerIndex1.setVisibility(View.VISIBLE);
			bannerIndex2.setVisibility(View.GONE);
			bannerIndex3.setVisibility(View.GONE);
			bannerIndex4.setVisibility(View.GONE);
			bannerIndex5.setVisibility(View.GONE);
			break;
			
		case 2:
			bannerIndex1.setVisibility(View.VISIBLE);
			bannerIndex2.setVisibility(View.VISIBLE);
			bannerIndex3.setVisibility(View.GONE);
			bannerIndex4.setVisibility(View.GONE);
			bannerIndex5.setVisibility(View.GONE);
			break;
			
		case 3:
			bannerIndex1.setVisibility(View.VISIBLE);
			bannerIndex2.setVisibility(View.VISIBLE);
			bannerIndex3.setVisibility(View.VISIBLE);
			bannerIndex4.setVisibility(View.GONE);
			bannerIndex5.setVisibility(View.GONE);
			break;
			
		case 4:
			bannerIndex1.setVisibility(View.VISIBLE);
			bannerIndex2.setVisibility(View.VISIBLE);
			bannerIndex3.setVisibility(View.VISIBLE);
			bannerIndex4.setVisibility(View.VISIBLE);
			bannerIndex5.setVisibility(View.GONE);
			break;
			
		case 5:
			bannerIndex1.setVisibility(View.VISIBLE);
			bannerIndex2.setVisibility(View.VISIBLE);
			bannerIndex3.setVisibility(View.VISIBLE);
			bannerIndex4.setVisibility(View.VISIBLE);
			bannerIndex5.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

	}

    public static void start(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns null when there is no current activity, no key, no application info or meta-data, or
     * no value under the key. It also returns null when the package lookup throws
     * NameNotFoundException, which is caught with no further action.
     */
    private static String getMetaValue(String metaKey) {
    	if (currentActivity == null || metaKey == null) {
	      return null;
	    }
	    String metaValue = null;
	    
	    try {
	      ApplicationInfo ai = currentActivity.getPackageManager().getApplicationInfo(
	    		  currentActivity.getPackageName(), PackageManager.GET_META_DATA);
	      Bundle bundle = null;
	      if (ai != null) {
	        bundle = ai.metaData;
	      }
	      if (bundle != null) {
	        metaValue = bundle.getString(metaKey);
	      }
	    } catch (PackageManager.NameNotFoundException e) {

	    }

	    return metaValue;
	  }
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Press twice to exit, counted on key down. lastBackPressed starts at 0, so the first
		// press always shows the toast and records the time. A second press 1500 ms later calls
		// finish(), while one 2500 ms later shows the toast again and resets the time.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis()-lastBackPressed) > 2000) {
                showToast("再按一次退出程序");
                lastBackPressed = System.currentTimeMillis();
            } else {
                finish();
            }
        }		
		// Every back event, down or up, returns true here, so the base class never handles back on
		// this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		// Keys other than back are passed on to the base class.
		return super.onKeyDown(keyCode, event);
	}
	
	//暂停主页
	protected void onPause(){
		super.onPause();
		
		// onPause and onStop clear visible, while onCreate, onRestart and onResume set it. It is
		// therefore true from those calls until the next pause.
		visible = false;
	}
	
	//停止主页
	protected void onStop(){
		super.onStop();

		visible = false;
	}

	protected void onDestroy() {
		super.onDestroy();
		// The location client lets go of MainLocationListener, which holds this screen.
		locationHelper.b();
	}
	
	//重启主页
	protected void onRestart() {
		super.onRestart();
		
		visible = true;
		
		// After onRestart the system calls onStart and then onResume. If this branch creates the
		// thread, onResume finds the field set and does not start a second one.
		if (null == autoScrollTimer) {
			
            // 启动自动滚动广告
            autoScrollTimer = new MainAutoScrollThread(this);
            autoScrollTimer.start();
        }
		
	}

	protected void onResume() {
		super.onResume();

		visible = true;
		
		if (null == autoScrollTimer) {
			
            // 启动自动滚动广告
            autoScrollTimer = new MainAutoScrollThread(this);
            autoScrollTimer.start();
        }
		
		// Login state is read on every resume, so a login or logout done on another screen shows
		// here on return. When logged in, the stored uuid is copied to
		// MyApplication.currentUserUuid and the stored avatar is loaded; otherwise the default
		// avatar is shown.
		loggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", false);
		if(loggedIn){
			//登录状态，取得头像路径
			MyApplication.currentUserUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
			String headImgUrl = PennyPrefs.getString(currentActivity, "user_img", "");
			imageLoader.displayImage(headImgUrl, avatarView, imageOptions, null);
		}
		else{
			avatarView.setImageResource(R.drawable.icon_default_avatar);
		}
	}
	
	// 自动滚动广告定时器
    MainAutoScrollThread autoScrollTimer;
    MainBannerPagerAdapter bannerAdapter;
    
	private RelativeLayout personalCenterLayout;
	private ImageView rechargeCenterButton;
	private ImageView livingPayButton;
	private ImageView ticketingButton;
	private ImageView travelButton;
	private ImageView tuanButton;
	
	private ImageView lotteryButton;
	ViewPager bannerPager;

    ImageView bannerIndex1;
    ImageView bannerIndex2;
    ImageView bannerIndex3;
    ImageView bannerIndex4;
    ImageView bannerIndex5;
    
	private ImageView hotelButton;
	
	private com.amap.api.location.f locationHelper;

    /**
     * Raw List of AdItem banners. Its size decides which dots updateBannerDots shows, for one to
     * five entries.
     */
    List banners = new ArrayList();
	
    // 再次退出计时点
    private long lastBackPressed = 0;
    // Activity可见/不可见标识
    boolean visible = false;
    // 自动滚动当前索引
    int currentIndex = 0;
    // 广告自动切换间隔时间：2000ms
    int switchInterval = 2000;
    
    private boolean loggedIn = false;
    
    private ImageView avatarView;
    
    /**
     * These handlers and the callback are created with the activity when it is constructed, so
     * they exist before onCreate sends its request.
     */
    Handler bannerHandler = new MainHandler(this);
    private ResponseCallback networkCallback = new MainNetworkCallback(this);
    Handler advHandler = new MainMessageHandler(this);
}
