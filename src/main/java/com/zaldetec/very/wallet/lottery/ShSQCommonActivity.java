/*
 * Runs a plain ball-picking screen over 33 red and 16 blue numbered balls, each held as a BallInfo
 * whose isSelect flag backs a grid. randomPick, clearSelection and the wired listeners change or
 * read these flags, and updateBetCount turns them into a note count and a price of 2 per note.
 * onCreate builds the lists and adapters, wires the listeners and requests the win list with code
 * 1045. onResume registers the accelerometer listener, and onPause unregisters it.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BallGvAdapter;
import com.zaldetec.very.wallet.adapter.GoodNumbersAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BallInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.RandomNumbers;
import com.zaldetec.very.wallet.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShSQCommonActivity extends BaseActivity {
	//下拉部分控件
	LinearLayout listLayout;
	ImageView flagLogo;
	ListView goodListView;
	//各种球对应的GridView
	MyGridView redGridView;
	MyGridView blueGridView;
	Button buyButton;
	Button clearButton;
	TextView totalNumberText; //共多少注
	TextView totalMoneyText; //共多少钱
	RelativeLayout scrollLayout; //滚动界面
	
	
	//红球信息
	List<BallInfo> redBallInfos=new ArrayList<BallInfo>();//投注的红球信息
	//蓝球信息
	List<BallInfo> blueBallInfos=new ArrayList<BallInfo>();//投注的蓝球信息
			
	BallGvAdapter redBallAdapter;
	BallGvAdapter blueBallAdapter; 
	GoodNumbersAdapter goodNumbersAdapter;
	
	boolean resultPending=false;
	
	private ShakeListener2 shakeListener;
	private SensorManager sensorManager;
		
		/**
		 * 选择的红球号码
		 */
		ArrayList redSelected=new ArrayList();
		/**
		 * 选择的蓝球号码
		 */
		ArrayList blueSelected=new ArrayList();
		
		/**
		 * Set by updateBetCount: true only with at least six reds and one blue selected.
		 */
		boolean hasValidBet=false;  //是否产生有效投注
		/**
		 * This same list instance backs goodNumbersAdapter.
		 */
		List goodNumbers=new ArrayList();
		/**
		 * Keeps the last valid count, because an invalid selection only clears hasValidBet; read
		 * it together with hasValidBet.
		 */
		int betCount=0; //注数
	
	/**
	 * 启动本界面
	 * @param context
	 */
	public static void start(Context context){
		Intent intent=new Intent(context,ShSQCommonActivity.class);
		context.startActivity(intent);
	}	
	
	/**
	 * Rebuilds both selected lists from the flags, then prices the ticket. The texts are rewritten
	 * only on a valid selection, so an invalid one leaves the old totals on screen.
	 */
	public final void updateBetCount(){
		redSelected.clear();
		for (int i=0;i<redBallInfos.size();i++){
			BallInfo ballInfo=(BallInfo)redBallInfos.get(i);
			if(ballInfo.isSelect==true)
				redSelected.add(ballInfo.num);
		}
		
		blueSelected.clear();
		for (int i=0;i<blueBallInfos.size();i++){
			BallInfo ballInfo=(BallInfo)blueBallInfos.get(i);
			if(ballInfo.isSelect==true)
				blueSelected.add(ballInfo.num);
		}
		
		if(redSelected.size()>=6&&blueSelected.size()>0){
			
			int red_number=redSelected.size();
			int blue_number=blueSelected.size();
			//red_number=C(redSelected.size(),6)
			int Mochengji=1;
			int Mj=6;
			// This computes C(n,6): n is multiplied down through n-5 and divided by 6! = 720. With
			// 7 reds, 7*6*5*4*3*2 = 5040, and 5040/720 = 7. The largest product, 33 down to 28, is
			// 797448960, which still fits in an int.
			for(int i=red_number;i>red_number-Mj;i--){
				Mochengji=Mochengji*i;
			}
			int Mochengji2=1;
			for(int i=1;i<=6;i++){
				Mochengji2=Mochengji2*i;
			}
			red_number=Mochengji/Mochengji2;
			
			//blue_number=C(blueSelected.size(),1)
			int Mochengji3=1;
			int Mj2=1;
			// The loop runs once, so blue_number stays the number of chosen blues.
			for(int i=blue_number;i>blue_number-Mj2;i--){
				Mochengji3=Mochengji3*i;
			}
			blue_number=Mochengji3/1;
			
			Log.e("lottery", "red_number-"+red_number+"blue_number-"+blue_number);
			Log.e("lottery", "red_number*blue_number-"+red_number*blue_number);
			// Example: 7 reds and 2 blues give 14 notes and 28 yuan.
			betCount = red_number*blue_number;
			totalNumberText.setText("共"+betCount+"注");
			int m=betCount*2;
			totalMoneyText.setText("共"+m+"元");
			hasValidBet=true;
		} else {
			hasValidBet=false;
		}
	}
	
	/**
	 * Expects the lists built in onCreate, with exactly 33 and 16 entries. It resets the flags and
	 * texts but not the selected lists, betCount or hasValidBet.
	 */
	public final void clearSelection(){
		for (int i=0;i<33;i++){
			BallInfo ball=(BallInfo)redBallInfos.get(i);
			ball.isSelect=false;
		}
		
		for (int i=0;i<16;i++){
			BallInfo ball=(BallInfo)blueBallInfos.get(i);
			ball.isSelect=false;
		}
		redBallAdapter.notifyDataSetChanged();
		blueBallAdapter.notifyDataSetChanged();
		totalNumberText.setText("共0注");
		totalMoneyText.setText("共0元");
	}
	
	public final void randomPick(){
		// Each value is used as a 1-based ball number, so value v flags list index v-1.
		int redballs[]= RandomNumbers.randomDistinct(6, 33);
		int waiqiu[]=RandomNumbers.randomDistinct(1, 16);
		
		// Clearing first leaves exactly six reds and one blue, so the recount gives C(6,6)*1 = 1
		// note at 2 yuan.
		clearSelection();
		
		//设置机选的红球信息
		for(int i=0;i<6;i++){
			((BallInfo)redBallInfos.get(redballs[i]-1)).isSelect=true;
		}	
		((BallInfo)blueBallInfos.get(waiqiu[0]-1)).isSelect=true;
		updateBetCount();
		
		redBallAdapter.notifyDataSetChanged();
		blueBallAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Handler
	 */
	Handler handler = new ShSQCommonHandler(this);
	/**
	 * HTTP回调接口
	 */
	private ResponseCallback responseCallback = new ShSQWinListCallback(this);
	
	/**
	 * Views are looked up before the ball lists and adapters that fill them. The shake listener is
	 * only created here and is registered in onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 装载XML布局
		inflateContentLayout(R.layout.shsqcommon_layout);
		listLayout=(LinearLayout) findViewById(R.id.list_layout);
		flagLogo=(ImageView) findViewById(R.id.flag_logo);
		goodListView=(ListView) findViewById(R.id.goodlist);
		redGridView=(MyGridView)findViewById(R.id.commonred_gv1);
		blueGridView=(MyGridView)findViewById(R.id.commonblue_gv1);
		buyButton=(Button)findViewById(R.id.buy);
		clearButton=(Button) findViewById(R.id.clear);
		totalNumberText=(TextView)findViewById(R.id.totalnumber);
		totalMoneyText=(TextView)findViewById(R.id.totalmoney);
		
		scrollLayout=(RelativeLayout)findViewById(R.id.scroll);
		
		//设置屏幕标题
		setTitleText("普通双色球");
		//设置规则按钮
		getRightButton().setText("规则");
		clearRightButtonBackground();
		//设置切换
		getTitleTextView().setOnClickListener(new ShSQDanTuoOpenListener(this));
		Drawable drawable= getResources().getDrawable(R.drawable.icon_arrow_bottom);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		getTitleTextView().setCompoundDrawables(null, null, drawable, null);
		getTitleTextView().setCompoundDrawablePadding(5);
		
		//设置常用号码
		listLayout.setVisibility(View.GONE);
		
		//初始化红球信息
		BallInfo ballInfo=null;
		// Ball i holds number i+1; randomPick relies on this offset of one between index and
		// number.
		for (int i=0;i<33;i++){
			ballInfo=new BallInfo();
			ballInfo.isSelect=false;
			ballInfo.num=i+1;
			redBallInfos.add(ballInfo);
		}
		redBallAdapter=new BallGvAdapter(currentActivity, redBallInfos,true);
		redGridView.setAdapter(redBallAdapter);
		redGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		redGridView.setOnItemClickListener(new ShSQCommonRedItemClickListener(this));
		
		//初始化蓝球信息
		BallInfo ballInfo2=null;
		for (int i=0;i<16;i++){
			ballInfo2=new BallInfo();
			ballInfo2.num=i+1;
			blueBallInfos.add(ballInfo2);
		}
		blueBallAdapter=new BallGvAdapter(currentActivity, blueBallInfos,false);
		blueGridView.setAdapter(blueBallAdapter);
		blueGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		blueGridView.setOnItemClickListener(new ShSQCommonBlueItemClickListener(this));
		
		//初始化常用号码
		goodNumbersAdapter=new GoodNumbersAdapter(currentActivity, goodNumbers);
		goodListView.setAdapter(goodNumbersAdapter);
		
		flagLogo.setOnClickListener(new ShSQCommonGroupToggleListener(this));
		
		//设置投注动作
		buyButton.setOnClickListener(new ShSQCommonConfirmListener(this));
		
		clearButton.setOnClickListener(new CommonActivityClickListener(this));
		
		scrollLayout.setOnTouchListener(new SwipeToggleTouchListener(this));
		
		/**
		 * 请求号码列表
		 */
		params = new HashMap<String, String>();
		// The reply to this request reaches responseCallback with code 1045.
		params.put("gameId", "01");
		LoginRequest.request(currentActivity, "http://api.example/app/lottery/win-list/", responseCallback, 1045, params, false);
		
		// onResume and onPause register and unregister this one instance.
		shakeListener=new ShakeListener2(this);
	}
	
	@Override
	protected void onPause() {
		// sensorManager is first assigned in onResume, which the lifecycle runs before any
		// onPause.
		sensorManager.unregisterListener(shakeListener);
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Clearing here leaves betCount and hasValidBet unchanged until updateBetCount runs again.
		redSelected.clear();
		blueSelected.clear();
		// The SensorManager is fetched again on every resume before the listener is registered.
		sensorManager=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}
}
