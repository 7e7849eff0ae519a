/*
 * Collects real-name details for an SDK user (real name, email, ID type and ID number) and submits
 * them to the user-fields service. initPaperList builds the list of ID types, each a Paper with a
 * display name and a one-character flag. idType holds the chosen flag and starts at 0, the same
 * flag as 身份证. The phone comes from preferences rather than SessionInfo, and submitUserInfo reads
 * both the phone and idType from the activity when it builds the request, whose reply goes to
 * requestCallback.
 */
package com.zaldetec.very.wallet.sdk;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

public class SDKSetUserInfoActivity extends BaseActivity {

	EditText realNameEdit;
	EditText emailEdit;
	EditText userNoEdit;
	List<Paper> papers = new ArrayList<Paper>();
	/**
	 * Flag of the chosen ID type, sent as IDTYPECOD; the default 0 matches the first entry built
	 * by initPaperList.
	 */
	String idType = "0";
	String idNo = "";
	PaperAdapter paperAdapter;
	ImageView agreementButton;
	private Button confirmButton;
	boolean isLoading = true;
	Handler handler = new SetUserInfoHandler(this);
	TextView agreementTextView;
	TextView personTypeTextView;
	ResponseCallback requestCallback = new SetUserInfoCallback(this);
	String phone;

	// 提交实名信息
	static void submitUserInfo(SDKSetUserInfoActivity activity, String uuid, String realName, String email, String userNo) {
		// The request has two parts: gcdata is a signed query of uuid and realname only, while
		// meng_data, built by RequestBuilder, holds the phone, real name, ID type, ID number and
		// email. uuid is not in meng_data, and email is not in gcdata.
		HashMap params = new HashMap();
		HashMap gcData = new HashMap();
		gcData.put("uuid", uuid);
		gcData.put("realname", realName);
		params.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcData));
		HashMap userData = new HashMap();
		userData.put("USRMP", activity.phone);
		userData.put("REALNAME", realName);
		userData.put("IDTYPECOD", activity.idType);
		userData.put("USERNO", userNo);
		userData.put("EMAIL", email);
		params.put("meng_data", RequestBuilder.buildRequest(userData, activity));
		Log.e("SDK", "submit user info");
		// Uses the static currentActivity rather than the activity argument as the request
		// context; the request id is 1048 and the reply goes to activity.requestCallback.
		LoginRequestAlt.request(currentActivity, "http://pay-api.example/service/user/set-user-fields/",
				activity.requestCallback, 1048, params, true);
	}

	public final Animation.AnimationListener createAnimationListener(View paramView) {
		// Gives a PopupFadeListener bound to this activity and the given view, to be set on an
		// animation of that view.
		return new PopupFadeListener(this,paramView);
	}

	public final void initPaperList(){
		// Cleared first so that a second call rebuilds the list instead of appending another copy.
		this.papers.clear();
		Paper id_card = new Paper();
		Paper passport = new Paper();
		Paper soldier = new Paper();
		Paper home_card = new Paper();
		Paper hu_kou = new Paper();
		Paper yingye_card = new Paper();
		Paper tai_card = new Paper(); 
		Paper wg_passport = new Paper();
		Paper linshi_card = new Paper();
		Paper police_card = new Paper();
		Paper shibing_card = new Paper();
		Paper hkpassport_card = new Paper();
		Paper zhenchai_card = new Paper();
		Paper other_card = new Paper();
		Paper mgj_card = new Paper();
		// The flags are not a continuous run: after 0 to 4 comes 9, then the letters C, D and F to
		// J, and finally Z for other.
		id_card.name = "身份证";
		id_card.flag = "0";
		passport.name = "护照";
		passport.flag = "1";
		soldier.name = "武警身份证";
		soldier.flag = "2";
		home_card.name = "回乡证";
		home_card.flag = "3";
		hu_kou.name = "户口本";
		hu_kou.flag = "4"; 
		yingye_card.name = "企业营业执照";
		yingye_card.flag = "9";
		tai_card.name = "台胞证";
		tai_card.flag = "C";
		wg_passport.name = "外国公民护照";
		wg_passport.flag = "D";
		linshi_card.name = "临时身份证";
		linshi_card.flag = "F";
		police_card.name = "警官证";
		police_card.flag = "G";
		shibing_card.name = "士兵证";
		shibing_card.flag = "H";
		hkpassport_card.name = "港澳身份证";
		hkpassport_card.flag = "I";
		zhenchai_card.name = "勘察证件";
		zhenchai_card.flag = "J";
		other_card.name = "其他";
		other_card.flag = "Z";
		// Insertion order is the order the list holds: 身份证 first and 其他 (flag Z) last, 14 entries
		// in all.
		this.papers.add(id_card);
		this.papers.add(passport);
		this.papers.add(soldier);
		this.papers.add(home_card);
		this.papers.add(hu_kou);
		this.papers.add(yingye_card);
		this.papers.add(tai_card);
		this.papers.add(wg_passport);
		this.papers.add(linshi_card);
		this.papers.add(police_card);
		this.papers.add(shibing_card);
		this.papers.add(hkpassport_card);
		this.papers.add(zhenchai_card);
		this.papers.add(other_card);
		// mgj_card carries no name or flag: a blank row whose pick sent a null ID type, so it is not listed
	}
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.inflateContentLayout(R.layout.new_set_userinfo);
		this.confirmButton = ((Button) findViewById(R.id.set_pay_password_confirm));
		this.realNameEdit = ((EditText) findViewById(R.id.set_pay_realname));
		this.emailEdit = ((EditText) findViewById(R.id.set_pay_email));
		this.userNoEdit = ((EditText) findViewById(R.id.set_pay_userno));
		this.personTypeTextView = ((TextView) findViewById(R.id.person_type));
		this.agreementTextView = ((TextView) findViewById(R.id.to_xieyi));
		this.agreementButton = ((ImageView) findViewById(R.id.btn_xieyi));
		this.agreementTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		setTitleText("完善个人信息");
		hideRightButton();
		// Read from preferences and empty when unset; submitUserInfo sends it as USRMP.
		this.phone = PennyPrefs.getString(
				this.currentActivity, "user_telephone", "");
		this.personTypeTextView.setOnClickListener(new ShowPaperListClickListener(this));
		this.confirmButton.setOnClickListener(new SubmitInfoClickListener(this));
		this.agreementTextView.setOnClickListener(new ProtocolClickListener(this));
		this.agreementButton.setOnClickListener(new AgreeCheckClickListener(this));
		this.gestureDisabled = true;
		getLeftImageButton().setOnClickListener(new BackClickListener(this));
	}

	  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
	  {
	    if ((paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN))
	      CommonDialog.showCancelPayDialog(this);
	    // As on the other SDK screens, back opens the cancel-pay dialog and super is never called.
	    return false;
	  }
}
