/*
 * Shows the payment screen for one chosen flight fare and submits the order. Flight data comes
 * from the static MyApplication.flightInfo and flightPrice, while cities, total price and contact
 * details come from intent extras. onCreate fills the summary views, wires the listeners and sends
 * two requests: card info (code 1037) and the user's saved cards (1038). replaceCreditCard (1039)
 * and saveOrder (1040) send the other two requests. Every request first puts a fresh map in the
 * shared params field and hands the same responseCallback to LoginRequest, so params only ever
 * holds the latest request's values.
 */
package com.zaldetec.very.wallet.ticket;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.FlightInfo;
import com.zaldetec.very.wallet.entity.FlightPrice;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AirBillPayActivity extends BaseActivity {
	ImageView useSwitch;
	boolean enabled = true;
	boolean checked = false;
	LinearLayout cardBankLayout;
	EditText cardNumberEdit;
	EditText validityEdit;
	EditText cvvEdit;
	TextView cardBankText;
	TextView titleText;
	TextView seatText;
	ImageView airlineLogo;
	TextView startTimeText;
	TextView endTimeText;
	TextView startCityText;
	TextView endCityText;
	FlightInfo flightInfo;
	FlightPrice flightPrice;
	String departCity;
	String arriveCity;
	/**
	 * Whole amount read from the "totalprice" extra; it stays 0 when the extra is missing, and
	 * saveOrder sends it as the order amount.
	 */
	int totalPrice = 0;
	TextView totalPriceText;
	List passengerList = new ArrayList();
	Button okButton;
	String contactName;
	String contactPhone;
	LinearLayout commonLayout;
	/**
	 * Sent unchanged as credit_card_type by saveOrder.
	 */
	String creditCardType;
	String selectedBankId;
	// 已保存的卡号（1038）
	String unusedText;

	int cardIndex = 0;
	int bankIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.air_bill_pay_layout);
		// The window pans so the keyboard does not cover the focused card field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Both statics must be non-null before this screen starts, because onCreate reads their
		// fields right away.
		this.flightInfo = MyApplication.flightInfo;
		this.flightPrice = MyApplication.flightPrice;
		this.departCity = getIntent().getStringExtra("departCity");
		this.arriveCity = getIntent().getStringExtra("arriveCity");
		this.totalPrice = getIntent().getIntExtra("totalprice", 0);
		this.contactName = getIntent().getStringExtra("contact");
		this.contactPhone = getIntent().getStringExtra("contact_tel");
		this.airlineLogo = ((ImageView) findViewById(R.id.fly_logo));
		this.useSwitch = ((ImageView) findViewById(R.id.useswitch));
		this.titleText = ((TextView) findViewById(R.id.fly_title));
		this.seatText = ((TextView) findViewById(R.id.fly_seat));
		this.startTimeText = ((TextView) findViewById(R.id.fly_starttime));
		this.endTimeText = ((TextView) findViewById(R.id.fly_endtime));
		this.startCityText = ((TextView) findViewById(R.id.fly_startcity));
		this.endCityText = ((TextView) findViewById(R.id.fly_endcity));
		this.totalPriceText = ((TextView) findViewById(R.id.fly_totalprice));
		this.cardBankText = ((TextView) findViewById(R.id.cardbank));
		this.cardNumberEdit = ((EditText) findViewById(R.id.cardnum));
		this.validityEdit = ((EditText) findViewById(R.id.cardyear));
		this.cvvEdit = ((EditText) findViewById(R.id.cardcheck));
		this.okButton = ((Button) findViewById(R.id.btn_ok));
		this.commonLayout = ((LinearLayout) findViewById(R.id.common_layout));
		this.cardBankLayout = ((LinearLayout) findViewById(R.id.cardbanklayout));

		setTitleText("支付方式");
		hideRightButton();
		this.imageLoader.displayImage(this.flightInfo.airline_logo, this.airlineLogo);
		this.titleText.setText(this.flightInfo.airline + this.flightInfo.flight);
		this.seatText.setText(this.flightPrice.flight_class);
		// Keeps the hour and minute after the "T" separator, so a value ending in "T08:45:00"
		// shows "08:45". A value with no "T", or fewer than five characters after it, throws.
		this.startTimeText.setText(this.flightInfo.take_off_time.split("T")[1].substring(0, 5));
		this.endTimeText.setText(this.flightInfo.arrive_time.split("T")[1].substring(0, 5));
		// City name and airport name are joined with no separator.
		this.startCityText.setText(this.departCity + this.flightInfo.d_port);
		this.endCityText.setText(this.arriveCity + this.flightInfo.a_port);
		this.totalPriceText.setText("¥" + this.totalPrice);
		this.cardBankText.setText("选择银行");
		this.okButton.setOnClickListener(new CardPayClickListener(this));
		this.cardNumberEdit.addTextChangedListener(new CardNoTextWatcher(this));
		this.useSwitch.setOnClickListener(new SwitchToggleClickListener(this));
		this.cardBankLayout.setOnClickListener(new OpenBankCardPopupClickListener(this));
		MyApplication.currentUserUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
		// requestCreditCardInfo puts its own map in params, so the new HashMap below keeps the
		// saved-card request's parameters apart from the card-info request's.
		requestCreditCardInfo();
		this.params = new HashMap();
		this.params.put("uuid", MyApplication.currentUserUuid);
		LoginRequest.request(currentActivity, "https://api.payments.example/very-wallet/credit-card/list/",
				this.responseCallback, 1038, this.params, true);
	}

	/**
	 * Asks for card info with only source=android, and the response comes back to responseCallback
	 * under code 1037.
	 */
	final void requestCreditCardInfo() {
		this.params = new HashMap();
		this.params.put("source", "android");
		LoginRequest.request(currentActivity, "https://api.payments.example/very-wallet/ctrip-flt/get-credit-card-info",
				this.responseCallback, 1037, this.params, true);
	}

	/**
	 * Static helper that works on the given activity's params and callback. It sends the current
	 * user's uuid, the card number and the bank id as a card replacement (code 1039).
	 */
	static void replaceCreditCard(AirBillPayActivity activity, String cardNo, String bankId) {
		activity.params = new HashMap();
		activity.params.put("uuid", MyApplication.currentUserUuid);
		activity.params.put("card_no", cardNo);
		activity.params.put("bank_id", bankId);
		LoginRequest.request(currentActivity, "https://api.payments.example/very-wallet/credit-card/replace/",
				activity.responseCallback, 1039, activity.params, true);
	}

	/**
	 * Builds the full order request from the stored flight and fare, the contact fields and the
	 * card fields. The card number, validity and CVV are read from the edit texts at call time and
	 * trimmed.
	 */
	static void saveOrder(AirBillPayActivity activity) {
		activity.params = new HashMap();
		activity.params.put("uuid", MyApplication.currentUserUuid);
		activity.params.put("amount", String.valueOf(activity.totalPrice));
		activity.params.put("depart_city_id", MyApplication.flightDepartCityId);
		activity.params.put("arrive_city_id", MyApplication.flightArriveCityId);
		activity.params.put("d_port_code", activity.flightPrice.d_port_code);
		activity.params.put("a_port_code", activity.flightPrice.a_port_code);
		activity.params.put("airline_code", activity.flightPrice.airline_code);
		activity.params.put("flight", activity.flightInfo.flight);
		// Cabin class code: business C, first F, otherwise economy Y
		if (activity.flightPrice.flight_class.equals("商务舱")) {
			activity.params.put("flight_class_code", "C");
		} else if (activity.flightPrice.flight_class.equals("头等舱")) {
			activity.params.put("flight_class_code", "F");
		} else {
			activity.params.put("flight_class_code", "Y");
		}
		activity.params.put("sub_class", activity.flightPrice.sub_class);
		activity.params.put("take_off_time", activity.flightInfo.take_off_time);
		activity.params.put("arrive_time", activity.flightInfo.arrive_time);
		activity.params.put("rate", activity.flightPrice.rate);
		activity.params.put("price", activity.flightPrice.price);
		activity.params.put("child_price", activity.flightPrice.child_price);
		activity.params.put("standard_price", activity.flightPrice.standard_price);
		activity.params.put("adult_tax", activity.flightPrice.adult_tax);
		activity.params.put("child_tax", activity.flightPrice.child_tax);
		activity.params.put("adult_oil_fee", activity.flightPrice.adult_oil_fee);
		activity.params.put("child_oil_fee", activity.flightPrice.child_oil_fee);
		activity.params.put("nonrer", activity.flightPrice.nonrer);
		activity.params.put("nonref", activity.flightPrice.nonref);
		activity.params.put("nonend", activity.flightPrice.nonend);
		activity.params.put("rernote", activity.flightPrice.rernote);
		activity.params.put("refnote", activity.flightPrice.refnote);
		activity.params.put("endnote", activity.flightPrice.endnote);
		activity.params.put("need_appl", activity.flightPrice.need_appl);
		activity.params.put("recommend", activity.flightPrice.recommend);
		activity.params.put("canpost", activity.flightPrice.canpost);
		activity.params.put("craft_type", activity.flightInfo.CraftType);
		activity.params.put("quantity", activity.flightPrice.quantity);
		activity.params.put("refund_fee_formula_id", activity.flightPrice.refund_fee_formula_id);
		activity.params.put("up_grade", activity.flightPrice.up_grade);
		activity.params.put("ticket_type", activity.flightPrice.ticket_type);
		activity.params.put("allow_cp_type", activity.flightPrice.allow_cp_type);
		activity.params.put("product_type", activity.flightPrice.product_type);
		activity.params.put("product_source", activity.flightPrice.product_source);
		activity.params.put("price_type", activity.flightPrice.price_type);
		activity.params.put("onlyowncity", activity.flightPrice.onlyowncity);
		activity.params.put("route_index", activity.flightPrice.route_index);
		activity.params.put("delivery_type", "PJN");
		activity.params.put("contact_name", activity.contactName);
		activity.params.put("mobile_phone", activity.contactPhone);
		activity.params.put("credit_card_type", activity.creditCardType);
		activity.params.put("credit_card_number", activity.cardNumberEdit.getText().toString().trim());
		// The typed validity gets "20" in front, so an input of "2512" is sent as "202512".
		activity.params.put("validity", "20" + activity.validityEdit.getText().toString().trim());
		activity.params.put("cvv_2_no", activity.cvvEdit.getText().toString().trim());
		// Passengers are sent as a JSON array string
		StringBuffer buffer = new StringBuffer();
		buffer.append("[");
		// A comma goes after every passenger except the last, so two passengers give
		// "[{...},{...}]" and an empty list gives "[]".
		for (int i = 0; i < MyApplication.passengerList.size(); i++) {
			HashMap map = (HashMap) MyApplication.passengerList.get(i);
			JSONObject object = new JSONObject();
			try {
				// agetype "2" becomes ADU and "1" becomes CHI. Any other value leaves order_type
				// out of that passenger's object.
				if (((String) map.get("agetype")).equals("2")) {
					object.put("order_type", "ADU");
				} else if (((String) map.get("agetype")).equals("1")) {
					object.put("order_type", "CHI");
				}
				object.put("passenger_name", map.get("name"));
				// Each passenger map must hold a birthday string. An empty one leaves birth_day
				// out instead of sending an empty value.
				if (!((String) map.get("birthday")).equals("")) {
					object.put("birth_day", map.get("birthday"));
				}
				object.put("passport_type_id", map.get("type"));
				object.put("passport_no", map.get("number"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			buffer.append(object.toString());
			String passengerLog = "登机--" + object.toString();
			if (i != MyApplication.passengerList.size() - 1) {
				buffer.append(",");
			}
		}
		buffer.append("]");
		String bufferLog = "登机-sb-" + buffer.toString();
		// The passenger array goes as one string value inside the form parameters, not as nested
		// JSON.
		activity.params.put("passenger_list", buffer.toString());
		for (String key : (Set<String>) activity.params.keySet()) {
			String entryLog = " map-key= " + key + " ----- value= " + (String) activity.params.get(key);
		}
		LoginRequest.request(currentActivity, "https://api.payments.example/very-wallet/ctrip-flt/save-order/",
				activity.responseCallback, 1040, activity.params, true);
	}

	Handler handler = new PayResultHandler(this);

	/**
	 * Field initializers run when the activity is constructed, so this callback exists before
	 * onCreate sends its first request. All four request codes share it.
	 */
	com.zaldetec.very.wallet.http.ResponseCallback responseCallback = new OrderResponseCallback(this);
}
