/*
 * Collects the user's real name, ID type, ID number and email and sends them to the server.
 * Normally it is a step before setting a pay password; when MyApplication.mustChangeLoginPassword
 * is "1" it becomes a required profile step, and the back key opens a confirmation dialog.
 * onCreate reads the stored phone and email, binds the views and attaches the listeners.
 * fillPapers builds the ID type entries with their flag codes, and idType is sent as IDTYPECOD.
 * The two static request methods build the same two-part payload, differ only in endpoint and
 * request number, and both report to the shared httpListener.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.PaperAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.Paper;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewSetPayUserInfoActivity extends BaseActivity {
	private Button payConfirmButton;
	EditText realNameInput, emailInput, userNoInput;
	String userPhone, userEmail;
	TextView personTypeView;
	PaperAdapter paperAdapter;
	List<Paper> papers = new ArrayList<Paper>();
	TextView xieyiView;
	ImageView xieyiCheckImage;
	/**
	 * Defaults to "0", the flag of the first entry built by fillPapers, and is read by both
	 * request methods as IDTYPECOD.
	 */
	String idType = "0";
	String idNumber = "";
	boolean agreed = true;
	Handler handler = new SetPayUserInfoHandler(this);
	/**
	 * Shared by both request methods; each passes its own request number with it, 2013 or 1048.
	 */
	ResponseCallback httpListener = new SetPayUserInfoCallback(this);
	
	public static void start(Context context){
		context.startActivity(new Intent(context, NewSetPayUserInfoActivity.class));
	}

	// Submits the real name and ID details through the SDK endpoint
	static void setSdkUserFields(NewSetPayUserInfoActivity activity, String uuid, String realName, String email,
			String userNo) {
		// The payload has two parts: gcdata, a signed query holding only uuid and realname, and
		// meng_data, built by RequestBuilder from the phone, name, ID type, user number and email.
		// The email argument reaches only meng_data. USRMP and IDTYPECOD come from the activity's
		// fields rather than from arguments, so userPhone and idType must be set before the call.
		HashMap content = new HashMap();
		HashMap gcData = new HashMap();
		gcData.put("uuid", uuid);
		gcData.put("realname", realName);
		content.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcData));
		HashMap mengData = new HashMap();
		mengData.put("USRMP", activity.userPhone);
		mengData.put("REALNAME", realName);
		mengData.put("IDTYPECOD", activity.idType);
		mengData.put("USERNO", userNo);
		mengData.put("EMAIL", email);
		content.put("meng_data", RequestBuilder.buildRequest(mengData, activity));
		LoginRequestAlt.request(currentActivity, "https://api.example/app/sdk/set-user-fields/",
				activity.httpListener, 2013, content, true);
	}

	// Submits the real name and ID details through the user endpoint
	static void setUserFields(NewSetPayUserInfoActivity activity, String uuid, String realName, String email,
			String userNo) {
		HashMap content = new HashMap();
		HashMap gcData = new HashMap();
		gcData.put("uuid", uuid);
		gcData.put("realname", realName);
		content.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcData));
		HashMap mengData = new HashMap();
		mengData.put("USRMP", activity.userPhone);
		mengData.put("REALNAME", realName);
		mengData.put("IDTYPECOD", activity.idType);
		mengData.put("USERNO", userNo);
		mengData.put("EMAIL", email);
		content.put("meng_data", RequestBuilder.buildRequest(mengData, activity));
		// Apart from this endpoint and request number 1048, the payload matches setSdkUserFields
		// field for field.
		LoginRequestAlt.request(currentActivity, "https://api.example/app/user/set-user-fields/",
				activity.httpListener, 1048, content, true);
	}
	
	public final void fillPapers() {
		// Clearing first lets the method run more than once without duplicating entries.
		papers.clear();
		Paper m1 = new Paper();
		Paper m2 = new Paper();
		Paper m3 = new Paper();
		Paper m4 = new Paper();
		Paper m5 = new Paper();
		Paper m6 = new Paper();
		Paper m7 = new Paper();
		Paper m8 = new Paper();
		Paper m9 = new Paper();
		Paper m10 = new Paper();
		Paper m11 = new Paper();
		Paper m12 = new Paper();
		Paper m13 = new Paper();
		Paper m14 = new Paper();
		Paper m15 = new Paper();

		// Each entry pairs a display name with the flag code sent as the ID type. The codes are
		// not a contiguous run: "0" to "4", then "9", then single letters.
		m1.name = "身份证";
		m1.flag = "0";
		m2.name = "护照";
		m2.flag = "1";
		m3.name = "武警身份证";
		m3.flag = "2";
		m4.name = "回乡证";
		m4.flag = "3";
		m5.name = "户口本";
		m5.flag = "4";
		m6.name = "企业营业执照";
		m6.flag = "9";
		m7.name = "台胞证";
		m7.flag = "C";
		m8.name = "外国公民护照";
		m8.flag = "D";
		m9.name = "临时身份证";
		m9.flag = "F";
		m10.name = "警官证";
		m10.flag = "G";
		m11.name = "士兵证";
		m11.flag = "H";
		m12.name = "港澳身份证";
		m12.flag = "I";
		m13.name = "勘察证件";
		m13.flag = "J";
		m14.name = "其他";
		m14.flag = "Z";
		// 添加
		papers.add(m1);
		papers.add(m2);
		papers.add(m3);
		papers.add(m4);
		papers.add(m5);
		papers.add(m6);
		papers.add(m7);
		papers.add(m8);
		papers.add(m9);
		papers.add(m10);
		papers.add(m11);
		papers.add(m12);
		papers.add(m13);
		papers.add(m14);
		papers.add(m15);
	}
	
	public final Animation.AnimationListener createAnimationListener(final View view) {
		return new DimAnimationListener(this, view);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.new_set_userinfo);
		// With the blank defaults, a missing phone is later sent as an empty USRMP, and a missing
		// email leaves the email field editable.
		userPhone = PennyPrefs.getString(currentActivity, "user_telephone", "");
		userEmail = PennyPrefs.getString(currentActivity,"user_email", "");
		payConfirmButton = (Button) findViewById(R.id.set_pay_password_confirm);
		realNameInput = (EditText) findViewById(R.id.set_pay_realname);
		emailInput = (EditText) findViewById(R.id.set_pay_email);
		userNoInput = (EditText) findViewById(R.id.set_pay_userno);
		personTypeView = (TextView) findViewById(R.id.person_type);
		xieyiView = (TextView)findViewById(R.id.to_xieyi);
		xieyiCheckImage = (ImageView)findViewById(R.id.btn_xieyi);
		// Paint.setFlags replaces the whole flag set, so the protocol text's paint keeps only the
		// underline flag.
		xieyiView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		setTitleText("设置支付密码");
		hideRightButton();
		// A stored email is shown read-only so it cannot be changed here; otherwise the user types
		// one.
		if (!TextUtils.isEmpty(userEmail)) {
			emailInput.setText(userEmail);
			emailInput.setEnabled(false);
		}
		// When mustChangeLoginPassword is "1" the screen works as a required profile completion: no back
		// arrow, and the email is locked even if empty.
		if (MyApplication.mustChangeLoginPassword.equals("1")) {
			setTitleText("完善个人信息");
			hideLeftImageButton();
			emailInput.setText(userEmail);
			emailInput.setEnabled(false);
		}
		personTypeView.setOnClickListener(new ShowPaperPopupListener(this));
		payConfirmButton.setOnClickListener(new SubmitUserInfoListener(this));
		xieyiView.setOnClickListener(new ProtocolClickListener3(this));
		xieyiCheckImage.setOnClickListener(new AgreeToggleListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if(MyApplication.mustChangeLoginPassword.equals("1")){
				AlertDialog.Builder dialogPay = null;
				dialogPay = new AlertDialog.Builder(currentActivity);

				View viewPay = LayoutInflater.from(currentActivity).inflate(
						R.layout.common_dialog, null);
				
				final AlertDialog dialogView = dialogPay.create();
				dialogView.show();
				// setContentView must follow show(), because an AlertDialog installs its own
				// layout when first shown and would replace a view set earlier.
				dialogView.setContentView(viewPay);
				
				Button btn_right_pay = (Button) viewPay.findViewById(R.id.btn_right);
				Button btn_left_pay = (Button) viewPay.findViewById(R.id.btn_left);
				TextView txt_title_pay = (TextView) viewPay.findViewById(R.id.title);
				TextView txt_content_pay = (TextView) viewPay.findViewById(R.id.content);
				
				btn_right_pay.setText("确定");
				btn_left_pay.setText("取消");
				txt_title_pay.setText("提示");
				txt_content_pay.setText("个人信息未完善，是否要退出？");
				
				btn_right_pay.setOnClickListener(new LogoutConfirmListener(this, dialogView));
				btn_left_pay.setOnClickListener(new CancelDialogListener(this, dialogView));
				// Returning true consumes the back press, so the superclass never handles it and
				// the key itself does not close the screen.
				return true;
			}
		}
		// Back outside that mode goes on to the superclass; in it the dialog consumed the key.
		return super.onKeyDown(keyCode, event);
	}
}
