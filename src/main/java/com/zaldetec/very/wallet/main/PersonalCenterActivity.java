/*
 * Personal-center screen. It shows balance, bound bank card, name, phone, email and avatar from
 * stored preferences, and asks the server for fresh user info and balance from onCreate, onRestart
 * and onRefreshed. Both requests share one UserInfoResponseListener, and loadUserInfo repaints the
 * views from the preferences. Changing the avatar runs a result chain: code 1 (picked image) or
 * code 2 (camera file) starts a crop with code 3. Code 3 saves the cropped bitmap as a PNG and
 * uploads it, reporting to uploadHandler. onActivityResult and handleResult both run this chain.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.UserInfoGroup;
import com.zaldetec.very.wallet.entity.UserInfoItem;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.upload.UploadTask;
import com.zaldetec.very.wallet.util.NetworkUtil;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.CircularImage;
import com.zaldetec.very.wallet.view.MyExpandableListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心
 * 
 */
public class PersonalCenterActivity extends BaseActivity implements ActivityResultCallback, RefreshCallback {

    int[] sectionCounts = new int[3];
    private Bitmap photoBitmap;
    /**
     * Path of the PNG written by savePhoto; the upload in result code 3 reads it from here.
     */
    private String photoPath;
    /**
     * Backing data for the expandable list. onCreate builds two groups, and loadUserInfo writes
     * into children 0 to 2 of group 0, so that setup must come first.
     */
    List<UserInfoGroup> groups = new ArrayList<UserInfoGroup>();
    AvatarPopupWindow avatarPopupWindow;
    private long lastBackTime = 0;
    /**
     * Camera capture target. Result code 2 crops it only if the file exists; otherwise nothing
     * happens.
     */
    File tempPhotoFile = new File(Environment.getExternalStorageDirectory() + "/tcgTem.jpg");
    /**
     * Receives the outcome of the avatar UploadTask, which is given this handler in execute.
     */
    Handler uploadHandler = new PersonalCenterHandler(this);
    CircularImage avatarImage;

    private RelativeLayout aboutLayout;
    private LinearLayout addBankLayout;

    private RelativeLayout unitLayout;
    private RelativeLayout verybaoLayout;

    private TextView bankNumberText;
    private LinearLayout shutdownLayout;
    private Button checkBillButton;
    MyExpandableListView expandableListView;
    PersonalCenterAdapter adapter;

    String avatarUrl;
    /**
     * Built in onCreate before loadUserInfo runs, since loadUserInfo passes it to the image
     * loader.
     */
    protected DisplayImageOptions imageOptions3;

