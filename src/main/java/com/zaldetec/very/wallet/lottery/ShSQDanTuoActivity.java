/*
 * Runs a dan-tuo ball screen with three grids, each over its own flag list: 33 red, 33 dan and 16
 * blue BallInfo entries. randomPick and the wired listeners act on the isSelect flags, and
 * updateBetCount reads them back to get the note count and a price of 2 per note. onCreate builds
 * the lists and adapters and wires the listeners. onResume registers the accelerometer listener,
 * and onPause removes it.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BallGvAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BallInfo;
import com.zaldetec.very.wallet.util.RandomNumbers;
import com.zaldetec.very.wallet.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ShSQDanTuoActivity extends BaseActivity {
	//各种球对应的GridView
	MyGridView redGridView;    //红球
	MyGridView blueGridView;   //蓝球
	MyGridView danGridView;   //胆码
	Button buyButton;
	Button clearButton;	
	TextView totalNumberText; //共多少注
	TextView totalMoneyText; //共多少钱	
	//红胆蓝球信息
	List redBallInfos=new ArrayList();//投注的红球信息
	/**
	 * This list is numbered like the red list, so index i holds number i+1 in both, and randomPick
	 * compares them by index.
	 */
	List danBallInfos=new ArrayList(); //投注的胆码信息
	List blueBallInfos=new ArrayList();//投注的蓝球信息
			
	BallGvAdapter redBallAdapter;
	BallGvAdapter blueBallAdapter;
	BallGvAdapter danBallAdapter;
	
	private DanTuoShakeListener shakeListener;
	private SensorManager sensorManager;
	
	/**
	 * 选择的红球号码
	 */
	ArrayList redSelected=new ArrayList();
	/**
	 * 选择的胆码
	 */
	ArrayList danSelected=new ArrayList();
	/**
	 * 选择的蓝球号码
	 */
	ArrayList blueSelected=new ArrayList();
	
	/**
	 * True only when dan plus red exceed 5, dan, red and blue are each non-empty, and red is at
	 * most 5.
	 */
	boolean hasValidBet=false;  //是否产生有效投注
	/**
	 * Reset to 0 at the start of each recount.
	 */
	int betCount=0; //注数
	
	/**
	 * Zeroes the shown totals first, then rebuilds the three selected lists. The texts are written
	 * again only for a valid selection, so an invalid one shows 0 notes and 0 yuan.
	 */
	public final void updateBetCount(){
		redSelected.clear();
		blueSelected.clear();
		danSelected.clear();
		betCount=0;
		totalNumberText.setText("共"+betCount+"注");
		totalMoneyText.setText("共"+betCount*2+"元");
		for (int i=0;i<redBallInfos.size();i++){
			BallInfo ballInfo=(BallInfo)redBallInfos.get(i);
			if(ballInfo.isSelect==true)
				redSelected.add(ballInfo.num);
		}
		for (int i=0;i<danBallInfos.size();i++){
			BallInfo ballInfo=(BallInfo)danBallInfos.get(i);
			if(ballInfo.isSelect==true)
				danSelected.add(ballInfo.num);
		}
		for (int i=0;i<blueBallInfos.size();i++){
			BallInfo ballInfo=(BallInfo)blueBallInfos.get(i);
			if(ballInfo.isSelect==true)
				blueSelected.add(ballInfo.num);
		}
		if((danSelected.size()+redSelected.size()>5)&&(blueSelected.size()>0)&&(danSelected.size()>0)&&(redSelected.size()>0)){
			hasValidBet=true;
			int red_number=redSelected.size();
			int dan_number=danSelected.size();
			int blue_number=blueSelected.size();
			// Every red is in each note, and the other 6 minus red numbers come from the dan list:
			// C(dan, 6-red) combinations per blue.
			if(red_number<=5){
				int Mochengji=1;
				int Mj=6-red_number;
				// Example: 2 red and 5 dan need 4 of 5. That is 5*4*3*2 = 120, divided by 4! = 24,
				// which gives 5; with 2 blues this is 10 notes and 20 yuan. The guard above makes
				// dan at least 6-red, so no factor reaches zero, and the largest product,
				// 33*32*31*30*29, fits in an int.
				for(int i=dan_number;i>dan_number-Mj;i--){
					Mochengji=Mochengji*i;
				}
				int Mochengji2=1;
				for(int i=1;i<=6-red_number;i++){
					Mochengji2=Mochengji2*i;
				}
				red_number=Mochengji/Mochengji2;
				
				Log.e("lottery", "red_number-"+red_number+"blue_number-"+blue_number);
				Log.e("lottery", "red_number*blue_number-"+red_number*blue_number); 
				betCount=red_number*blue_number;
				totalNumberText.setText("共"+betCount+"注");
				int m=betCount*2;
				totalMoneyText.setText("共"+m+"元");	
			} else hasValidBet=false;
		} else hasValidBet=false;
	}
	
	/**
	 * Quick pick for this screen: 6 distinct dan balls and 1 blue, each 1-based. The red grid
	 * flags are not changed here; with at least one red chosen the pick is a valid bet.
	 */
	public final void randomPick(){
		
		// Each value is a 1-based ball number, used at list index value-1.
		int tuoma[]=RandomNumbers.randomDistinct(6, 33);
		int waiqiu[]=RandomNumbers.randomDistinct(1, 16);
		// Only the dan and blue flags are cleared; the red flags are kept for the overlap check
		// below.
		for (int i=0;i<33;i++){
			BallInfo ball=(BallInfo)danBallInfos.get(i);
			ball.isSelect=false;
		}
		for (int i=0;i<16;i++){
			BallInfo ball=(BallInfo)blueBallInfos.get(i);
			ball.isSelect=false;
		}
		danBallAdapter.notifyDataSetChanged();
		blueBallAdapter.notifyDataSetChanged();
		//设置机选的断码信息 (a number already chosen as a red dan is left out of the tuo)
		for(int i=0;i<6;i++){
			// With k picked numbers already set in red, only 6-k dan are flagged, so red plus dan
			// is still at least 6.
			if(!((BallInfo)redBallInfos.get(tuoma[i]-1)).isSelect)
				((BallInfo)danBallInfos.get(tuoma[i]-1)).isSelect=true;
		}
		//设置机选的蓝球信息
		((BallInfo)blueBallInfos.get(waiqiu[0]-1)).isSelect=true;
		redBallAdapter.notifyDataSetChanged();
		danBallAdapter.notifyDataSetChanged();
		blueBallAdapter.notifyDataSetChanged();
		// Recounts, so the totals and the bet follow the new pick.
		updateBetCount();
	}
	
	/**
	 * Builds the three numbered ball lists before their adapters, and creates the shake listener
	 * without registering it; onResume does that.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 装载XML布局
		inflateContentLayout(R.layout.shsqdantuo_layout);
		redGridView=(MyGridView) findViewById(R.id.red_gv);
		blueGridView=(MyGridView) findViewById(R.id.blue_gv);
		danGridView=(MyGridView) findViewById(R.id.dantuo_gv);
		buyButton=(Button)findViewById(R.id.buy);
		clearButton=(Button) findViewById(R.id.clear_btn);
		totalNumberText=(TextView)findViewById(R.id.totalnumber);
		totalMoneyText=(TextView)findViewById(R.id.totalmoney);
		
		//设置屏幕标题
		setTitleText("胆拖双色球");
		//设置规则按钮
		getRightButton().setText("规则");
		clearRightButtonBackground();
		//设置切换
		getTitleTextView().setOnClickListener(new DanTuoToCommonClickListener(this));
		Drawable drawable= getResources().getDrawable(R.drawable.icon_arrow_bottom);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
		getTitleTextView().setCompoundDrawables(null, null, drawable, null);
		getTitleTextView().setCompoundDrawablePadding(5);
		
		//初始化红球信息
		BallInfo ballInfo=null;
		// Only num is set here; isSelect keeps its default.
		for (int i=0;i<33;i++){
			ballInfo=new BallInfo();
			ballInfo.num=i+1;
			redBallInfos.add(ballInfo);
		}
		redBallAdapter=new BallGvAdapter(currentActivity, redBallInfos,true);
		redGridView.setAdapter(redBallAdapter);
		redGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		redGridView.setOnItemClickListener(new DanTuoRedBallClickListener(this));
		
		//初始化胆码信息
		BallInfo ballInfo3=null;
		for (int i=0;i<33;i++){
			ballInfo3=new BallInfo();
			ballInfo3.num=i+1;
			danBallInfos.add(ballInfo3);
		}
		danBallAdapter=new BallGvAdapter(currentActivity, danBallInfos,true);
		danGridView.setAdapter(danBallAdapter);
		danGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		danGridView.setOnItemClickListener(new DanTuoBlueBallClickListener(this));
		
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
		blueGridView.setOnItemClickListener(new DanTuoThirdBallClickListener(this));
		
		//设置投注动作
		buyButton.setOnClickListener(new DanTuoSubmitClickListener(this));
		
		clearButton.setOnClickListener(new DanTuoResetClickListener(this));
		
		// onResume and onPause register and unregister this one instance.
		shakeListener=new DanTuoShakeListener(this);
	}
	@Override
	protected void onPause() {
		// sensorManager is assigned in onResume, which always runs before onPause.
		sensorManager.unregisterListener(shakeListener);
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The manager is fetched again on every resume before the listener is registered.
		sensorManager=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
	}
}
