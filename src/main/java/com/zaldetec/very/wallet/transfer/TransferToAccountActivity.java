/*
 * Form for sending money to another wallet account, prefilled according to the flag extra given at
 * launch. With "ScanCode" the gcdata extra is sent as-is in the user info request (id 1060). With
 * "History" or "Contacts" the name and number come from extras, and refreshViews shows the name
 * with its first character replaced by "*". validateInput checks the form, and sendTransfer posts
 * the order (id 1065) to requestListener. onNewIntent keeps the latest intent so that onRestart
 * can re-read the extras and refresh the form.
 */
package com.zaldetec.very.wallet.transfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.Validator;

import java.util.HashMap;

public class TransferToAccountActivity extends BaseActivity {
	//转账基本信息
	EditText accountInput, nameInput, moneyInput;
	ImageView agreementIcon;
	TextView agreementLink;
	Button nextButton;
	String content;
	
	int state = 1;
	
	
	String title;
	
	
	
	/**
	 * Sets only gcdata and flag. flag must be present, because onCreate calls equals on it, and
	 * the History and Contacts paths also need name and number extras that this method does not
	 * add.
	 */
	public static void start(Context context,String data,String value)
	{
		Intent intent = new Intent(context, TransferToAccountActivity.class);
		intent.putExtra("gcdata", data);
		intent.putExtra("flag", value);
		context.startActivity(intent);
	}
	private TextView maxAmount;
	//key
	String flag;
	//账户
	String number;
	String name;
	//收款码
	String payCode;
	String remark;
	String amount;
	String uniqueId;
	//收款人信息（1060）与订单号（1065）
	String userUuid, username, realName, telephone;
	String orderSn;
	
	
	/**
	 * Posts a transfer of money from phone to toPhone under the recipient name. The map is sent
	 * unsigned through LoginRequest, unlike the user info lookup, and the answer arrives at
	 * requestListener under id 1065.
	 */
	static void sendTransfer(TransferToAccountActivity activity, String transferName, String money, String phone, String toPhone) {
		HashMap map = new HashMap();
		map.put("phone", phone);
		map.put("to_phone", toPhone);
		map.put("name", transferName);
		map.put("money", money);
		LoginRequest.request(currentActivity, "http://service.example/svc/meng-order/transfer-one/",
				activity.requestListener, 1065, map, true);
	}
	
	/**
	 * Looks a user up by uuid: the uuid is first signed into gcdata, then the same request as in
	 * the ScanCode path is sent; in that path the gcdata arrives already built from the intent.
	 */
	static void requestUserInfoByUuid(TransferToAccountActivity activity, String uuid) {
		HashMap map = new HashMap();
		map.put("uuid", uuid);
		Activity currentActivity = TransferToAccountActivity.currentActivity;
		activity.requestUserInfo(SignedQueryBuilder.buildSignedQuery(map));
	}
	
	/**
	 * Sends gcdata unchanged to the simple-info service; the reply lands at requestListener under
	 * id 1060.
	 */
	final void requestUserInfo(String gcdata) {
		HashMap map2 = new HashMap();
		map2.put("gcdata", gcdata);
		LoginRequestAlt.request(currentActivity,
				"http://service.example/svc/user/simple-info/", requestListener,
				1060, map2, false);
	}
	
