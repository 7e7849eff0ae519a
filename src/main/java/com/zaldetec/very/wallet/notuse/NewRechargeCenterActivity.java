/*
 * Hosts the recharge screens as three tabs of one TabHost, and each tab runs a child activity
 * through a LocalActivityManager that this activity owns. Only the first label switches tabs and
 * restyles itself through highlightPhoneTab. The host passes two things to whichever child is
 * current. On every resume it calls refresh if the child is a MainCallback. When a contact is
 * picked, it sends that contact's number, cut down to at most eleven digits, if the child is a
 * StringCallback. Tabs B and C both run RechargeQQCenterActivity.
 */
package com.zaldetec.very.wallet.notuse;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.main.MainCallback;

public class NewRechargeCenterActivity extends BaseActivity {

    TabHost tabHost = null;
    /**
     * Owns the child activities behind the tabs; onResume and onActivityResult ask it for the
     * child that is currently shown.
     */
    LocalActivityManager localActivityManager = null;
    int currentTab = 0;
    private View lineOne;
    private View lineTwo;
    private View lineThree;
    private TextView tabPhone;
    private TextView tabLiuliang;
    private TextView tabQqbi;

    /**
     * Bound to the phone label: selects tab 0 and restyles the labels so the yellow line sits
     * under the visible tab.
     */
    private class RechargeCenterTabClickListener implements View.OnClickListener {
        private RechargeCenterTabClickListener() {
        }

        @Override
        public void onClick(View v) {
            tabHost.setCurrentTab(0);
            highlightPhoneTab();
        }
    }

    /**
     * Bound to the second label, and its twin below to the third; their clicks change neither the
     * tab nor the styling.
     */
    private class NewRechargeCenterNoopClickListener implements View.OnClickListener {
        private NewRechargeCenterNoopClickListener() {
        }

        @Override
        public void onClick(View v) {
            // ignore
        }
    }

    private class NewRechargeCenterEmptyClickListener implements View.OnClickListener {
        private NewRechargeCenterEmptyClickListener() {
        }

        @Override
        public void onClick(View v) {
            // ignore
        }
    }

    /**
     * Colours the first label black over a baseyellow line and the other two labels grey over
     * white lines; the colours are looked up from resources on every call.
     */
    public final void highlightPhoneTab() {
        lineOne.setBackgroundColor(getResources().getColor(R.color.baseyellow));
        tabPhone.setTextColor(getResources().getColor(R.color.black));
        tabLiuliang.setTextColor(getResources().getColor(R.color.basegrayalpha));
        tabQqbi.setTextColor(getResources().getColor(R.color.basegrayalpha));
        lineTwo.setBackgroundColor(getResources().getColor(R.color.white));
        lineThree.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.activity_newrecharge_center);
        // The second argument puts the manager in single-activity mode; dispatchCreate hands it
        // the saved state before any tab is added.
        this.localActivityManager = new LocalActivityManager(this, true);
        this.localActivityManager.dispatchCreate(savedInstanceState);
        this.tabHost = (TabHost) findViewById(android.R.id.tabhost);

        // setup() binds the tab widget and content frame, and setup with the manager is what lets
        // the tabs below take an Intent as content, so both calls must come before addTab.
        this.tabHost.setup();
        this.tabHost.setup(this.localActivityManager);
        // The order of adding fixes the indexes that setCurrentTab uses: 0 is the phone screen,
        // and 1 and 2 both open the QQ screen.
        this.tabHost.addTab(tabHost.newTabSpec("A").setIndicator("A").setContent(new Intent(this, RechargePhoneCenterActivity.class)));
        this.tabHost.addTab(tabHost.newTabSpec("B").setIndicator("B").setContent(new Intent(this, RechargeQQCenterActivity.class)));
        this.tabHost.addTab(tabHost.newTabSpec("C").setIndicator("C").setContent(new Intent(this, RechargeQQCenterActivity.class)));
        this.tabPhone = (TextView) findViewById(R.id.tab_phone);
        this.tabLiuliang = (TextView) findViewById(R.id.tab_liuliang);
        this.tabQqbi = (TextView) findViewById(R.id.tab_qqbi);
        this.lineOne = (View) findViewById(R.id.tab_line_one);
        this.lineTwo = (View) findViewById(R.id.tab_line_two);
        this.lineThree = (View) findViewById(R.id.tab_line_three);

