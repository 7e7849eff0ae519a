/*
 * Lets the user fill in a hotel room order and sends it. The hotel and room come in as intent
 * extras, and the stay dates and night count are read from static fields on MyApplication; the
 * screen opens by sending an availability request. Listener objects built with this activity
 * handle the room count buttons, extra guest rows, contact picking, arrival time choice and
 * submit, and they work on its package-visible fields such as roomCount, personCount and
 * extraPersonInputs. submitOrder gathers those fields, along with uuid and amountBeforeTax, which
 * nothing in this class assigns, and sends them through the same requestCallback. A result with
 * request code 0 is read as a picked contact and fills the phone field.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelBillActivity extends BaseActivity {
    TextView hotelNameView;
    TextView roomTypeView;
    TextView startDateView;
    TextView endDateView;
    TextView stayDaysView;
    TextView roomNumView;
    TextView surnameView;
    TextView contactNameView;
    TextView phoneView;
    TextView arrivalTimeView;

    Button submitButton;

    ImageView roomReduceView;
    ImageView roomAddView;
    ImageView addPersonView;
    ImageView pickContactView;

    TextView priceView;

    LinearLayout personsLayout;

    /**
     * Starts at 1 and is sent as number_of_units by both requests, so each request carries the
     * value it has at the moment of the call.
     */
    int roomCount = 1;
    /**
     * Counts the main guest too, so the first added row is labelled 入住人2 and is read from
     * extraPersonInputs index 0.
     */
    int personCount = 1;
    String roomName;
    String hotelName;
    String hotelId;
    String roomId;
    String holdTime;
    /**
     * Latest arrival hour used when the hold_time extra is empty; otherwise onCreate replaces it
     * with the hour part of hold_time.
     */
    int holdHour = 14;
    //是否添加了其他入住人
    boolean hasExtraPersons = false;
    /**
     * Raw list of the EditText rows in the order they were added; index i holds guest number i +
     * 2.
     */
    List extraPersonInputs = new ArrayList();
    String roomPrice;
    //是否含早餐
    String breakfast;
    String uuid;
    //税前金额
    String amountBeforeTax;
    /**
     * One instance serves both the availability request (code 1033) and the order request (code
     * 1034).
     */
    ResponseCallback requestCallback =
            new HotelBillResponseCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局文件
        inflateContentLayout(R.layout.activity_hotelbill);
        //输入法动态变化
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initParam();
        findViews();
        setTitleText("订单填写");
        hideRightButton();

        hotelNameView.setText(hotelName);
        roomTypeView.setText(roomName);
        // The dates come from MyApplication fields hotelCheckInMonth/hotelCheckInDay and hotelCheckOutMonth/hotelCheckOutDay, written elsewhere.
        startDateView.setText("入住:"+MyApplication.hotelCheckInMonth + "-" + MyApplication.hotelCheckInDay);
        endDateView.setText("离开:"+ MyApplication.hotelCheckOutMonth + "-" + MyApplication.hotelCheckOutDay);
        stayDaysView.setText("共" + MyApplication.hotelStayNights + "晚");
        // The total is nights times the unit price, with no room count factor. Adding a float to a
        // string keeps a decimal, so 3 nights at "288" shows ¥864.0. parseFloat throws if the
        // roomprice extra is missing or not a number.
        priceView.setText("¥" + MyApplication.hotelStayNights * Float.parseFloat(roomPrice));
        // Calling equals here needs the hold_time extra to be present. "18:30" gives holdHour 18
        // and shows "18:00 之前"; the minutes are dropped.
        if (holdTime.equals("")){
            arrivalTimeView.setText(holdHour + ":00 之前");
        }else {
            String holdTemp[] = holdTime.split(":");
            holdHour = Integer.parseInt(holdTemp[0]);
            arrivalTimeView.setText(holdHour + ":00 之前");
        }

        // Runs after findViews and after the initial texts are set, so every listener is attached
        // to a view that already exists.
        setListeners();

        // Sends the room availability request, request code 1033.
        checkRoomAvailability();
    }

    /**
     * Reads the extras under their exact key strings; nothing checks for a missing one, so the
     * null surfaces later where the value is used.
     */
    void initParam() {
        Intent intent = getIntent();
        hotelId = intent.getStringExtra("hotelid");
        hotelName = intent.getStringExtra("hotelname");
        roomId = intent.getStringExtra("roomid");
        roomName = intent.getStringExtra("roomname");
        roomPrice = intent.getStringExtra("roomprice");
        breakfast = intent.getStringExtra("break_fast");
        holdTime = intent.getStringExtra("hold_time");

    }

    // 查找控件
    void findViews() {
        hotelNameView = (TextView) findViewById(R.id.hotel_name);
        roomTypeView = (TextView) findViewById(R.id.room_type);
        startDateView = (TextView) findViewById(R.id.startdate);
        endDateView = (TextView) findViewById(R.id.endday);
        stayDaysView = (TextView) findViewById(R.id.saty_day);
        roomNumView = (TextView) findViewById(R.id.room_num);
        surnameView = (TextView) findViewById(R.id.person_one);
        contactNameView = (TextView) findViewById(R.id.person_contact);
        phoneView = (TextView) findViewById(R.id.person_tel);
        arrivalTimeView = (TextView) findViewById(R.id.gotime);

        roomReduceView = (ImageView) findViewById(R.id.roomreduce);
        roomAddView = (ImageView) findViewById(R.id.roomadd);
        priceView = (TextView) findViewById(R.id.price);
        submitButton = (Button) findViewById(R.id.btn_ok);
        addPersonView = (ImageView) findViewById(R.id.icon_add);
        pickContactView = (ImageView) findViewById(R.id.get_tel);
        personsLayout = (LinearLayout) findViewById(R.id.layout);
    }

    //设置按钮的点击监听器
    void setListeners() {
        //提交订单按钮
        submitButton.setOnClickListener(new HotelBillSubmitListener(this));
        //减少房间按钮
        roomReduceView.setOnClickListener(new RoomCountMinusListener(this));
        //增加房间按钮
        roomAddView.setOnClickListener(new RoomCountPlusListener(this));
        //添加联系人按钮
        addPersonView.setOnClickListener(new BillIncrementListener(this));
        pickContactView.setOnClickListener(new HotelBillPickContactClickListener(this));
        arrivalTimeView.setOnClickListener(new OpenTimeSelectorListener(this));
    }

    Handler handler = new HotelBillHandler(this);


    //查询房间是否可订
     final void checkRoomAvailability() {
        params = new HashMap<>();
        params.put("hotel_id", hotelId);
        params.put("room_id", roomId);
        params.put("number_of_units", roomCount + "");
        String dateStr = MyApplication.hotelCheckInYear + "";
        dateStr += (MyApplication.hotelCheckInMonth < 10) ? "0" + MyApplication.hotelCheckInMonth : MyApplication.hotelCheckInMonth;
        dateStr += (MyApplication.hotelCheckInDay < 10) ? "0" + MyApplication.hotelCheckInDay : MyApplication.hotelCheckInDay;
        params.put("start_date", dateStr);
        params.put("stay_day", MyApplication.hotelStayNights + "");
        // arrival_time gets the same yyyyMMdd string as start_date.
        params.put("arrival_time", dateStr);
        // Fixed at "2" here, while submitOrder sends personCount instead.
        params.put("count", "2");
        LoginRequest.request(currentActivity, "https://api.example/very-wallet/ctrip-order/hotel-avail/",
                requestCallback, 1033, params,true);
    }

    //提交订单
    void submitOrder() {
        // A new map each time, so nothing left over from the availability request leaks into the
        // order.
        params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("hotel_id", hotelId);
        params.put("hotel_name", hotelName);
        params.put("room_name", roomName);
        params.put("room_id", roomId);
        params.put("number_of_units", roomCount + "");
        String dateStr = MyApplication.hotelCheckInYear + "";
        dateStr += (MyApplication.hotelCheckInMonth < 10) ? "0" + MyApplication.hotelCheckInMonth : MyApplication.hotelCheckInMonth;
        dateStr += (MyApplication.hotelCheckInDay < 10) ? "0" + MyApplication.hotelCheckInDay : MyApplication.hotelCheckInDay;
        params.put("start_date", dateStr);
        params.put("stay_day", MyApplication.hotelStayNights + "");
        params.put("arrival_time", dateStr);
        // Appends the hour padded to two digits, then "00", to the date: holdHour 9 gives date +
        // "0900", and 18 gives date + "1800".
        params.put("late_arrival_time", dateStr + ((holdHour < 10) ? "0" + holdHour : holdHour) + "00");
        // With no extra rows added, only the first name field is sent.
        if (!hasExtraPersons) {
            params.put("surname", surnameView.getText().toString().trim());
        } else {
            // 多个入住人姓名以逗号分隔
            StringBuffer names = new StringBuffer();
            names.append(surnameView.getText().toString().trim());
            if (personCount >= 2) {
                for (int i = 2; i <= personCount; i++) {
                    if (!((EditText) extraPersonInputs.get(i - 2)).getText().toString().trim().equals("")) {
                        names.append(",");
                        names.append(((EditText) extraPersonInputs.get(i - 2)).getText().toString().trim());
                    }
                }
            }
            params.put("surname", names.toString());
        }
        // personCount includes rows the user left blank.
        params.put("count", personCount + "");
        params.put("contact_name", contactNameView.getText().toString().trim());
        params.put("phone_number", phoneView.getText().toString().trim());
        params.put("hold_time", holdHour + ":00");
        params.put("break_fast", breakfast);
        // uuid and amountBeforeTax are sent as they stand; nothing in this class sets them.
        params.put("amount_before_tax", amountBeforeTax);
        LoginRequest.request(currentActivity, "https://api.example/very-wallet/ctrip-order/hotel-res/",
                requestCallback, 1034, params, true);
    }

    //添加入住人输入框
    void addPersonInput() {
        hasExtraPersons = true;
        View personView = LayoutInflater.from(currentActivity).inflate(R.layout.item_person, null);
        TextView labelView = (TextView) personView.findViewById(R.id.contact);
        EditText nameInput = (EditText) personView.findViewById(R.id.persontext);
        ImageView itemAddView = (ImageView) personView.findViewById(R.id.item_add);
        labelView.setText("入住人" + ++personCount);
        extraPersonInputs.add(nameInput);
        personsLayout.addView(personView);
        ((LinearLayout.LayoutParams) personView.getLayoutParams()).setMargins(0, 5, 0, 5);
        // The add icon inside each row gets its own BillRecalcListener.
        itemAddView.setOnClickListener(new BillRecalcListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    // The result of moveToFirst is not checked; an empty cursor is caught by the
                    // getCount test that follows and leaves the phone field empty.
                    Cursor cursor = managedQuery(contactData, null, null, null, null);
                    cursor.moveToFirst();
                    String phoneNumber = "";
                    if (cursor.getCount() == 0) {
                        phoneNumber = "";

                    } else {
                        int hasPhone = cursor
                                .getInt(cursor
                                        .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Phone rows are queried by contact id only when HAS_PHONE_NUMBER is
                        // positive, and only TYPE_MOBILE rows are kept.
                        if (hasPhone > 0) {
                            // 获取联系人ID
                            String contactId = cursor.getString(cursor
                                    .getColumnIndex(ContactsContract.Contacts._ID));
                            // 获取联系人电话号码
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null, "contact_id = ?", new String[]{contactId}, null);
                            if (phones.moveToFirst()) {
                                while (!phones.isAfterLast()) {
                                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                    int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                                    int phone_type = phones.getInt(typeindex);
                                    String phoneNo = phones.getString(index);
                                    switch (phone_type) {
                                        // If a contact has several mobiles, the last one wins.
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                            phoneNumber = phoneNo;
                                            break;
                                        default:
                                            break;
                                    }
                                    phones.moveToNext();
                                }
                                if (!phones.isClosed()) {
                                    phones.close();
                                }
                            }

                        }

                        // Keeps only the digits, then the last 11 of them: "+86 139-1234-5678"
                        // becomes "8613912345678", which is trimmed to "13912345678". Shorter
                        // numbers pass through with only their non-digits removed.
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            StringBuffer sb = new StringBuffer(phoneNumber);
                            for (int i = 0; i < sb.length(); i++) {
                                if (sb.charAt(i) > '9' || sb.charAt(i) < '0') {
                                    sb.deleteCharAt(i);
                                    // Deleting shifts the next character into position i, so i is
                                    // stepped back to examine it.
                                    i--;
                                }
                            }
                            if (sb.length() > 11) {
                                sb.delete(0, sb.length() - 11);
                            }
                            if (sb.length() == 11) {

                            }
                            phoneNumber = sb.toString();
                        }
                    }
                    // Writes an empty string when no mobile number was found, which clears any
                    // earlier value.
                    phoneView.setText(phoneNumber);
                }
                break;

            default:
                break;
        }
    }

}