	/**
	 * Checks the form in a fixed order and toasts only the first problem found, returning true
	 * only when everything passes. The account and name must be non-empty, and the account must
	 * differ from the user's stored phone and be at least 11 characters long. The amount must be
	 * non-empty, well formed and non-zero, and the agreement must be accepted. Every field is
	 * compared after trim().
	 */
	static boolean validateInput(TransferToAccountActivity activity) {
		boolean valid = false;
		if (TextUtils.isEmpty(activity.accountInput.getText().toString().trim())) {
			activity.showToast("账户为空");
		} else if (TextUtils.isEmpty(activity.nameInput.getText().toString().trim())) {
			activity.showToast("姓名为空");
		} else {
			String userPhone = PennyPrefs.getString(currentActivity, "user_telephone", "");
			// Compared with the stored phone; when no phone is stored this check never matches a
			// non-empty account.
			if (activity.accountInput.getText().toString().trim().equals(userPhone)) {
				activity.showToast("同一账户无法转账");
			} else if (activity.accountInput.getText().toString().trim().length() < 11) {
				activity.showToast("账户格式错误，请检查");
			} else if (TextUtils.isEmpty(activity.moneyInput.getText().toString().trim())) {
				activity.showToast("金额为空");
			} else {
				String money = activity.moneyInput.getText().toString().trim();
				// With a decimal point, the amount must contain exactly one and must neither begin
				// nor end with it: "12.50" passes, while "1.2.3", ".5" and "5." are rejected.
				if (money.indexOf(".") != -1) {
					if (money.indexOf(".") != money.lastIndexOf(".")) {
						activity.showToast("金额格式错误");
						return valid;
					}
					if (money.startsWith(".") || money.endsWith(".")) {
						activity.showToast("金额格式错误");
						return valid;
					}
				} else if (!Validator.isNumeric(activity.moneyInput.getText().toString().trim())) {
					activity.showToast("金额格式错误");
					return valid;
				}
				// Well-formed zeros such as "0" or "0.00" parse to 0.0 and are rejected here.
				if (Double.parseDouble(activity.moneyInput.getText().toString().trim()) == 0.0) {
					activity.showToast("金额格式错误");
				} else if (!activity.agreed) {
					activity.showToast("请阅读并同意星辰支付交易通用规则");
				} else {
					valid = true;
				}
			}
		}
		return valid;
	}
	
