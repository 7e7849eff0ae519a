/*
 * Lists the ways to pay an SDK order and lets the user pick one. onCreate fills payTypes with
 * fixed entries for the balance, 单位宝支付 and adding a bank card, each a CardInfo told apart by
 * cardType, then asks SdkRequests for the user's bank cards and routes the reply to
 * PayTypeSelectHandler. Item clicks go to PayTypeItemClickListener, and showQuickPayDialog builds
 * the quick-pay agreement dialog with a listener on each of its buttons.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.CardInfo;

import java.util.ArrayList;
import java.util.List;

public class SDKPayTypeSelectAcivity extends BaseActivity {
	String selectedBankName;
	String selectedCardNum;
	PayTypeListAdapter adapter;
	ListView listView;
	/**
	 * Raw list read by the adapter and the listeners; the fixed entries sit in the order balance
	 * (00), 单位宝支付 (03), add card (11).
	 */
	List payTypes = new ArrayList();
	Handler handler = new PayTypeSelectHandler(this);
	protected AlertDialog dialog = null;
	boolean isAgreed = true;
	String phone, uuid;

	public static void addBalancePayType(List payTypeList){
		CardInfo balance = new CardInfo();
		balance.bankName = "余额支付";
		balance.cardType = "00";
		payTypeList.add(balance);	
	}

	// 快捷支付协议对话框
	static void showQuickPayDialog(SDKPayTypeSelectAcivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View dialogView = activity.inflater.inflate(R.layout.quick_pay_dialog, null);
		activity.dialog = builder.create();
		activity.dialog.show();
		// setContentView comes after show() because an AlertDialog sets up its own layout when
		// first shown, which would replace a view set earlier.
		activity.dialog.setContentView(dialogView);
		activity.dialog.setCanceledOnTouchOutside(false);
		Button rightButton = (Button) dialogView.findViewById(R.id.btn_right);
		Button leftButton = (Button) dialogView.findViewById(R.id.btn_left);
		TextView agreementText = (TextView) dialogView.findViewById(R.id.to_xieyi);
		ImageView agreementButton = (ImageView) dialogView.findViewById(R.id.btn_xieyi);
		agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Reset to true each time the dialog opens, so the agreement always starts accepted.
		activity.isAgreed = true;
		rightButton.setOnClickListener(new PayTypeAgreementConfirmListener(activity));
		leftButton.setOnClickListener(new DismissDialogClickListener(activity));
		agreementText.setOnClickListener(new OpenProtocolClickListener(activity));
		agreementButton.setOnClickListener(new AgreementCheckToggleListener(activity, agreementButton, rightButton));
	}
	
	public static void addAlipayPayType(List payTypeList){
		CardInfo alipay = new CardInfo();
		alipay.bankName = "单位宝支付";
		alipay.cardType = "03";
		payTypeList.add(alipay);
	}

	public final void addBankCardPayType(){
	CardInfo addBank = new CardInfo();
	addBank.bankName = "添加银行卡";
	addBank.cardType = "11";
	payTypes.add(addBank);
	}
	
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		inflateContentLayout(R.layout.sdk_paytype_select_layout);
		this.listView = ((ListView) findViewById(R.id.pay_listview));
		setTitleText("选择付款方式");
		hideRightButton();
		addBalancePayType(this.payTypes);// 添加余额支付
		addAlipayPayType(this.payTypes);// 添加支付宝支付
		List payTypes = this.payTypes;
		addBankCardPayType();
		this.adapter = new PayTypeListAdapter(this, (byte) 0);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new PayTypeItemClickListener(this));
		this.gestureDisabled = true;
		this.phone = SessionInfo.telephone;
		this.uuid = SessionInfo.uuid;
		// Cards are requested only when a telephone is known; with an empty one the list keeps
		// just the three fixed entries.
		if (!this.phone.equals(""))
			SdkRequests.listBankCards(this.currentActivity,
					new HandlerCallback(this.handler), this.phone);
	}

	protected void onRestart() {
		// Asks for the card list again each time the activity returns from being stopped, using
		// the phone saved in onCreate.
		super.onRestart();
		SdkRequests.listBankCards(this.currentActivity, new HandlerCallback(
				this.handler), this.phone);
	}

}
