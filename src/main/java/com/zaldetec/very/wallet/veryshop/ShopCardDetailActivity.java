/*
 * Shows the detail of one shop discount card. onCreate reads the card id, type and user uuid, sets
 * up the views and image options, and then requests the card detail. The detail, receive and
 * delete requests each sign their parameters into a single gcdata header, go to the same
 * responseListener, and carry their own request number. showCardInfo and deleteCard both read
 * cardInfo, so it must be assigned before either one runs. A result with code 104 that carries a
 * ShopInfo changes only the shop name and phone lines.
 */
package com.zaldetec.very.wallet.veryshop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.entity.ShopInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.DateUtil;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;
import java.util.Map;

// 卡券详情页面
public class ShopCardDetailActivity extends BaseActivity {
	/**
	 * Card id from the launching intent, used by the detail and receive requests; deleteCard sends
	 * cardInfo.card_id instead.
	 */
	String cardId;
	String uuid;
	DisplayImageOptions displayOptions;
	ProgressDialog loadingDialog;
	/**
	 * Intent extra that defaults to 0. Only the value 1 lets showCardInfo offer the receive
	 * button.
	 */
	int type;
	private int index;

    ImageLoader imageLoader = ImageLoader.getInstance();
    
    /**
     * Holds the confirmation dialog built by showDeleteDialog. It is null until that method runs
     * and is replaced on each call.
     */
    protected AlertDialog dialog = null;
	/**
	 * Read by showCardInfo and deleteCard without a null check, so it must be assigned before
	 * either one runs.
	 */
	ShopCardInfo cardInfo;
	
	private RelativeLayout shopChangeLayout, vipIntroLayout;
	TextView shopNameText, telText, validDateText, vipDiscountText, cardNumberText, 
		discountText, cardNameText;
	
	ImageView shopLogo, cardBackground, stateImage;
	Button okButton;
	LinearLayout cardDetailLayout;
	
	Handler handler = new CardDetailHandler(this);

	/**
	 * One callback instance serves all three requests; the request number passed with each call is
	 * what tells them apart.
	 */
	ResponseCallback responseListener = new CardDetailCallback(this);

