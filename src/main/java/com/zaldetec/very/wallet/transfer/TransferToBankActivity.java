/*
 * Shows the bank card transfer form. It finds its inputs and chooses the account or card payment
 * layout from payType. It then connects listeners for bank selection, the next button, and
 * history. The input fields and payType are package-visible so the listeners in this package can
 * read them.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class TransferToBankActivity extends BaseActivity {
	
	private RelativeLayout bankSelectLayout;
	private Button nextButton;
	EditText accountInput;
	EditText nameInput;
	EditText moneyInput;
	
	private LinearLayout cardPayLayout;
	private LinearLayout accountPayLayout;
	private ImageView historyIcon;
	
	// 0:账户支付   1：卡支付
	int payType = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_transfer_to_bank);
		setTitleText("转到银行卡");
		hideRightButton();
		
		bankSelectLayout = (RelativeLayout) findViewById(R.id.rl_trans_bank_sel);
		nextButton = (Button) findViewById(R.id.btn_transfer_bank_next);
		
		accountInput = (EditText) findViewById(R.id.et_account_input_acc);
		nameInput = (EditText) findViewById(R.id.et_bank_input_name);
		moneyInput = (EditText) findViewById(R.id.et_bank_input_money);
		
		
		cardPayLayout = (LinearLayout) findViewById(R.id.ll_pay_style_card);
		accountPayLayout = (LinearLayout) findViewById(R.id.ll_pay_style_account);
		historyIcon = (ImageView) findViewById(R.id.history);
		
		// With the default payType of 0, the account payment layout shows and the card layout is
		// GONE. Any value other than 0 or 1 leaves both layouts as inflated.
		switch (payType) {
		case 0:
			accountPayLayout.setVisibility(View.VISIBLE);//账户支付显示
			cardPayLayout.setVisibility(View.GONE);//卡支付隐藏
			break;
		case 1:
			accountPayLayout.setVisibility(View.GONE);//账户支付隐藏
			cardPayLayout.setVisibility(View.VISIBLE);//卡支付显示
			break;
		default:
			break;
		}

		bankSelectLayout.setOnClickListener(new PaymentMethodClickListener(this));
		nextButton.setOnClickListener(new NextStepClickListener(this));
		// BankNextClickListener checks the account, name and amount fields found above.
		nextButton.setOnClickListener(new BankNextClickListener(this));
		// The history icon opens the bank history screen for a result.
		historyIcon.setOnClickListener(new BankHistoryClickListener(this));
	}

}
