/*
 * Order screen for one chosen flight. It takes the flight and its prices from shared MyApplication
 * fields, shows the flight facts, collects passengers and a contact phone, and totals the fare.
 * Passengers live in the static MyApplication.passengerList: onCreate clears it, and the
 * add-passenger result (request 3000, result 3001) appends to it. refreshPassengers then recounts
 * the list by age type and reprices it, while refreshPriceDetail toggles the per-type breakdown. A
 * picked contact (request 0) fills the phone field. The prices are parsed in onCreate, and both
 * refresh methods rely on them.
 */
package com.zaldetec.very.wallet.ticket;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.FlightInfo;
import com.zaldetec.very.wallet.entity.FlightPrice;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.HashMap;

public class AirBillDetailActivity extends BaseActivity {

	TextView arriveCityText, departCityText, departPortText, arrivePortText, craftText, durationText, mealText, distanceText;
	TextView priceText, totalText, personText;
	FlightInfo flightInfo;
	FlightPrice flightPrice;
	TextView departTimeText, arriveTimeText;
	TextView adultPriceText, adultTaxText, adultOilText;
	TextView childPriceText, childTaxText, childOilText;
	ListView listView;
	EditText telInput;
	EditText contactInput;
	ImageView addPersonButton;
	ImageView getTelButton;
	Button payButton;
	LinearLayout detailLayout, adultPriceRow, adultTaxRow, adultOilRow, childPriceRow, childTaxRow, childOilRow;
	LinearLayout personListLayout;
	String departCity, arriveCity;
	/**
	 * Recomputed from the whole passenger list on every refreshPassengers call.
	 */
	int adultCount = 0, childCount = 0, babyCount = 0;
	int adultPrice, childPrice, babyPrice;
	/**
	 * Each fee is that type's oil fee plus its tax, so the per-head cost is price plus fee.
	 */
	int adultTax, adultFee, childFee, babyFee;
	int totalPrice = 0;
	boolean loggedIn;
	/**
	 * Tracks whether the breakdown is showing; only refreshPriceDetail flips it.
	 */
	boolean detailExpanded = false;

