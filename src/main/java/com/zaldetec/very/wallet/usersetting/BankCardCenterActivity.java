/*
 * Shows the user's bank cards in a list and sends the card requests: the list on every resume,
 * unbinding, and the auth and auth-revoke calls. Each request builds two parts from the stored
 * telephone and uuid, a "gcdata" map signed by SignedQueryBuilder and a "meng_data" map built by
 * RequestBuilder, and posts both through LoginRequestAlt to the one shared callback. Unbinding
 * goes through unbindPendingCard, which reads pendingUnbind and pendingCardNumber and either shows
 * a blocking dialog or calls unbindCard. All three dialogs are stored in the single dialog field,
 * so it always refers to the one shown last.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankCardCenterActivity extends BaseActivity {

    String telephone;
    String uuid;
    ListView cardListView;
    BankCardListAdapter cardAdapter;
    
    /**
     * Searched by unbindPendingCard for the pending card. It starts empty, so a search before any
     * cards are added finds nothing and sends no request.
     */
    List<CardInfo> cards = new ArrayList<CardInfo>();
    List<Integer> cardNumbers = new ArrayList<Integer>();
    
    /**
     * Reset to true each time showQuickPayDialog opens, so every opening starts with the agreement
     * accepted.
     */
    boolean quickPayChecked = true;
    AlertDialog dialog = null;
    DeleteBankCardPopup pendingTask;
    /**
     * Both pending values must be set, pendingUnbind true and pendingCardNumber non-empty, or
     * unbindPendingCard does nothing. The methods in this class only read them.
     */
    boolean pendingUnbind = false;
    String pendingCardNumber = "";
    int selectedIndex;
    
    Handler handler = new BankCardCenterHandler(this);
    ResponseCallback callback = new BankCardCenterCallback(this);
    
    public static void start(Context context) {
        Intent intent = new Intent(context, BankCardCenterActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * Puts the card number in the signed part twice, under "bankcard_no" and "bank_card_num", and
     * once in the other part as "BANKCARDNO". The telephone comes from the field and not from a
     * parameter, so onCreate must already have run.
     */
    final void unbindCard(String uuid, String cardNumber) {
        HashMap params = new HashMap();
        HashMap gcdata = new HashMap();
        gcdata.put("uuid", uuid);
        gcdata.put("bankcard_no", cardNumber);
        gcdata.put("bank_card_num", cardNumber);
        gcdata.put("telephone", telephone);
        String signedQuery = SignedQueryBuilder.buildSignedQuery(gcdata);
        params.put("gcdata", signedQuery);
        
        HashMap mengData = new HashMap();
        mengData.put("USRMP", telephone);
        mengData.put("BANKCARDNO", cardNumber);
        String mengRequest = RequestBuilder.buildRequest(mengData, this);
        params.put("meng_data", mengRequest);
        
        LoginRequestAlt.request(currentActivity, 
                "https://pay.example/api/meng-bank-card/unbind/", callback,
                1013, params, true);
    }

    static void unbindPendingCard(BankCardCenterActivity activity) {
        // Example: with pendingUnbind true but pendingCardNumber "", the method returns at once
        // with no dialog and no request.
        if (activity.pendingUnbind && !activity.pendingCardNumber.equals("")) {
            CardInfo info = null;
            // the last card whose number matches the pending one
            for (int i = 0; i < activity.cards.size(); i++) {
                info = activity.pendingCardNumber.equals(((CardInfo) activity.cards.get(i)).cardNumber)
                        ? (CardInfo) activity.cards.get(i) : info;
            }
            // If no card in the list has the pending number, info stays null and nothing happens.
            if (info != null) {
                // Expects grantStatus to be non-null. A card with status "1" gets an error dialog
                // instead of being unbound, and the return below keeps the unbind request from
                // being sent.
                if (info.grantStatus.equals("1")) {
                    // Copied to a local so the listener keeps this number even if
                    // pendingCardNumber changes later.
                    String cardNumber = activity.pendingCardNumber;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = activity.inflater.inflate(R.layout.quick_close_error_dialog, null);
                    activity.dialog = builder.create();
                    activity.dialog.show();
                    // The layout is set after show(), once the dialog exists, so it replaces the
                    // builder's default content.
                    activity.dialog.setContentView(dialogView);
                    activity.dialog.setCanceledOnTouchOutside(false);

                    Button button1 = (Button) dialogView.findViewById(R.id.btn_right);
                    Button button2 = (Button) dialogView.findViewById(R.id.btn_left);
                    button1.setOnClickListener(new CardNumberClickListener(activity, cardNumber));
                    button2.setOnClickListener(new DismissClickListener(activity));
                    return;
                }
                activity.unbindCard(activity.uuid, activity.pendingCardNumber);
            }
        }
    }

    /**
     * telephone and bankSeq come from the arguments, and only uuid is read from the activity.
     * bankSeq is sent only in the meng part, as "BAK_SEQ".
     */
    static void requestCcbAuth(BankCardCenterActivity activity, String telephone, String bankSeq) {
        HashMap params = new HashMap();
        HashMap gcdata = new HashMap();
        String tag = "bind-card-" + telephone + "-" + bankSeq;
        gcdata.put("telephone", telephone);
        gcdata.put("uuid", activity.uuid);
        params.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcdata));

        HashMap mengData = new HashMap();
        mengData.put("USRMP", telephone);
        mengData.put("BAK_SEQ", bankSeq);
        params.put("meng_data", RequestBuilder.buildRequest(mengData, activity));

        LoginRequestAlt.request(currentActivity,
                "https://pay.example/api/meng-bank-card/ccb-auth/", activity.callback,
                1075, params, true);
    }

    /**
     * Builds the same payload as requestCcbAuth. Only the endpoint and the int argument differ, so
     * any change to the fields should be made in both methods.
     */
    static void requestCcbAuthRevoke(BankCardCenterActivity activity, String telephone, String bankSeq) {
        HashMap params = new HashMap();
        HashMap gcdata = new HashMap();
        String tag = "revoke-card-" + telephone + "-" + bankSeq;
        gcdata.put("telephone", telephone);
        gcdata.put("uuid", activity.uuid);
        params.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcdata));

        HashMap mengData = new HashMap();
        mengData.put("USRMP", telephone);
        mengData.put("BAK_SEQ", bankSeq);
        params.put("meng_data", RequestBuilder.buildRequest(mengData, activity));

        LoginRequestAlt.request(currentActivity,
                "https://pay.example/api/meng-bank-card/ccb-auth-revoke/", activity.callback,
                1089, params, true);
    }

    static void showQuickPayDialog(BankCardCenterActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.inflater.inflate(R.layout.quick_pay_dialog, null);
        activity.dialog = builder.create();
        activity.dialog.show();
        activity.dialog.setContentView(dialogView);
        activity.dialog.setCanceledOnTouchOutside(false);

        Button button1 = (Button) dialogView.findViewById(R.id.btn_right);
        Button button2 = (Button) dialogView.findViewById(R.id.btn_left);
        TextView agreementLink = (TextView) dialogView.findViewById(R.id.to_xieyi);
        ImageView agreementCheck = (ImageView) dialogView.findViewById(R.id.btn_xieyi);
        // underline the agreement link
        agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        activity.quickPayChecked = true;
        // The right button confirms, the left one dismisses, and the link opens the agreement. The
        // toggle listener gets both the check image and the right button.
        button1.setOnClickListener(new BankCardPayClickListener(activity));
        button2.setOnClickListener(new BankCardDismissListener(activity));
        agreementLink.setOnClickListener(new BankCardProtocolClickListener(activity));
        agreementCheck.setOnClickListener(new BankCardAgreeToggleListener(activity, agreementCheck, button1));
    }
    
    /**
     * Works like the static dialog helpers but is an instance method. The right button confirms
     * the unbind and the left one goes to SelectCardListener.
     */
    public final void showQuickPayCloseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = inflater.inflate(R.layout.quick_close_dialog, null);
        dialog = builder.create();
        dialog.show();
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        
        Button button1 = (Button) dialogView.findViewById(R.id.btn_right);
        Button button2 = (Button) dialogView.findViewById(R.id.btn_left);
        button1.setOnClickListener(new UnbindConfirmListener(this));
        button2.setOnClickListener(new SelectCardListener(this));
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_bankcard_center);

        setTitleText("我的银行卡");
        setRightButtonBackground(R.drawable.card_add);
        rightButton.setOnClickListener(new BankCardAddClickListener(this));
        
        cardListView = (ListView) findViewById(R.id.card_listview);
        cardAdapter = new BankCardListAdapter(this);
        cardListView.setAdapter(cardAdapter);
        cardListView.setOnItemLongClickListener(new BankCardLongClickListener(this));
        cardListView.setOnItemClickListener(new BankCardItemClickListener(this));
        
        // Loaded after the list is set up. onResume, which always runs after onCreate, sends this
        // telephone, or "" when none is stored.
        telephone = PennyPrefs.getString(currentActivity, "user_telephone", "");
        uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // The card list is requested again on every resume, including the first one after
        // onCreate. Only the telephone is sent, with no uuid.
        String phone = telephone;
        HashMap params = new HashMap();
        HashMap gcdata = new HashMap();
        gcdata.put("telephone", phone);
        String signedQuery = SignedQueryBuilder.buildSignedQuery(gcdata);
        params.put("gcdata", signedQuery);
        
        HashMap mengData = new HashMap();
        mengData.put("USRMP", phone);
        String mengRequest = RequestBuilder.buildRequest(mengData, this);
        params.put("meng_data", mengRequest);
        
        LoginRequestAlt.request(currentActivity, 
                "https://pay.example/api/meng-bank-card/list-bank-card/", callback, 
                1049, params, true);
    }
}
