/*
 * Runs the phone top-up screen. It prefills the bound number and lets the user type a number,
 * search device contacts or pick one. onCreate wires each view to its own listener class and fires
 * two requests, charge step 1 for the bound number and the charge history; both go through one
 * shared callback. The static helpers take the activity as an argument so those listeners and
 * callbacks can update views and send step 2. Contact search fills contacts and merges rows that
 * share a display name.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.PhoneAdapter;
import com.zaldetec.very.wallet.adapter.RechargeAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.OrderInfo;
import com.zaldetec.very.wallet.entity.PersonInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewPhoneRechargeActivity extends BaseActivity {

    EditText phoneInput;
    ImageView agreementButton;
    ImageView contactButton;
    TextView agreementLink;
    TextView moneyText;
    TextView operatorText;
    TextView numberText;
    TextView phoneStatus;
    Button submitButton;
    RelativeLayout priceLayout;
    ListView phoneList;
    String uuid;
    String telephone;
    PhoneAdapter phoneAdapter;
    RechargeAdapter rechargeAdapter;
    /**
     * Filled only by searchContacts, with one PersonInfo per distinct display name.
     */
    public List contacts = new ArrayList();
    List personList = new ArrayList();
    /**
     * Backs phoneAdapter, which is what phoneList displays.
     */
    public List phones = new ArrayList();
    public List orders = new ArrayList();
    /**
     * Both are built during field initialisation with this activity, so every request below
     * reports back into this instance.
     */
    Handler handler = new RechargeHandler(this);
    ResponseCallback callback = new RechargeCallback(this);
    OrderInfo order = new OrderInfo();
    boolean canSubmit = true;
    String pendingPhone;
    String pendingOrder;

    public static void start(Context context) {
        Intent starter = new Intent(context, NewPhoneRechargeActivity.class);
        context.startActivity(starter);
    }

    /**
     * Appends 元 to the amount, so money "30" shows as "30元"; the number is shown as given.
     */
    static void setPriceInfo(NewPhoneRechargeActivity activity, String number, String money) {
        activity.numberText.setText(number);
        activity.moneyText.setText(new StringBuilder(String.valueOf(money)).append("元").toString());
    }

    /**
     * Replaces params with a fresh map for the step 2 request. The uuid is read again from
     * preferences instead of the cached field, and unique_num is the current time in milliseconds,
     * so calls made in different milliseconds carry different values. The request is sent with id
     * 1071.
     */
    static void requestChargeStep2(NewPhoneRechargeActivity activity, String denomination, String toPay, String telnum) {
        activity.params = new HashMap();
        activity.params.put("uuid", PennyPrefs.getString(currentActivity, "user_uuid", ""));
        activity.params.put("denomination", denomination);
        activity.params.put("telnum", telnum);
        activity.params.put("to_pay", toPay);
        activity.params.put("unique_num", System.currentTimeMillis() + "");
        LoginRequest.request(currentActivity, "http://api.example/very-wallet/pay/tel-charge-step2/", activity.callback, 1071, activity.params, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.new_recharge_phone_layout);
        // Both default to an empty string when nothing is stored, and that value goes as-is into
        // the two requests at the end of onCreate.
        telephone = PennyPrefs.getString(NewPhoneRechargeActivity.currentActivity, "user_telephone", "");
        uuid = PennyPrefs.getString(NewPhoneRechargeActivity.currentActivity, "user_uuid", "");
        phoneInput = (EditText) findViewById(R.id.recharge_phone);
        submitButton = (Button) findViewById(R.id.btn_ok);
        phoneStatus = (TextView) findViewById(R.id.phone_status);
        operatorText = (TextView) findViewById(R.id.telecom_operator);
        moneyText = (TextView) findViewById(R.id.realmoney);
        numberText = (TextView) findViewById(R.id.number);
        contactButton = (ImageView) findViewById(R.id.recharge_contact);
        priceLayout = (RelativeLayout) findViewById(R.id.price_layout);
        phoneList = (ListView) findViewById(R.id.phone_list);
        agreementLink = (TextView) findViewById(R.id.to_xieyi);
        agreementButton = (ImageView) findViewById(R.id.btn_xieyi);
        agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setTitleText("充值中心");
        hideRightButton();
        // Sets the bound number before the text watcher is attached, so the watcher does not see
        // this first value.
        setPhoneFields(telephone, "已绑定");
        phoneAdapter = new PhoneAdapter(NewPhoneRechargeActivity.currentActivity, phones);
        phoneList.setAdapter(phoneAdapter);
        phoneList.setOnItemClickListener(new PhoneItemClickListener(this));
        contactButton.setOnClickListener(new LoadMoreListener(this));
        submitButton.setOnClickListener(new RechargeSubmitListener(this));
        priceLayout.setOnClickListener(new PopupClickListener(this));
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        agreementLink.setOnClickListener(new ProtocolClickListener(this));
        agreementButton.setOnClickListener(new RechargeAgreementToggleListener(this));
        // Step 1 runs at once for the bound number, and the charge history request follows with id
        // 1073.
        requestChargeStep1(uuid, telephone);
        HashMap map = new HashMap();
        HashMap<String, String> temp = new HashMap();
        temp.put("uuid", uuid);
        // The history request sends only gcdata, a signed query built from the uuid, not the raw
        // fields that steps 1 and 2 send.
        map.put("gcdata", SignedQueryBuilder.buildSignedQuery(temp));
        LoginRequest.request(NewPhoneRechargeActivity.currentActivity, "http://api.example/very-wallet/user/get-charge-history/", callback, 1073, map, false);
    }

    /**
     * Used for the bound number, for a picked contact, and by helper classes through
     * updatePhoneFields.
     */
    private void setPhoneFields(String tel, String status) {
        phoneInput.setText(tel);
        phoneStatus.setText(status);
    }

    /**
     * Merges by exact display name. If an entry with the same name exists, each of the new
     * person's numbers is added to it and the method returns; otherwise the person is appended.
     * Example: the list holds A with 111 and A with 222 arrives, so A ends up with both numbers
     * and the list size stays the same.
     */
    public static void mergeContact(List personList, PersonInfo person) {
        int i = 0;
        while (i < personList.size()) {
            if (((PersonInfo) personList.get(i)).getName().equals(person.getName())) {
                int j = 0;
                while (j < person.getPhone().size()) {
                    ((PersonInfo) personList.get(i)).addPhone((String) person.getPhone().get(j));
                    j++;
                }
                return;
            }
            i++;
        }
        personList.add(person);
    }

    static void updatePhoneFields(NewPhoneRechargeActivity activity, String tel, String status) {
        activity.setPhoneFields(tel, status);
    }

    public final Animation.AnimationListener createAnimationListener(View view) {
        return new BackgroundAnimationListener(this, view);
    }

    /**
     * Sets rechargeRatesLoaded to false before sending and never sets it back itself. It then
     * replaces params with a new map holding uuid, telnum and the current millisecond time, and
     * sends it with id 1070.
     */
    final void requestChargeStep1(String uuid, String telnum) {
        MyApplication.rechargeRatesLoaded = false;
        params = new HashMap();
        params.put("uuid", uuid);
        params.put("telnum", telnum);
        params.put("time", System.currentTimeMillis() + "");
        LoginRequest.request(currentActivity, "http://api.example/very-wallet/pay/tel-charge-step1/", callback, 1070, params, true);
    }

    // Fills the contact list with entries whose number or name contains the keyword
    static void searchContacts(NewPhoneRechargeActivity activity, String keyword) {
        // Clearing first means a null or empty keyword leaves the list empty instead of listing
        // every contact.
        activity.contacts.clear();
        if (keyword != null && !keyword.equals("")) {
            String[] projection = {"display_name", "data1", "photo_id", "sort_key"};
            String selection = "data1 like ? or display_name like ?";
            // Both placeholders get the same pattern, so keyword 138 becomes %138% and matches any
            // number or name containing 138. Results are sorted by display name.
            String pattern = "%" + keyword + "%";
            Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, selection, new String[]{pattern, pattern}, "display_name COLLATE LOCALIZED ASC");
            cursor.moveToFirst();
            // Each cursor row is one phone number. The loop ends once moveToNext passes the last
            // row and the position equals the count.
            while (cursor.getCount() > cursor.getPosition()) {
                PersonInfo person = new PersonInfo(currentActivity);
                List phoneNumbers = new ArrayList();
                String number = cursor.getString(cursor.getColumnIndex("data1"));
                String name = cursor.getString(cursor.getColumnIndex("display_name"));
                String photoId = cursor.getString(cursor.getColumnIndex("photo_id"));
                String sortKey = cursor.getString(cursor.getColumnIndex("sort_key"));
                // Numbers are cleaned before they are stored. Each row becomes a one-number
                // PersonInfo so mergeContact can fold rows of the same contact together.
                String cleanNumber = Validator.cleanPhoneNumber(number);
                person.setName(name);
                person.setSortKey(sortKey);
                person.setPhotoId(photoId);
                phoneNumbers.add(cleanNumber);
                person.setPhone(phoneNumbers);
                mergeContact(activity.contacts, person);
                cursor.moveToNext();
            }
            cursor.close();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 100 returns a picked contact in data; null data means nothing changes.
            case 100:
                if (data != null) {
                    ContentResolver reResolver = getContentResolver();
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    cursor.moveToFirst();
                    String contractName = null;
                    // A failure while reading display_name is treated as missing contacts
                    // permission: the toast is shown and the rest of the case is skipped.
                    try {
                        contractName = cursor.getString(cursor.getColumnIndex("display_name"));
                    } catch (Exception e) {
                        showToast("请确认并开启应用联系人权限");
                        break;
                    }
                    String contractId = cursor.getString(cursor.getColumnIndex("_id"));
                    // Fetches every phone number stored for the picked contact id.
                    Cursor phones = reResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = " + contractId, null, null);
                    while (phones.moveToNext()) {
                        String phoneNumber = Validator.cleanPhoneNumber(phones.getString(phones.getColumnIndex("data1")));
                        // Accepts only 11-digit numbers that start with 1: 13800138000 passes,
                        // while 0101234567 fails on length. Each valid number overwrites the
                        // field, so the last valid one wins, and each invalid one shows its own
                        // toast.
                        if (phoneNumber.length() != 11 || !phoneNumber.startsWith("1")) {
                            showToast("请输入有效的手机号码");
                        } else {
                            setPhoneFields(phoneNumber, contractName);
                        }
                    }
                    break;
                }
                break;
        }
    }
}
