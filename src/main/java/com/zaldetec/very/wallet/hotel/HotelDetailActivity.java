/*
 * Shows one hotel's detail screen and a pop-up card for a single room. onCreate reads the hotel
 * image, rating and search values from the launching Intent and fills the stay dates from static
 * fields on MyApplication. It then binds RoomAdapter to the initially empty rooms list and sends
 * request 1032, whose reply goes to HotelDetailResponseListener. The handler, listener and click
 * classes all receive this activity, so they work on its package-visible fields. showRoomPopup
 * renders one RoomInfo into a full-screen PopupWindow, and openBill starts HotelBillActivity with
 * that room and the hotel held in hotelInfo.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.RoomAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.RoomInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.ListViewUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelDetailActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_hotel_detail);
		intent = getIntent();
		hotelImg = intent.getStringExtra("hotel_img");
		showLoading();
		hotelBgView = (ImageView)findViewById(R.id.hotel_bg);
		scrollView = (ScrollView)findViewById(R.id.scroll);
		addressText = (TextView)findViewById(R.id.addressinfo);
		poiText = (TextView)findViewById(R.id.poiinfo);
		roomList = (ListView)findViewById(R.id.roomlist);
		telephoneText = (TextView)findViewById(R.id.telephone);
		dailText = (TextView)findViewById(R.id.dail);
		// The background image starts loading from the passed URL as soon as its view is found,
		// without waiting for the detail reply.
		imageLoader.displayImage(hotelImg, hotelBgView);
		startDateText = (TextView)findViewById(R.id.startdate);
		endDateText = (TextView)findViewById(R.id.enddate);
		dayNumText = (TextView)findViewById(R.id.daynum);
		rateText = (TextView)findViewById(R.id.rate_num);
		setTitleText("酒店");
		hideRightButton();
		// Dates are built as month-day with no zero padding, so month 3 and day 5 show as "3-5".
		// The static fields keep their default values unless an earlier screen has set them.
		startDateText.setText(""+MyApplication.hotelCheckInMonth+"-"+MyApplication.hotelCheckInDay);
		endDateText.setText(""+MyApplication.hotelCheckOutMonth+"-"+MyApplication.hotelCheckOutDay);
		dayNumText.setText("共"+MyApplication.hotelStayNights+"晚");
		String rating = intent.getStringExtra("rating");
		rateText.setText(rating);
		// The adapter wraps the rooms field itself, so it shows whatever that same list object
		// holds. It also receives the handler.
		roomAdapter = new RoomAdapter(currentActivity, rooms, handler);
		roomList.setAdapter(roomAdapter);
		// Keeping the list unfocusable stops it from taking focus inside the ScrollView, which
		// would otherwise scroll the page to the list.
		roomList.setFocusable(false);
		ListViewUtil.setListViewHeightBasedOnChildren(roomList);
		roomList.setOnItemClickListener(new HotelRoomItemClickListener(this));
		String cityId = intent.getStringExtra("city_id");
		String hotelId = intent.getStringExtra("hotel_id");
		String start = intent.getStringExtra("start_date");
		String stay = intent.getStringExtra("stay_day");
		// params is inherited from BaseActivity and is replaced by a fresh map for this request.
		// The time entry makes each request's parameters differ.
		params = new HashMap<String,String>();
		params.put("city_id", cityId);
		params.put("hotel_id", hotelId);
		params.put("start_date", start);
		params.put("stay_day", stay);
		params.put("time", ""+System.currentTimeMillis());
		// Sends the hotel-detail request; its reply reaches requestListener under code 1032.
		LoginRequest.request(currentActivity, 
				"http://api.example/app/ctrip-hotel/hotel-detail/",
				requestListener, 1032, params, true);
		
		// Room image options: a default picture for an empty or failed URI, memory and disk
		// caching, exact scaling, RGB_565 decoding (2 bytes per pixel instead of 4) and corners
		// rounded by 5 pixels.
		imageOptions2 = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.room_default_bg)
		.showImageOnFail(R.drawable.room_default_bg)
		.resetViewBeforeLoading(true)
		.cacheOnDisk(true)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(5))
		.build();
		
	}
	
	/**
	 * Raw list handed to roomAdapter in onCreate; it starts empty.
	 */
	List rooms = new ArrayList();
	RoomAdapter roomAdapter;
	ListView roomList;
	String hotelImg;
	/**
	 * openBill reads the hotel id and name from this field, so it must be non-null before a room
	 * is booked.
	 */
	HotelDetailInfo hotelInfo;
	Intent intent;
	ImageView hotelBgView;
	ScrollView scrollView;
	TextView addressText,poiText,telephoneText,dailText;
	TextView startDateText ,endDateText,dayNumText,rateText;
	
	
	/**
	 * Both objects are built during field initialization, taking the activity before onCreate has
	 * run and before any view field is assigned.
	 */
	Handler handler = new HotelDetailHandler(this);
	private ResponseCallback requestListener = new HotelDetailResponseListener(this);
	
	PopupWindow popupWindow;
	protected DisplayImageOptions imageOptions2;
	
	// Opens the booking screen for the chosen room
	static void openBill(HotelDetailActivity activity, RoomInfo room) {
		// The extras carry the hotel id and name from hotelInfo plus the room's id, name, price,
		// breakfast and hold time.
		Intent intent = new Intent();
		intent.putExtra("hotelid", activity.hotelInfo.hotelId);
		intent.putExtra("hotelname", activity.hotelInfo.hotelName);
		intent.putExtra("roomid", room.room_id);
		intent.putExtra("roomname", room.room_name);
		intent.putExtra("roomprice", room.room_price);
		intent.putExtra("break_fast", room.break_fast);
		intent.putExtra("hold_time", room.hold_time);
		intent.setClass(activity.currentActivity, HotelBillActivity.class);
		activity.startActivity(intent);
	}
	
	/**
	 * Each call builds a new popup and replaces the popupWindow field, then centers it over
	 * parentView's window.
	 */
	public final void showRoomPopup(View parentView,RoomInfo room) {  
		if (popupWindow == null) {  
		     
		    popupWindow = null;  
		}  
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		View popupView =  layoutInflater.inflate(R.layout.pop_room, null);  
		Button btn_yes = (Button) popupView.findViewById(R.id.btn_yes);
		ImageView roomImg = (ImageView) popupView.findViewById(R.id.room_img);
		ImageView btn_close = (ImageView) popupView.findViewById(R.id.btn_close);
		popupView.findViewById(R.id.layoutone);
		TextView roomprice = (TextView) popupView.findViewById(R.id.roomprice);
		TextView roomname = (TextView) popupView.findViewById(R.id.roomname);
		TextView wifi = (TextView) popupView.findViewById(R.id.wifi);
		TextView floor = (TextView) popupView.findViewById(R.id.floor);
		TextView person = (TextView) popupView.findViewById(R.id.person);
		TextView smoke = (TextView) popupView.findViewById(R.id.smoke);
		TextView breakfast = (TextView) popupView.findViewById(R.id.breakfast);
		TextView bed = (TextView)popupView.findViewById(R.id.bed);
		TextView mm = (TextView)popupView.findViewById(R.id.mm);
		TextView window = (TextView)popupView.findViewById(R.id.window);
		
		// The price is rounded half-up to two places and formatted with ".00", so 298.456 shows as
		// "¥298.46元". A price under 1 loses its leading zero, e.g. ".50".
		BigDecimal b = new BigDecimal(room.room_price);
		double d = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		String s= new DecimalFormat(".00").format(d);
		roomprice.setText("¥"+s+"元");
		roomname.setText(room.room_name);
		wifi.setText(room.broad_net);
		floor.setText(room.floor+"层");
		person.setText(room.person+"人");
		smoke.setText(room.has_smoke.equals("T")?"无烟":"不限");
		// An empty big-image URL shows the default room picture directly instead of going through
		// the loader.
		if(room.room_bigImg.equals("")){
			roomImg.setImageResource(R.drawable.room_default_bg);
		} else {
			imageLoader.displayImage(room.room_bigImg, roomImg);
		}
		// Only "", "1", "2" and "4" get labels; any other value, such as "3", leaves the breakfast
		// text as the pop_room layout set it.
		if(room.break_fast.equals("")){
			breakfast.setText("无早");
		}
		if(room.break_fast.equals("1")){
			breakfast.setText("单早");
		}
		if(room.break_fast.equals("2")){
			breakfast.setText("双早");
		}
		if(room.break_fast.equals("4")){
			breakfast.setText("四早");
		}
		// INVISIBLE keeps the button's space in the layout, so the card does not shift for rooms
		// that can't be reserved.
		if (room.is_can_reserve.equals("T")) {
			btn_yes.setVisibility(View.VISIBLE);
		} else {
			btn_yes.setVisibility(View.INVISIBLE);
		}
		bed.setText(room.bed_type);
		mm.setText(room.room_area+"m²");
		window.setText(room.window.equals("T")?"有窗":"无窗");
		
		// FILL_PARENT both ways makes the popup cover the window. The fully transparent background
		// is what PopupWindow needs on older platform versions for outside touches and the back
		// key to dismiss it.
		popupWindow = new PopupWindow(popupView,android.view.ViewGroup.LayoutParams.FILL_PARENT,  
				 android.view.ViewGroup.LayoutParams.FILL_PARENT);  
		ColorDrawable dw = new ColorDrawable(0x00); 
		popupWindow.setBackgroundDrawable(dw);
		// The listener is attached just after startAnimation, but the animation only begins on the
		// next frame, so it still gets every callback.
		final Animation fadeIn = AnimationUtils.loadAnimation(currentActivity, R.anim.fade_in);
		popupView.startAnimation(fadeIn);
		fadeIn.setAnimationListener(new FadeBackgroundAnimationListener(this,popupView));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.showAtLocation(parentView,Gravity.CENTER, 0, 0);  
		
		// Both listeners receive this activity, and the confirm listener also gets the room being
		// shown.
		btn_close.setOnClickListener(new DismissClickListener(this));
		btn_yes.setOnClickListener(new RoomSelectClickListener(this, room));
	} 
}