	// 获取手机通讯录
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String phoneNumber = "";
		switch (requestCode) {
		// Request 0 is the contact pick. managedQuery ties the returned cursor to this activity's
		// lifecycle.
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				Uri contractData = data.getData();
				Cursor cursor = managedQuery(contractData, null, null, null, null);
				cursor.moveToFirst();

				// An empty cursor leaves phoneNumber empty, so the phone field is cleared below.
				if (cursor.getCount() == 0) {
					// 游标为空时
					phoneNumber = "";
				} else {
					// 联系人是否有电话号码
					int numberKeyIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
					// The picked row's _ID is used as CONTACT_ID to look up that contact's phone
					// rows.
					if (cursor.getInt(numberKeyIndex) > 0) {
						// 获得联系人ID
						String idKeyIndex = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

						// 获取电话号码
						Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
								new String[] { idKeyIndex }, null);
						// Only mobile numbers are kept, and a later one overwrites an earlier one.
						// A contact without one yields an empty number.
						if (phone.moveToFirst()) {
							phoneNumber = "";
							while (phone.isAfterLast() == false) {
								int index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
								int phone_type = phone.getInt(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

								String number = phone.getString(index);
								switch (phone_type) {
								case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
									phoneNumber = number;
									break;
								}
								phone.moveToNext();

							}
							if (!phone.isClosed()) {
								phone.close();
							}
						}
					}
					// Example: "+86 139 1234 5678" reduces to the 13 digits "8613912345678",
					// deleteLength is 2, and the first two are dropped to give "13912345678".
					// Numbers of 11 digits or fewer are kept whole.
					if (!TextUtils.isEmpty(phoneNumber)) {
						/* 去掉所有非数字字符，只保留最后11位 */
						StringBuffer buffer = new StringBuffer(phoneNumber);
						for (int index = 0; index < buffer.length(); index++) {
							char charAt = buffer.charAt(index);
							// 48 and 57 are the codes of '0' and '9'. index-- makes the loop
							// re-check the character that shifts into the deleted slot.
							if (charAt > 57 || charAt < 48) {
								buffer.deleteCharAt(index);
								index--;
							}
						}
						int deleteLength = buffer.length() - 11;
						if (deleteLength > 0) {
							buffer.delete(0, buffer.length() - 11);
						} else {
							deleteLength = buffer.length();
						}

						phoneNumber = buffer.toString();
					}
				}
				// Runs for every OK result, so a contact without a mobile number clears the field.
				telInput.setText(phoneNumber);
			}
			break;
		// The returned extras become one passenger map. refreshPassengers(true) then adds a row
		// only for this new last entry.
		case 3000:
			if (resultCode == 3001) {
				HashMap person = new HashMap();
				person.put("name", data.getStringExtra("name"));
				person.put("type", data.getStringExtra("type"));
				person.put("number", data.getStringExtra("number"));
				person.put("agetype", data.getStringExtra("agetype"));
				person.put("birthday", data.getStringExtra("birthday"));
				String niu_size = "niu-size--" + MyApplication.passengerList.size();

				MyApplication.passengerList.add(person);
				personListLayout.setVisibility(View.VISIBLE);
				refreshPassengers(true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.air_bill_detail);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The flag defaults to false when no login has been stored.
		loggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", Boolean.valueOf(false));
		flightInfo = MyApplication.flightInfo;
		flightPrice = MyApplication.flightPrice;
		departCity = getIntent().getStringExtra("departCity");
		arriveCity = getIntent().getStringExtra("arriveCity");

		// The list is static, so clearing it makes every visit start with no passengers.
		MyApplication.passengerList.clear();

		departTimeText = (TextView) findViewById(R.id.time1);
		arriveTimeText = (TextView) findViewById(R.id.time2);
		departCityText = (TextView) findViewById(R.id.city1);
		arriveCityText = (TextView) findViewById(R.id.city2);
		departPortText = (TextView) findViewById(R.id.port1);
		arrivePortText = (TextView) findViewById(R.id.port2);
		craftText = (TextView) findViewById(R.id.craft);
		durationText = (TextView) findViewById(R.id.timeline);
		mealText = (TextView) findViewById(R.id.food);
		distanceText = (TextView) findViewById(R.id.distance);
		listView = (ListView) findViewById(R.id.listview);
		payButton = (Button) findViewById(R.id.btn_pay);
		addPersonButton = (ImageView) findViewById(R.id.person_add);
		getTelButton = (ImageView) findViewById(R.id.get_tel);
		telInput = (EditText) findViewById(R.id.person_tel);

		personListLayout = (LinearLayout) findViewById(R.id.layout);
		priceText = (TextView) findViewById(R.id.price);
		totalText = (TextView) findViewById(R.id.total);
		personText = (TextView) findViewById(R.id.person_text);

		contactInput = (EditText) findViewById(R.id.person_contact);

		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		adultPriceRow = (LinearLayout) findViewById(R.id.layout1);
		adultTaxRow = (LinearLayout) findViewById(R.id.layout2);
		adultOilRow = (LinearLayout) findViewById(R.id.layout3);
		childPriceRow = (LinearLayout) findViewById(R.id.layout4);
		childTaxRow = (LinearLayout) findViewById(R.id.layout5);
		childOilRow = (LinearLayout) findViewById(R.id.layout6);

		adultPriceText = (TextView) findViewById(R.id.itemp1);
		adultTaxText = (TextView) findViewById(R.id.itemp2);
		adultOilText = (TextView) findViewById(R.id.itemp3);
		childPriceText = (TextView) findViewById(R.id.itemp4);
		childTaxText = (TextView) findViewById(R.id.itemp5);
		childOilText = (TextView) findViewById(R.id.itemp6);

		setTitleText("订单详情");
		hideRightButton();
		personListLayout.setVisibility(View.GONE);

		// Keeps the first five characters after "T"; for example "...T08:30:00" shows "08:30". A
		// value without "T" throws.
		departTimeText.setText(flightInfo.take_off_time.split("T")[1].substring(0, 5));
		arriveTimeText.setText(flightInfo.arrive_time.split("T")[1].substring(0, 5));
		departCityText.setText(departCity + flightInfo.d_port);
		arriveCityText.setText(arriveCity + flightInfo.a_port);
		departPortText.setText(flightInfo.d_port_building);
		arrivePortText.setText(flightInfo.a_port_building);
		craftText.setText(flightInfo.CTName);
		durationText.setText(flightInfo.diff_time);
		mealText.setText(flightInfo.meal_type);
		distanceText.setText(flightInfo.diff_distance);
		// Placeholder total until the first passenger is added.
		priceText.setText("¥00");

		// Prices must be whole numbers: a decimal string makes parseInt throw and stops onCreate.
		adultPrice = Integer.parseInt(flightPrice.price);
		childPrice = Integer.parseInt(flightPrice.child_price);
		babyPrice = Integer.parseInt(flightPrice.baby_price);
		adultTax = Integer.parseInt(flightInfo.adult_tax);
		// The adult tax comes from flightInfo, while the child and baby taxes come from
		// flightPrice.
		adultFee = Integer.parseInt(flightPrice.adult_oil_fee) + adultTax;
		childFee = Integer.parseInt(flightPrice.child_oil_fee) + Integer.parseInt(flightPrice.child_tax);
		babyFee = Integer.parseInt(flightPrice.baby_oil_fee) + Integer.parseInt(flightPrice.baby_tax);

		// Starts collapsed, matching detailExpanded = false.
		detailLayout.setVisibility(View.GONE);

		addPersonButton.setOnClickListener(new AddPassengerClickListener(this));
		getTelButton.setOnClickListener(new GetTelListener(this));
		totalText.setOnClickListener(new RefreshClickListener(this));
		payButton.setOnClickListener(new SubmitOrderClickListener(this));
	}