    /**
     * Static, so it is shared by all instances and outlives this activity. loadUserInfo sets it
     * only when a telephone is stored, and both queries send it.
     */
    private static String phoneNumber;
    /**
     * Single callback for both the user-info (1006) and balance (1047) requests; the request code
     * tells the replies apart.
     */
    private ResponseCallback responseListener = new UserInfoResponseListener(this);
    private LinearLayout balanceLayout;
    TextView balanceText;
    LinearLayout bankLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalCenterActivity.class));
    }

    /**
     * 保存裁剪的照片包括头像
     * 
     * @param bitmap
     *            裁剪后的bitmap对象
     */
    private void savePhoto(Bitmap bitmap) {
        // A null bitmap writes nothing and leaves photoPath as it was.
        if (bitmap != null) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
            // Fixed file name, so each save overwrites the previous avatar PNG.
            photoPath = Environment.getExternalStorageDirectory().getPath() + "/tcgTemUser.png";
            File jpegFile = new File(photoPath);
            FileOutputStream outputStream = null;

            // A failure to create or open the file is only logged, and the method returns before
            // compressing.
            try {
                jpegFile.createNewFile();
                outputStream = new FileOutputStream(jpegFile);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The quality value 100 does not matter for PNG, which Bitmap.compress writes
            // lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream); // 把位图输出到指定的文件中
            try {
                outputStream.flush();
                outputStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void cropImage(Uri uri) {
        // Asks an external crop activity for a 1:1 crop of 300x300 pixels. With return-data true
        // the cropped bitmap comes back as the "data" extra that result code 3 reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        // Started through getParent(), so Android delivers the crop result to the parent activity,
        // not to this one.
        getParent().startActivityForResult(intent, 3);
    }

    /**
     * 查询个人信息
     */

    private void queryUserInfo(final String uuid) {

        // The form carries two payloads. gcdata holds uuid and telephone through
        // SignedQueryBuilder, and meng_data holds phoneNumber under USRMP through RequestBuilder.
        // time is the current millisecond timestamp as text.
        HashMap params = new HashMap();
        HashMap urlmap = new HashMap();
        urlmap.put("uuid", uuid);
        urlmap.put("telephone", phoneNumber);
        params.put("gcdata", SignedQueryBuilder.buildSignedQuery(urlmap));
        HashMap map = new HashMap();
        map.put("USRMP", phoneNumber);
        params.put("meng_data", RequestBuilder.buildRequest(map, this));
        params.put("time", System.currentTimeMillis() + "");

        // Request code 1006 marks this reply for the shared responseListener.
        LoginRequestAlt.request(currentActivity, "https://api.example/service/user/info/",
                responseListener, 1006, params, false);
    }

    private void queryBalance(final String uuid) {

        // Same form as queryUserInfo, except gcdata carries only uuid; phoneNumber still goes in
        // meng_data.
        HashMap params = new HashMap();
        HashMap urlmap = new HashMap();
        urlmap.put("uuid", uuid);
        params.put("gcdata", SignedQueryBuilder.buildSignedQuery(urlmap));
        HashMap map = new HashMap();
        map.put("USRMP", phoneNumber);
        params.put("meng_data", RequestBuilder.buildRequest(map, this));
        params.put("time", System.currentTimeMillis() + "");

        // Request code 1047 marks the balance reply for the shared responseListener.
        LoginRequestAlt.request(currentActivity, "https://api.example/service/user/get-user-surplus/",
                responseListener, 1047, params, false);
    }

    /**
     * 获取个人信息
     */
    final void loadUserInfo() {

        // The stored balance string is shown unchanged; the server queries refresh it in
        // preferences.
        String user_surplus = PennyPrefs.getString(currentActivity, "user_surplus", "");
        // 获取余额
        balanceText.setText(user_surplus);

        // The default "0" means no card: the card row is then hidden and the add-card entry shown,
        // and a stored number reverses this.
        String bankCard = PennyPrefs.getString(currentActivity, "user_cardnumber", "0");
        if (bankCard.equals("0")) {
            bankLayout.setVisibility(View.GONE);
            addBankLayout.setVisibility(View.VISIBLE);
        } else {
            addBankLayout.setVisibility(View.GONE);
            bankLayout.setVisibility(View.VISIBLE);
        }

        // 获取银行卡号
        bankNumberText.setText(PennyPrefs.getString(currentActivity, "user_cardnumber", "0"));

        String name = PennyPrefs.getString(currentActivity, "user_realname", "");
        String email = PennyPrefs.getString(currentActivity, "user_email", "");

        // The literal text "null" is blanked. Example: a stored email of "null" displays as
        // nothing.
        if (name.equals("null")) {
            name = "";
        }
        if (email.equals("null")) {
            email = "";
        }

        // Fills the fixed account-details group from onCreate: child 0 is the name, 1 the phone, 2
        // the email. notifyDataSetChanged then redraws the list.
        String telephone = PennyPrefs.getString(currentActivity, "user_telephone", "");
        ((UserInfoItem) ((UserInfoGroup) groups.get(0)).childList.get(0)).content = name;
        ((UserInfoItem) ((UserInfoGroup) groups.get(0)).childList.get(1)).content = telephone;
        ((UserInfoItem) ((UserInfoGroup) groups.get(0)).childList.get(2)).content = email;
        adapter.notifyDataSetChanged();

        // 获取手机号
        String telephone1 = PennyPrefs.getString(currentActivity, "user_telephone", "");
        // With no stored telephone, phoneNumber keeps its last value, so later queries still send
        // the last known number.
        if (!telephone1.equals("")) {
            phoneNumber = telephone1;
        }

        // 获取头像信息
        avatarUrl = PennyPrefs.getString(currentActivity, "user_img", "");
        // The avatar is displayed asynchronously through the loader with imageOptions3.
        imageLoader.displayImage(avatarUrl, avatarImage, imageOptions3);

    }

    public final Animation.AnimationListener createAnimationListener(View v) {
        return new PopupAnimationListener(this, v);
    }

    @Override
    public final void handleResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not consulted; only the presence of data, extras or the camera file
        // decides each step.
        switch (requestCode) {
        // 如果是直接从相册获取
        case 1:
            // Code 1: the picked image's Uri goes straight to the crop step.
            if (data != null) {
                cropImage(data.getData());
            }
            break;
        // 如果是调用相机拍照时
        case 2:
            // Code 2: the camera wrote to tempPhotoFile, which is cropped only if it exists.
            if (tempPhotoFile.exists()) {
                cropImage(Uri.fromFile(tempPhotoFile));
            }
            break;
        // 取得裁剪后的图片
        case 3:
            // Code 3: cropImage asked for return-data, so the bitmap arrives as the "data"
            // parcelable and is saved before the upload.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    photoBitmap = (Bitmap) bundle.getParcelable("data");
                    // 图片保存
                    savePhoto(photoBitmap);
                }

                // 上传图片
                String uuid = PennyPrefs.getString(PersonalCenterActivity.this, "user_uuid", "");
                // The upload runs only when a network is available. Otherwise a long toast asks
                // the user to turn the network on, and no upload is queued.
                if (NetworkUtil.isNetworkAvailable(PersonalCenterActivity.this)) {
                    new UploadTask(PersonalCenterActivity.this,
                            "https://api.example/service/user/upload-headimg/", photoPath, uuid)
                            .execute(uploadHandler);
                } else {
                    Toast.makeText(PersonalCenterActivity.this, "当前无网络连接，请开启网络.", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }

    @Override
    public final void onRefreshed() {
        // Sends both server queries again for the stored uuid; the replies go to responseListener.
        String uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        // 个人中心资料
        queryUserInfo(uuid);
        // 查询余额请求
        queryBalance(uuid);
    }

    /**
     * Matches handleResult case by case, so the chain also works when results come to this
     * activity directly. A change to one must be made in the other too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        // 如果是直接从相册获取
        case 1:
            if (data != null) {
                cropImage(data.getData());
            }
            break;
        // 如果是调用相机拍照时
        case 2:
            if (tempPhotoFile.exists()) {
                cropImage(Uri.fromFile(tempPhotoFile));
            }
            break;
        // 取得裁剪后的图片
        case 3:
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    photoBitmap = (Bitmap) bundle.getParcelable("data");
                    // 图片保存
                    savePhoto(photoBitmap);
                }

                // 上传图片
                String uuid = PennyPrefs.getString(PersonalCenterActivity.this, "user_uuid", "");
                if (NetworkUtil.isNetworkAvailable(PersonalCenterActivity.this)) {
                    new UploadTask(PersonalCenterActivity.this,
                            "https://api.example/service/user/upload-headimg/", photoPath, uuid)
                            .execute(uploadHandler);
                } else {
                    Toast.makeText(PersonalCenterActivity.this, "当前无网络连接，请开启网络.", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_personal_center);
        checkBillButton = getRightButton();
        expandableListView = (MyExpandableListView) findViewById(R.id.personal_center_expandable_listview);
        avatarImage = (CircularImage) findViewById(R.id.personal_center_circular_avatar);
        balanceLayout = (LinearLayout) findViewById(R.id.personal_center_relat_balance);
        bankLayout = (LinearLayout) findViewById(R.id.personal_center_relat_bank);
        balanceText = (TextView) findViewById(R.id.personal_center_balance);
        shutdownLayout = (LinearLayout) findViewById(R.id.shutdown);
        aboutLayout = (RelativeLayout) findViewById(R.id.about);
        bankNumberText = (TextView) findViewById(R.id.personal_center_num_bank);
        addBankLayout = (LinearLayout) findViewById(R.id.add_bank);
        verybaoLayout = (RelativeLayout) findViewById(R.id.verybao);
        unitLayout = (RelativeLayout) findViewById(R.id.unit);

        // The person_logo drawable stands in for empty, failed and loading images, and loaded
        // images are cached in memory and on disk.
        imageOptions3 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.person_logo)
                .showImageOnFail(R.drawable.person_logo).showImageOnLoading(R.drawable.person_logo)
                .resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(500))
                .displayer(new RoundedBitmapDisplayer(5)).build();

        setTitle(R.string.personcenter);
        clearRightButtonBackground();
        hideTitleView();
        // The title bar's right button becomes the check-bill button, with the checkbill label at
        // 16 sp.
        checkBillButton.setText(getResources().getString(R.string.checkbill));
        checkBillButton.setTextSize(16.0f);

        // 如果头像为""就显示默认图片
        avatarUrl = PennyPrefs.getString(currentActivity, "user_img", "");
        // With no stored avatar the default is set at once. loadUserInfo still asks the loader,
        // which shows person_logo for an empty Uri.
        if (avatarUrl.equals("")) {
            avatarImage.setImageResource(R.drawable.person_logo);
        }

        // 账户详情
        UserInfoGroup parentItem = new UserInfoGroup();
        // Children must stay in the order name, phone, email, because loadUserInfo writes to
        // indexes 0, 1 and 2.
        parentItem.title = "账户详情";
        UserInfoItem userNamechildItem1 = new UserInfoItem();
        userNamechildItem1.title = "姓名";
        userNamechildItem1.content = "";
        UserInfoItem userNamechildItem2 = new UserInfoItem();
        userNamechildItem2.title = "绑定手机";
        userNamechildItem2.content = "";
        UserInfoItem userNamechildItem3 = new UserInfoItem();
        userNamechildItem3.title = "邮箱";
        userNamechildItem3.content = "";

        parentItem.childList.add(userNamechildItem1);
        parentItem.childList.add(userNamechildItem2);
        parentItem.childList.add(userNamechildItem3);

        // 个人设置
        UserInfoGroup parentItem2 = new UserInfoGroup();
        // The second group holds the password and payment settings entries, with no content text.
        parentItem2.title = "个人设置";
        UserInfoItem childItem2_1 = new UserInfoItem();
        childItem2_1.title = "密码管理";
        childItem2_1.content = "";
        UserInfoItem childItem2_2 = new UserInfoItem();
        childItem2_2.title = "支付设置";
        childItem2_2.content = "";

        parentItem2.childList.add(childItem2_1);
        parentItem2.childList.add(childItem2_2);

        // Groups are added and the adapter attached before loadUserInfo, which indexes
        // groups.get(0) and notifies the adapter.
        groups.add(parentItem);
        groups.add(parentItem2);
        adapter = new PersonalCenterAdapter(this);
        expandableListView.setAdapter(adapter);

        loadUserInfo();

        String uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");

        // 个人中心资料
        queryUserInfo(uuid);

        // 查询余额请求
        queryBalance(uuid);

        // Copies the stored uuid into the static MyApplication.currentUserUuid.
        MyApplication.currentUserUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");

        checkBillButton.setOnClickListener(new BillClickListener2(this));
        addBankLayout.setOnClickListener(new AddBankCardClickListener2(this));
        unitLayout.setOnClickListener(new UnitBaoClickListener(this));
        verybaoLayout.setOnClickListener(new VeryBaoClickListener(this));
        shutdownLayout.setOnClickListener(new LogoutClickListener(this));
        avatarImage.setOnClickListener(new AvatarClickListener(this));
        // Expand, collapse and child clicks on the list each go to their own listener object built
        // with this activity.
        expandableListView.setOnGroupExpandListener(new GroupExpandListener(this));
        expandableListView.setOnGroupCollapseListener(new GroupCollapseListener(this));
        expandableListView.setOnChildClickListener(new ChildClickListener(this));

        balanceLayout.setOnClickListener(new BalanceClickListener(this));
        bankLayout.setOnClickListener(new BankCardClickListener2(this));

        aboutLayout.setOnClickListener(new AboutClickListener(this));

        setPersonCenterGuide();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same double-Back exit as the home screen. Example: presses at t=10000 and t=11500 are
        // 1500 ms apart, so the activity finishes; a second press at t=12500 instead would only
        // show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            if (now - lastBackTime > 2000) {
                showToast("再按一次退出程序");
                lastBackTime = now;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the stopped state queries info and balance again, so changes made on
        // other screens show up here.
        String uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        // 个人中心资料
        queryUserInfo(uuid);
        // 查询余额请求
        queryBalance(uuid);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