	/**
	 * Hides the soft keyboard using nextButton's window token, which covers any focused field in
	 * the same window; nothing happens when the input method is not active.
	 */
	static void hideKeyboard(TransferToAccountActivity activity) {
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
		if (inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(activity.nextButton.getWindowToken(), 2);
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestcode, int resultCode, Intent data) {	
		// Only request 301 with result code 103 and a result extra of 1 counts as a passed check;
		// the name field then shows the full, unmasked name.
		if ((requestcode == 301) && (resultCode == 103) && (data.getIntExtra("result", 0) == 1))		{
			showToast("校验通过");
			nameInput.setText(name);			
		
		}
	}
	
	ImageButton checkButton;

	/**
	 * 响应监听器
	 */
	com.zaldetec.very.wallet.http.ResponseCallback requestListener = new TransferToAccountResponseListener(
			this);
	Handler handler = new TransferToAccountHandler(this);
	
	
	/**
	 * Shows a one-button notice with message as its content: the cancel button and divider are
	 * hidden, and the confirm button gets a DismissClickListener. The layout is set after show()
	 * because AlertDialog installs its own content when first shown. Touches outside the dialog
	 * are ignored.
	 */
	public final void showDialog(String message)
	{
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(currentActivity);
			View dialogView = inflater.inflate(R.layout.common_dialog, null);
			// Kept in the dialog field, so each call replaces the previous reference.
			dialog = builder.create();
			dialog.show();		
			dialog.setContentView(dialogView);
			dialog.setCanceledOnTouchOutside(false);
			Button confirm = (Button)dialogView.findViewById(R.id.btn_right);
			Button cancel = (Button)dialogView.findViewById(R.id.btn_left);
			TextView title = (TextView)dialogView.findViewById(R.id.title);
			TextView content = (TextView)dialogView.findViewById(R.id.content);
			View viewline = dialogView.findViewById(R.id.line);
			viewline.setVisibility(View.GONE);
			cancel.setVisibility(View.GONE);
			confirm.setText("确定");
			cancel.setText("取消");
			title.setText("提示");
			content.setText(message);
			confirm.setOnClickListener(new DismissClickListener(this));

	}
	protected AlertDialog dialog = null;
	private int selectedIndex = 0;
	private ImageButton accountSelect;
	ImageButton clearButton;
	/**
	 * Starts true, so the agreement counts as accepted until something changes it.
	 */
	boolean agreed =true;
	
	/**
	 * Fills the form from flag, name and number. For History the name is masked only when longer
	 * than one character, e.g. "ABC" shows as "*BC". For Contacts any non-empty name is masked,
	 * while an empty one clears the field, shows a toast and hides checkButton. For ScanCode
	 * neither branch runs, so the inputs keep their contents. The maximum amount is always
	 * refreshed from the stored user_surplus, defaulting to "0.00".
	 */
	private void refreshViews() {
		// Hidden first and shown again only in the History and Contacts branches.
		clearButton.setVisibility(View.INVISIBLE);
		//key是历史
		if(flag.equals("History"))
		{		
			accountInput.setText(number);	
			if(name.length()>1)
			{
			checkButton.setVisibility(View.VISIBLE);
			nameInput.setText((new StringBuilder("*")).append(name.substring(1)).toString());
			}
			clearButton.setVisibility(View.VISIBLE);
		}
		//key是联系人
		if(flag.equals("Contacts"))
		{
			accountInput.setText(number);
				
			 if(!name.equals("")&&name!=null)
			{
			nameInput.setText((new StringBuilder("*")).append(name.substring(1)).toString());
			checkButton.setVisibility(View.VISIBLE);
			}
			else
			{
				nameInput.setText("");
				showToast("该用户未填写真实姓名");
				checkButton.setVisibility(View.INVISIBLE);
			}
		   clearButton.setVisibility(View.VISIBLE);
		}
		//设置最大转账额
		maxAmount.setText(PennyPrefs.getString(currentActivity, "user_surplus", "0.00"));

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_transfer_to_account);
		// flag must be present in the intent, because equals is called on it directly.
		flag = getIntent().getStringExtra("flag");
		if(flag.equals("ScanCode"))
		{
			payCode = getIntent().getStringExtra("gcdata");
			if (!payCode.equals("")) {
				requestUserInfo(payCode);
			}
		}
		else if(flag.equals("History"))
		{
			name = getIntent().getStringExtra("name");
			number = getIntent().getStringExtra("number");
		}
		else if(flag.equals("Contacts"))
		{
			name = getIntent().getStringExtra("name");
			number = getIntent().getStringExtra("number");
			// A literal "null" string counts as no name, so refreshViews takes its empty-name
			// branch.
			if (name.equals("null")) {
				name = "";
			}
		}
		setTitleText("转到钱包账户");
		hideRightButton();
		nextButton = (Button)findViewById(R.id.btn_transfer_account_next);
		accountSelect = (ImageButton)findViewById(R.id.ib_account_select);
		checkButton = (ImageButton)findViewById(R.id.btn_check);
		clearButton = (ImageButton)findViewById(R.id.mobile_delete);
		accountInput = (EditText)findViewById(R.id.et_account_input_acc);
		nameInput = (EditText)findViewById(R.id.et_account_input_name);
		moneyInput = (EditText)findViewById(R.id.et_account_input_money);
		maxAmount = (TextView)findViewById(R.id.tv_transfer_maxNum);
		agreementLink = (TextView)findViewById(R.id.to_xieyi);
		agreementIcon = (ImageView)findViewById(R.id.btn_xieyi);
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		// The views must be looked up before this call, because it writes into them.
		refreshViews();
		
		
	
		accountInput.addTextChangedListener(new PhoneTextWatcher(this));
		nameInput.addTextChangedListener(new EmptyTextWatcher(this));
/*编辑转账记录下一步*/
		nextButton.setOnClickListener(new TransferConfirmClickListener(this));		
/*转账到好友*/
		accountSelect.setOnClickListener(new FriendsClickListener(this));
/*点击检查用户真实姓名*/
		checkButton.setOnClickListener(new CheckNameClickListener(this));		
/*检验输入的金额是否发生变化*/
		moneyInput.addTextChangedListener(new AmountTextWatcher(this));
		
		clearButton.setOnClickListener(new ClearInputClickListener(this));		
		agreementLink.setOnClickListener(new ProtocolClickListener(this));
		agreementIcon.setOnClickListener(new AgreementCheckListener(this));
	
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without this, getIntent() would keep returning the first launch's intent, and onRestart
		// would re-read stale extras.
		setIntent(intent);
	}
	@Override
	protected void onRestart() {
		super.onRestart();

		// Repeats the onCreate extraction so that an intent delivered while the screen was stopped
		// refills the form; in the ScanCode case this also repeats the user info request.
		flag = getIntent().getStringExtra("flag");
		if(flag.equals("ScanCode"))
		{
			payCode = getIntent().getStringExtra("gcdata");
			if (!payCode.equals("")) {
				requestUserInfo(payCode);
			}
		}
		else if(flag.equals("History"))
		{
			name = getIntent().getStringExtra("name");
			number = getIntent().getStringExtra("number");
		}
		else if(flag.equals("Contacts"))
		{
			
			name = getIntent().getStringExtra("name");
			number = getIntent().getStringExtra("number");
			if (name.equals("null")) {
				name = "";
			}
		}

		refreshViews();
		
	}

	
}
