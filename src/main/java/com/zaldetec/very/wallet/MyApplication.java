/*
 * Holds process-wide state as public static fields that screens write and read to hand values to
 * one another: city list mode, location, flight, hotel and lottery selections, and feature
 * switches. It also configures the shared image loader when the process starts. startRefreshTimer
 * restarts a one-second countdown that works with activityVisible and forceGestureCheck for the
 * gesture lock in BaseActivity. isAppInForeground compares the top task's package with this app's.
 */
package com.zaldetec.very.wallet;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zaldetec.very.wallet.entity.FlightInfo;
import com.zaldetec.very.wallet.entity.FlightPrice;
import com.zaldetec.very.wallet.entity.LotOrder;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class MyApplication extends FrontiaApplication {
	public static boolean flagA = false;
	public static double amountLimit = 50000;
	/**
	 * Written by MyPushMessageReceiver.onBind; LoginActivity sends it as device_token only when it
	 * is non-null and non-empty.
	 */
	public static String pushUserId;

	public static boolean flagC = true;
	public static boolean quickPayEnabled = false;
	public static boolean flagE = true;
	public static boolean flagF = true;
	public static boolean flagG = true;
	public static boolean flagH = false;
	public static boolean flagI = false;
	public static boolean flagJ = true;
	public static boolean flagK = true;
	
	public static FlightInfo flightInfo;
	public static FlightPrice flightPrice;
	
	public static String currentUserUuid;
	public static HashMap flightFilterParams = new HashMap();
	public static HashMap flightFilterSelections=new HashMap();

	public static MyLotteryInfo lotteryInfo;

	public static LotOrder lotOrder;
	/**
	 * CityListActivity chooses its table from this value and resets it to 0 in onStop, so a caller
	 * wanting mode 1 or 2 must set it right before each opening.
	 */
	public static int cityMode = 0; // 城市列表模式：0 city，1 aircity，2 tuancity
	// 定位结果（main 的定位监听写入，团购等读取）：城市名、纬度、经度
	public static String locationArea;
	public static double latitude;
	public static double longitude;
	// 商家卡搜索历史（veryshop），新的在前
	public static List searchHistory = new ArrayList();
	public static boolean searchHistoryUpdated = false;
	// 首页“服务”各入口的开关（main.ServiceFragment 读）；关闭的入口提示“敬请期待”，services 关闭时隐藏六个入口
	public static boolean servicesEnabled = true;
	public static boolean tuanEnabled = true;
	public static boolean airTicketEnabled = true;
	public static boolean trainEnabled = true;
	public static boolean shopEnabled = true;
	public static boolean lotteryEnabled = true;
	public static boolean hotelEnabled = true;
	// 商家页回到前台时是否重新加载会员卡（main.MerchantFragment.onResume）
	public static boolean needRefreshCards = false;
	public static boolean payingFromBillDetail = false;
	public static String mustChangeLoginPassword = "0";
	public static String stringSmallP = "null";
	public static boolean rechargeRatesLoaded = false;
	public static boolean flagBigE =true;
	public static String stringBigF = "";
	public static Double doubleQ;
	public static Double doubleR;
	public static List listT = new ArrayList();
	public static int intU = 0;
	 public static double ownNumberRechargeRate;
	 public static double chinaUnicomRechargeRate;
	 public static double chinaMobileRechargeRate;
	 public static double chinaTelecomRechargeRate;
	public static int lotteryGameCode = -1;
	public static int lotteryPlayType = -1;

	public static int intXBig =0;
	public static ArrayList listY = new ArrayList();
	public static ArrayList listZ = new ArrayList();
	public static ArrayList listAa = new ArrayList();
	public static ArrayList listAb = new ArrayList();
	public static ArrayList listAc = new ArrayList();
	public static ArrayList listAd = new ArrayList();
	public static ArrayList listAe = new ArrayList();
	public static ArrayList listAf = new ArrayList();

	public static List pendingLotteryBets = new ArrayList();
	// 双色球 selection read by lottery.ShSQActivity (selectMode 0 standard, 1 dan-tuo)
	public static List selectedRedBalls = new ArrayList();
	public static List selectedBlueBalls = new ArrayList();
	public static List selectedDanBalls = new ArrayList();
	public static List selectedTuoBalls = new ArrayList();
	public static int selectMode;
	public static int selectedZhushu;

	public static int hotelCheckInYear;

	public static int hotelCheckInMonth;

	public static int hotelCheckInDay;

	/**
	 * Null until the first startRefreshTimer call, which replaces it on every later call instead
	 * of reusing it.
	 */
	public static Timer refreshTimer;
	static int timerInterval;

	public static int hotelCheckOutYear;
	public static int hotelCheckOutMonth;
	public static int hotelCheckOutDay;
	public static int hotelStayNights;
	/**
	 * Copied into timerInterval each time startRefreshTimer runs, so a change here takes effect at
	 * the next restart.
	 */
	public static int timeoutSeconds = 300;
	public static boolean flagBigI =false;
	public static boolean flagBigJ = true;

	public static int arrivalAirportStartIndex;

	public static List listAh=new ArrayList();
	// 机票订单的乘机人列表（ticket）
	public static List passengerList = new ArrayList();

	public static boolean flagAi = false;

	public static String flightDepartCityCode;

	public static String flightArriveCityCode;

	public static String flightDepartCityId;

	public static String flightArriveCityId;

	// Set when the gesture-lock countdown runs out; BaseActivity.onResume then asks for the gesture.
	public static boolean forceGestureCheck = false;
	// True while one of the app's screens is resumed; the countdown only runs while it is false.
	public static boolean activityVisible = false;
	public static boolean needLogin = false;
	// false: the production code paths (ForgotActivity's verify-code request)
	public static boolean testMode = false;
	// The gesture just drawn (digits 1-9), written by view.PatternView and confirmed by usersetting.GesturePwdActivity.
	public static String newGesturePattern = "";
	// True while the gesture screen is being set up or has not yet been passed.
	public static boolean gestureLockActive = false;
	
	/**
	 * A cancelled java.util.Timer cannot schedule new tasks, so any existing timer is cancelled,
	 * purged and replaced; calling this again restarts the countdown from the start instead of
	 * running a second one beside it.
	 */
	public static void startRefreshTimer() {
		if (refreshTimer == null) {
			refreshTimer = new Timer();
		} else {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = new Timer();
		}
		// Reset before scheduling so the new CountdownTask starts from the full timeoutSeconds.
		timerInterval = timeoutSeconds;
		CountdownTask wallet = new CountdownTask();
		// First run after 1000 ms, then every 1000 ms, on the timer's own background thread rather
		// than the main thread.
		refreshTimer.schedule(wallet, 1000, 1000);
	}

	// 判断程序是否在前台运行
	@SuppressWarnings("deprecation")
	public final boolean isAppInForeground(Context context) {
		// getRunningTasks(1) asks for at most the single topmost task.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// 获取当前任务栈
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		// 获取当前程序包名
		ComponentName currentActivity = tasks.get(0).topActivity;
		String currentPackageName = currentActivity.getPackageName();
		// An empty package name counts as not in the foreground; otherwise the result is true only
		// when the top activity belongs to this app's package.
		if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(getPackageName())) {
			return true;
		} else {
			return false;
		}
	}
	@Override
	public void onCreate() {
		super.onCreate();

		super.onCreate();
		// Application.onCreate runs before any activity, so the loader is set up before any screen
		// asks for an image. Its threads run two steps below normal priority, the memory cache
		// keeps one size per image, and disk files are named by MD5. The disk cache is capped at
		// 50 × 1024 × 1024 = 52,428,800 bytes, and LIFO loads the most recently requested images
		// first.
		Context context = getApplicationContext();
		// 创建默认的ImageLoader配置参数
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context).threadPriority(
				Thread.NORM_PRIORITY - 2).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(
				new Md5FileNameGenerator()).diskCacheSize(50 * 1024 * 1024) // 50Mb
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(configuration);
	}
}