	// 显示卡券信息
	void showCardInfo() {
		// The detail area is made visible here, once there is card data to fill it.
		cardDetailLayout.setVisibility(View.VISIBLE);
		setTitleText(cardInfo.card_name);
		cardNameText.setText(cardInfo.card_name);
		shopNameText.setText(cardInfo.shop_name);
		telText.setText(cardInfo.shop_phone);
		// With type 1, is_get "1" hides the receive button, turns the right title button into a
		// text-only delete button and shows "No." plus card_id. Any other is_get shows the receive
		// button, hides the right button, and shows sell_card followed by 已领取. Every type other
		// than 1 always takes the delete layout.
		if (type == 1) {
			if (cardInfo.is_get.equals("1")) {
				okButton.setVisibility(View.GONE);
				// Clearing the background leaves only the 删除 text on the title button.
				getRightButton().setBackground(null);
				getRightButton().setText("删除");
				getRightButton().setVisibility(View.VISIBLE);
				cardNumberText.setText("No." + cardInfo.card_id);
			} else {
				okButton.setVisibility(View.VISIBLE);
				hideRightButton();
				cardNumberText.setText(cardInfo.sell_card + "已领取");
			}
		} else {
			okButton.setVisibility(View.GONE);
			getRightButton().setBackground(null);
			getRightButton().setText("删除");
			getRightButton().setVisibility(View.VISIBLE);
			cardNumberText.setText("No." + cardInfo.card_id);
		}
		
		// A null or empty logo puts the default drawable in the background. Otherwise the image
		// loader fetches the URL, and displayOptions also shows the default logo while loading or
		// after a failure.
		if (TextUtils.isEmpty(cardInfo.logo)) {
			shopLogo.setBackground(currentActivity.getResources().getDrawable(R.drawable.card_default_logo));
		} else {
			imageLoader.displayImage(cardInfo.logo, shopLogo, displayOptions);
		}
		String startTime = DateUtil.formatDate(cardInfo.start_time);
		String endTime = DateUtil.formatDate(cardInfo.end_time);
		// The same discount string is shown twice: with a 折 suffix on the VIP line and bare on the
		// card face. For example, "8" gives "8折" and "8".
		vipDiscountText.setText(cardInfo.discount + "折");
		discountText.setText(cardInfo.discount);
		// Start and end dates are joined with a hyphen into one validity line.
		validDateText.setText(startTime + "-" + endTime);
		
		// 卡片背景颜色：1 深蓝，3 黄色，其他为蓝色
		if (cardInfo.card_color.equals("1")) {
			cardBackground.setBackground(currentActivity.getResources().getDrawable(R.drawable.card_darkblue_bg));
		} else if (cardInfo.card_color.equals("3")) {
			cardBackground.setBackground(currentActivity.getResources().getDrawable(R.drawable.card_yellow_bg));
		} else {
			cardBackground.setBackground(currentActivity.getResources().getDrawable(R.drawable.card_blue_bg));
		}
		
		// When is_over is "0", the state stamp stays hidden unless is_get is not "0" and
		// is_overdue is "1", which shows the invalid stamp. For example, is_get "1" with
		// is_overdue "0" leaves the stamp hidden.
		if (cardInfo.is_over.equals("0")) {
			if (cardInfo.is_get.equals("0")) {
				stateImage.setImageResource(R.drawable.card_state_getted);
				stateImage.setVisibility(View.GONE);
			} else {
				stateImage.setImageResource(R.drawable.card_state_getted);
				stateImage.setVisibility(View.GONE);
				if (cardInfo.is_overdue.equals("1")) {
					stateImage.setImageResource(R.drawable.card_state_invalid);
					stateImage.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// This overrides the visibility chosen above, so a card whose is_over is not "0" never
			// shows the receive button. The stamp is sold out, except that is_get "1" changes it
			// to invalid (is_overdue "1") or hides it (is_overdue "0"). For example, is_get "0"
			// keeps sold out.
			okButton.setVisibility(View.GONE);
			stateImage.setImageResource(R.drawable.card_state_soldout);
			stateImage.setVisibility(View.VISIBLE);
			if (cardInfo.is_get.equals("1") && cardInfo.is_overdue.equals("1")) {
				stateImage.setImageResource(R.drawable.card_state_invalid);
			} else if (cardInfo.is_get.equals("1") && cardInfo.is_overdue.equals("0")) {
				stateImage.setImageResource(R.drawable.card_state_getted);
				stateImage.setVisibility(View.GONE);
			}
		}
	}
	
	// 领取卡券
	void receiveCard() {
		// Signs uuid and the intent's cardId into gcdata and sends the request as number 1079; the
		// reply goes to the shared callback.
		loadingDialog.show();
		Map<String, Object> header = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uuid", uuid);
		params.put("card_id", cardId);
		header.put("gcdata", SignedQueryBuilder.buildSignedQuery(params));
		LoginRequestAlt.request(currentActivity,
				"https://shop-api.example/vip-card/get-card/", responseListener, 1079, header,
				false);
	}

	protected final void showDeleteDialog() {
        // The dialog uses the common_dialog layout in place of the builder's own title and
        // buttons.
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
        
        View dialog_main = inflater.inflate(R.layout.common_dialog, null);
    	dialog = localBuilder.create();
    	// show() comes before setContentView because an AlertDialog installs its own content when
    	// it is first shown, which would replace a layout set earlier.
    	dialog.show();
    	
    	dialog.setContentView(dialog_main);
    	Button btn_ok = (Button) dialog_main.findViewById(R.id.btn_right);
    	Button btn_cancel = (Button) dialog_main.findViewById(R.id.btn_left);
    	TextView title = (TextView) dialog_main.findViewById(R.id.title);
    	TextView content = (TextView) dialog_main.findViewById(R.id.content);
    	
    	btn_ok.setText("确定");
    	btn_cancel.setText("取消");
    	title.setText("提示");
    	content.setText("确定要删除该商家优惠卡？");
    	
    	// Both listeners receive this activity, which gives them access to the dialog field and
    	// deleteCard.
    	btn_ok.setOnClickListener(new ConfirmDeleteClickListener(this));
    	
    	btn_cancel.setOnClickListener(new CancelDialogClickListener(this));
	}
	
	// 加载卡券详情
	final void loadCardDetail(String cardId2) {
		// Uses its parameter rather than the cardId field, so it can fetch any card; onCreate
		// passes the intent id. This request is number 1082.
		loadingDialog.show();
		Map<String, Object> header = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("card_id", cardId2);
		params.put("uuid", uuid);
		header.put("gcdata", SignedQueryBuilder.buildSignedQuery(params));
		LoginRequestAlt.request(currentActivity,
				"https://shop-api.example/vip-card/get-card-detail/", responseListener, 1082, header,
				false);
	}
	
	// 删除卡券
	void deleteCard() {
		// Unlike the other requests, this one takes the ids from cardInfo and adds card_num, so
		// the detail must already be loaded. This request is number 1084.
		loadingDialog.show();
		Map<String, Object> header = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("uuid", uuid);
		params.put("card_id", cardInfo.card_id);
		params.put("card_num", cardInfo.card_num);
		header.put("gcdata", SignedQueryBuilder.buildSignedQuery(params));
		LoginRequestAlt.request(currentActivity,
				"https://shop-api.example/vip-card/del-user-shop-card/", responseListener, 1084, header,
				false);
	}
	
	// 切换门店返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode rather than requestCode. Any child that finishes with 104 and a
		// non-null intent updates the shop name and phone text. cardInfo is left unchanged, so a
		// later showCardInfo call would write back the card's own shop.
		switch (resultCode) {
		case 104:
			if (data != null) {
				ShopInfo shop = (ShopInfo) data.getSerializableExtra("ShopInfo");
				shopNameText.setText(shop.shop_name);
				telText.setText(shop.shop_phone);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// uuid is read from preferences before any request is built, because every request signs
		// it.
		uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
		inflateContentLayout(R.layout.card_detail_layout);
		// The progress dialog must exist before loadCardDetail below, which calls show on it.
		loadingDialog = DialogHelper.showProgressDialog(this, "加载中...");
		type = getIntent().getIntExtra("type", 0);
		index = getIntent().getIntExtra("index", -1);
		cardId = getIntent().getStringExtra("card_id");
		// Empty URIs, failures and loading all fall back to card_default_logo. Images are cached
		// in memory and on disk, scaled exactly to the view, decoded as RGB_565 and drawn with
		// corners rounded by 5.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.card_default_logo)
		.showImageOnFail(R.drawable.card_default_logo)
		.showImageOnLoading(R.drawable.card_default_logo)
		.resetViewBeforeLoading(true)
		.cacheOnDisk(true)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(5))
		.build();
		// Every view is looked up before listeners are attached and before the request is made,
		// since showCardInfo writes to these fields.
		cardDetailLayout = (LinearLayout) findViewById(R.id.cdl_ll);
		shopChangeLayout = (RelativeLayout) findViewById(R.id.shop_change_rl);
		vipIntroLayout = (RelativeLayout) findViewById(R.id.vip_intro_rl);
		okButton = (Button) findViewById(R.id.btn_ok);
		cardBackground = (ImageView) findViewById(R.id.shop_img_bg);
		shopLogo = (ImageView) findViewById(R.id.shop_logo);
		cardNumberText = (TextView) findViewById(R.id.shop_card_no);
		discountText = (TextView) findViewById(R.id.shop_discount);
		cardNameText = (TextView) findViewById(R.id.shop_name);
		shopNameText = (TextView) findViewById(R.id.shop_name_tv);
		telText = (TextView) findViewById(R.id.tel_no);
		vipDiscountText = (TextView) findViewById(R.id.vip_discount_num);
		validDateText = (TextView) findViewById(R.id.vip_valid_date);
		stateImage = (ImageView) findViewById(R.id.shop_state_iv);
		
		getRightButton().setOnClickListener(new CardDetailBackClickListener(this));
		okButton.setOnClickListener(new CardDetailRefreshClickListener(this));
		shopChangeLayout.setOnClickListener(new OpenShopChangeClickListener(this));
		vipIntroLayout.setOnClickListener(new OpenShopIntroduceClickListener(this));
		// The placeholder title set just below is overwritten with card_name whenever showCardInfo
		// runs.
		loadCardDetail(cardId);
		
		getRightButton().setBackground(null);
		setTitleText("卡券详情");
	}

}