	// 刷新乘机人信息
	public final void refreshPassengers(boolean addButton) {
		// Counts restart at zero and are rebuilt from every entry, so removals are reflected on
		// the next call.
		StringBuffer personText_temp = new StringBuffer();
		adultCount = 0;
		childCount = 0;
		babyCount = 0;
		for (int i = 0; i < MyApplication.passengerList.size(); i++) {
			final HashMap temp = (HashMap) MyApplication.passengerList.get(i);
			String personFile = "personlist-" + (String) temp.get("name");
			// Only the last entry gets a view, so earlier rows are not duplicated when a passenger
			// is appended.
			if ((i == MyApplication.passengerList.size() - 1) && addButton) {

				View personItem = LayoutInflater.from(this.currentActivity).inflate(R.layout.air_bill_person_item, null);
				TextView personName = (TextView) personItem.findViewById(R.id.name);
				TextView personNum = (TextView) personItem.findViewById(R.id.number);
				ImageView delete = (ImageView) personItem.findViewById(R.id.delete);

				personName.setText((CharSequence) temp.get("name"));
				personNum.setText((CharSequence) temp.get("number"));
				personListLayout.addView(personItem);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) personItem.getLayoutParams();
				// Margins are set after addView, because an item inflated with a null parent has
				// no layout params until the LinearLayout assigns them.
				params.setMargins(0, 5, 0, 5);
				// The listener gets both the map and its row view so it can remove the pair
				// together.
				delete.setOnClickListener(new RemovePassengerClickListener(this, temp, personItem));

			}

			// agetype "2" counts as adult and "1" as child; any other value counts as baby. A
			// missing agetype throws NullPointerException.
			if (((String) temp.get("agetype")).equals("2")) {
				adultCount++;

			} else if (((String) temp.get("agetype")).equals("1")) {
				childCount++;
			} else {
				babyCount++;
			}

			String name = "------name--" + (String) temp.get("name");
			String type = "------type--" + (String) temp.get("type");
			String number = "------number---" + (String) temp.get("number");
			String agetype = "------agetype--" + (String) temp.get("agetype");
			String birthday = "------birth---" + (String) temp.get("birthday");
		}
		// For example, 2 adults and 1 baby give "成人×2  婴儿×1".
		if (adultCount > 0) {
			personText_temp.append("成人×" + adultCount);
		}
		if (childCount > 0) {
			personText_temp.append("  儿童×" + childCount);
		}
		if (babyCount > 0) {
			personText_temp.append("  婴儿×" + babyCount);
		}
		personText.setText(personText_temp.toString());
		// Example: with adult price 1000 and fee 100, and child price 500 and fee 25, two adults
		// and one child give 2×1100 + 525 = 2725.
		totalPrice = adultCount * (adultPrice + adultFee) + childCount * (childPrice + childFee) + babyCount * (babyPrice + babyFee);
		priceText.setText("¥" + totalPrice);
	}

	// 展开或收起价格明细
	public final void refreshPriceDetail() {

		// With no passengers it returns before toggling, so the breakdown stays hidden. Babies
		// have no breakdown rows and appear only in the total.
		if (MyApplication.passengerList.size() == 0) {
			return;
		} else if (adultCount == 0) {
			adultPriceRow.setVisibility(View.GONE);
			adultTaxRow.setVisibility(View.GONE);
			adultOilRow.setVisibility(View.GONE);

		} else {
			adultPriceRow.setVisibility(View.VISIBLE);
			adultTaxRow.setVisibility(View.VISIBLE);
			adultOilRow.setVisibility(View.VISIBLE);
			// Shows the unit amount times the head count, not the product.
			adultPriceText.setText("¥" + flightPrice.price + "×" + adultCount + "人");
			adultTaxText.setText("¥" + flightInfo.adult_tax + "×" + adultCount + "人");
			adultOilText.setText("¥" + flightPrice.adult_oil_fee + "×" + adultCount + "人");
		}

		if (childCount == 0) {
			childPriceRow.setVisibility(View.GONE);
			childTaxRow.setVisibility(View.GONE);
			childOilRow.setVisibility(View.GONE);
		} else {
			childPriceRow.setVisibility(View.VISIBLE);
			childTaxRow.setVisibility(View.VISIBLE);
			childOilRow.setVisibility(View.VISIBLE);
			childPriceText.setText("¥" + flightPrice.child_price + "×" + childCount + "人");
			childTaxText.setText("¥" + flightPrice.child_tax + "×" + childCount + "人");
			childOilText.setText("¥" + flightPrice.child_oil_fee + "×" + childCount + "人");
		}

		// Each call flips visibility, so the total's click listener works as a show/hide toggle.
		if (!detailExpanded) {
			detailLayout.setVisibility(View.VISIBLE);
			detailExpanded = true;
		} else {
			detailLayout.setVisibility(View.GONE);
			detailExpanded = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume so a login finished on another screen is seen here.
		loggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", Boolean.valueOf(false));

	}

}