        setTitleText("充值中心");
        hideRightButton();

        this.tabPhone.setOnClickListener(new RechargeCenterTabClickListener());
        this.tabLiuliang.setOnClickListener(new NewRechargeCenterNoopClickListener());
        this.tabQqbi.setOnClickListener(new NewRechargeCenterEmptyClickListener());

        // Starts on the phone tab; the labels keep their layout styling until a click on the phone
        // label calls highlightPhoneTab.
        this.tabHost.setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getCurrentActivity returns the child of the visible tab; only children that implement
        // MainCallback are refreshed, so the phone tab rereads login state each time the host
        // resumes.
        Activity tabActivity = this.localActivityManager.getCurrentActivity();
        if (tabActivity instanceof MainCallback) {
            ((MainCallback) tabActivity).refresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 100 is the request code the phone tab uses when it opens the contact picker; results
            // with any other code, or without RESULT_OK, are dropped.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    String number = "";
                    // managedQuery ties the contact cursor to this activity's lifecycle; a query
                    // with no rows gives an empty number.
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    cursor.moveToFirst();

                    if (cursor.getCount() == 0) {
                        number = "";
                    } else {
                        String phoneNumber = "";
                        // The Phone table is queried by the contact's _ID, and only when the
                        // contact is flagged as having a phone number; otherwise phoneNumber stays
                        // empty.
                        if (cursor.getInt(cursor.getColumnIndex("has_phone_number")) > 0) {
                            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, (String[]) null, "contact_id = ?", new String[]{cursor.getString(cursor.getColumnIndex(android.provider.BaseColumns._ID))}, (String) null);
                            if (phoneCursor.moveToFirst()) {
                                while (true) {
                                    if (phoneCursor.isAfterLast()) {
                                        break;
                                    }
                                    // data1 holds the number and data2 its type; every row is
                                    // scanned and the last TYPE_MOBILE row wins, so a contact with
                                    // no mobile row yields an empty string.
                                    int columnIndex = phoneCursor.getColumnIndex("data1");
                                    switch (phoneCursor.getInt(phoneCursor.getColumnIndex("data2"))) {
                                        case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                            phoneNumber = phoneCursor.getString(columnIndex);
                                            break;
                                        default:
                                            break;
                                    }
                                    phoneCursor.moveToNext();
                                }
                                if (!phoneCursor.isClosed()) {
                                    phoneCursor.close();
                                }
                            }
                        }

                        if (TextUtils.isEmpty(phoneNumber)) {
                            number = phoneNumber;
                        } else {
                            // Removes every non-digit and steps i back after each deletion, so the
                            // character that shifts into place is checked too. It then keeps only
                            // the last 11 digits. For example, "+86 131-2345-6789" becomes
                            // 8613123456789 and then 13123456789.
                            StringBuffer sb = new StringBuffer(phoneNumber);
                            int i = 0;
                            while (i < sb.length()) {
                                char c = sb.charAt(i);
                                if (c > '9' || c < '0') {
                                    sb.deleteCharAt(i);
                                    i--;
                                }
                                i++;
                            }
                            if (sb.length() > 11) {
                                sb.delete(0, sb.length() - 11);
                            } else if (sb.length() == 11) {
                                sb.length();
                            }
                            number = sb.toString();
                        }
                    }

                    // The number, which may be empty, is passed on only if the current tab
                    // implements StringCallback.
                    Activity tabActivity = this.localActivityManager.getCurrentActivity();
                    if (tabActivity instanceof StringCallback) {
                        ((StringCallback) tabActivity).onResult(number);
                    }
                    super.onActivityResult(requestCode, resultCode, data);
                }
                return;
            default:
                return;
        }
    }
}
