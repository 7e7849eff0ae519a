/*
 * Builds the wallet's service screen: it inflates a layout of service buttons, hides most of them
 * when MyApplication.servicesEnabled is false, and gives each button a click listener that holds
 * this fragment. It also starts a location client, whose listener holds this fragment, and
 * releases that client in onDestroy. Scan results that come back with request code 100 open a
 * transfer, a shop payment or a SolidPayActivity, depending on the prefix of the scanned text.
 * Each time the screen resumes, it shows or hides a bill tip read from PennyPrefs.
 */
package com.zaldetec.very.wallet.main;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.sdk.SolidPayActivity;
import com.zaldetec.very.wallet.transfer.TransferToAccountActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.veryshop.ShopPayDetailActivity;
import com.zaldetec.very.wallet.view.MainGridLayout;

public class ServiceFragment extends Fragment {
	
    /**
     * Set from getActivity() in onCreate, which runs before onActivityCreated and onResume. The
     * location client, the preference read and the activities started from scan results all use
     * it.
     */
    Context hostContext;
    MainGridLayout gridLayout;
    
    private ImageView scanImage;
    ImageView payImage;
    private ImageView billImage;
    
    private LinearLayout couponButton;
    private LinearLayout hotelButton;
    private LinearLayout shopButton;
    private LinearLayout ticketButton;
    private LinearLayout transferButton;
    private LinearLayout rechargeButton;
    private LinearLayout trainButton; 
    private LinearLayout lotteryButton;
  
    LinearLayout cashButton;
	/**
	 * Created in onActivityCreated and released in onDestroy, so onDestroy relies on
	 * onActivityCreated having set it.
	 */
	private com.amap.api.location.f locationClient;
    private TextView tipsText;

    // Shows a "coming soon" notice for services that are not available yet
    static void showComingSoon(ServiceFragment fragment) {
        Toast.makeText(fragment.getActivity(), "\u656c\u8bf7\u671f\u5f85", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * strLeft becomes the dialog title. The left button's listener gets the dialog, and the right
     * button's listener gets both the context and the dialog.
     */
    public final void showCommonDialog(Context context,String strLeft, String strContent, String strBtnLeft,
			String strBtnRight) {
    	AlertDialog dialog = new AlertDialog.Builder(context)
		.create();
		// show() comes before setContentView because AlertDialog installs its own layout the first
		// time it is shown, which would replace a view set earlier.
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog);

		TextView title = (TextView) window.findViewById(R.id.title);
		TextView content = (TextView) window.findViewById(R.id.content);
		Button btnLeft = (Button) window.findViewById(R.id.btn_left);
		Button btnRight = (Button) window.findViewById(R.id.btn_right);

		title.setText(strLeft);
		content.setText(strContent);
		btnLeft.setText(strBtnLeft);
		btnRight.setText(strBtnRight);
		btnLeft.setOnClickListener(new ServiceDismissClickListener(this, dialog));
		btnRight.setOnClickListener(new ServiceAddCardClickListener(this, context, dialog));
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        gridLayout = (MainGridLayout) getView().findViewById(R.id.list);
        billImage = (ImageView) getView().findViewById(R.id.bill);
        couponButton =(LinearLayout) getView().findViewById(R.id.btn_main_coupon);
        hotelButton = (LinearLayout) getView().findViewById(R.id.btn_main_hotal);
        lotteryButton = (LinearLayout) getView().findViewById(R.id.btn_main_lotty);
        rechargeButton = (LinearLayout) getView().findViewById(R.id.btn_main_rechage);
        shopButton = (LinearLayout) getView().findViewById(R.id.btn_main_shop);
        ticketButton = (LinearLayout) getView().findViewById(R.id.btn_main_ticket);
        transferButton = (LinearLayout) getView().findViewById(R.id.btn_main_transfer);
        trainButton = (LinearLayout) getView().findViewById(R.id.btn_main_huoche);
        cashButton = (LinearLayout) getView().findViewById(R.id.btn_main_cash);

        scanImage = (ImageView) getView().findViewById(R.id.scan);
        payImage = (ImageView) getView().findViewById(R.id.fukuan);
        tipsText = (TextView)getView().findViewById(R.id.tips);
        // The tip stays hidden until onResume finds stored tip text.
        tipsText.setVisibility(View.INVISIBLE);
        // GONE removes these six buttons from the layout entirely. Cash, recharge and transfer
        // stay visible, and the hidden buttons still get listeners below.
        if(!MyApplication.servicesEnabled)
        {
        	couponButton.setVisibility(View.GONE);
        	hotelButton.setVisibility(View.GONE);
        	lotteryButton.setVisibility(View.GONE);
        	ticketButton.setVisibility(View.GONE);
        	trainButton.setVisibility(View.GONE);
        	shopButton.setVisibility(View.GONE);
        }
        getView();
        cashButton.setOnClickListener(new ServiceBankClickListener(this));
        billImage.setOnClickListener(new ServiceBillClickListener(this));
        payImage.setOnClickListener(new ServicePayPasswordClickListener(this));
        scanImage.setOnClickListener(new ServiceScanClickListener(this));
        couponButton.setOnClickListener(new ServiceTuanClickListener(this));
        rechargeButton.setOnClickListener(new ServiceRechargeClickListener(this));
        transferButton.setOnClickListener(new ServiceTransferClickListener(this));
        ticketButton.setOnClickListener(new ServiceAirTicketClickListener(this));
        trainButton.setOnClickListener(new ServiceTrainClickListener(this));
        shopButton.setOnClickListener(new ServiceGoodsClickListener(this));
        lotteryButton.setOnClickListener(new ServiceLotteryClickListener(this));
        hotelButton.setOnClickListener(new ServiceHotelClickListener(this));
    	// Built from hostContext, with a listener that holds this fragment.
    	locationClient = com.amap.api.location.f.a(hostContext);
		locationClient.a("lbs", -1L, new ServiceLocationListener(this));
    	locationClient.a();
     
    }

    // 扫码返回值: a wallet payment code ("type=1&<signed payee>") opens the transfer to that payee
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a null Intent are ignored. A result with no "result" extra fails
        // all three branches below, so nothing opens.
        if (requestCode == 100 && data != null) {
            String responseString = data.getStringExtra("result");
            // Example: "type=1&abc" splits into ["type=1","abc"], so "abc" becomes the payee.
            // "type=1&a&b" passes only "a". "type=1&" splits to a single element and falls through
            // to the last branch.
            if (responseString != null && responseString.startsWith("type=1&") && responseString.split("&").length > 1) {
                String str[] = responseString.split("&");
                TransferToAccountActivity.start(hostContext, str[1], "ScanCode");
            } else if (responseString != null && responseString.startsWith("shop_id=")) {
                // Example: "shop_id=42" passes "42". Only the text between the first and second
                // '=' is used.
                ShopPayDetailActivity.start(hostContext, responseString.split("=")[1]);
            } else if (responseString != null) {
                // any other code is a merchant's goods code: its gcdata names the goods to pay
                SolidPayActivity.start(hostContext, responseString);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_new_main, container, false);
    }
    
    @Override
    public void onResume(){
      super.onResume();
      // The default "0" means there is no tip. Any other stored string is shown verbatim. Because
      // this runs on every resume, a tip stored while the user was away appears when they return.
      String temp = PennyPrefs.getString(hostContext, "user_bill_tips", "0");
      if(!temp.equals("0")){
    	  tipsText.setVisibility(View.VISIBLE);
    	  tipsText.setText(temp);
      }
      else{
    	  tipsText.setVisibility(View.INVISIBLE);
      }
	
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client lets go of ServiceLocationListener, which holds this fragment.
        locationClient.b();
    }

 
	
  
}
