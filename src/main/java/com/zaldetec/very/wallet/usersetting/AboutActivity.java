/*
 * Shows the installed app version on an about screen and lets the user check a server for a newer
 * build. onCreate binds the layout, hides the score row, wires a click handler on the update row
 * and writes the version label. getVersionName reads the package info and, as a side effect,
 * stores the integer versionCode. requestVersionInfo posts that code with a platform marker and
 * routes the reply to versionCallback. showUpdateDialog builds the update prompt and hands its two
 * buttons to separate listener classes. The handler and callback are created per instance and are
 * given this activity.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.HashMap;

public class AboutActivity extends BaseActivity {
    private RelativeLayout updateLayout;
    private RelativeLayout scoreLayout;
    private TextView versionView;
    String versionLabel;
    /**
     * Stays 0 until getVersionName has run; onCreate calls it before anything else reads the
     * version.
     */
    int versionCode;
    int latestCode;
    int checkedCode;
    String checkedName;
    /**
     * Null until showUpdateDialog first runs; each call replaces it with a newly created dialog.
     */
    protected AlertDialog updateDialog = null;
    Handler responseHandler = new AboutHandler(this);
    ResponseCallback versionCallback = new AboutVersionCallback(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    static void requestVersionInfo(AboutActivity activity, int versionCode) {
        // Replaces the inherited params map on every call, so the map holds only this request's
        // two fields.
        activity.params = new HashMap<String, String>();
        activity.params.put("source", "android");
        activity.params.put("version", versionCode + "");
        // The context passed is the inherited currentActivity, not the activity argument; the
        // reply goes to that activity's versionCallback.
        LoginRequest.request(currentActivity, "https://api.example/very-wallet/info/version/", activity.versionCallback, 1029,
                activity.params, true);
    }

    private String getVersionName() {
        String version;
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
            versionCode = packInfo.versionCode;
            // The build number is appended only when the base address literal contains "test"; for
            // example name "2.1" with code 15 would give "2.1.15".
            if ("http://api.example/".contains("test")) {
                version += "." + versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing package entry, yields "V1.0" and leaves versionCode
            // at its previous value.
            version = "V1.0";
        }
        return version;
    }

    public final void showUpdateDialog() {
        AlertDialog.Builder downloadFeesDialogBuilder = new AlertDialog.Builder(currentActivity);
        View dialogView = inflater.inflate(R.layout.common_dialog, null);
        updateDialog = downloadFeesDialogBuilder.create();
        // The dialog is shown before setContentView so the custom layout replaces the content
        // AlertDialog installs when it is first shown; swapping the order would let the default
        // content win.
        updateDialog.show();
        updateDialog.setContentView(dialogView);
        Button updateButton = (Button) dialogView.findViewById(R.id.btn_right);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_left);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        updateButton.setText("更新");
        cancelButton.setText("取消");
        title.setText("提示");
        content.setText("发现新版本,是否前往更新");
        updateButton.setOnClickListener(new UpdateConfirmClickListener(this));
        cancelButton.setOnClickListener(new AboutDismissListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_about);
        updateLayout = (RelativeLayout) findViewById(R.id.about_update);
        scoreLayout = (RelativeLayout) findViewById(R.id.about_score);
        versionView = (TextView) findViewById(R.id.about_version);
        // INVISIBLE rather than GONE, so the row still keeps its space in the layout.
        scoreLayout.setVisibility(View.INVISIBLE);
        setTitleText("关于");
        hideTitleView();
        updateLayout.setOnClickListener(new CheckUpdateClickListener(this));
        scoreLayout.setOnClickListener(new AboutClickListener(this));
        // This first call only fills versionCode; its return value is dropped, and the label below
        // calls it again.
        getVersionName();
        // Uses the same literal test as getVersionName to choose the test-build prefix or the
        // normal one.
        if ("http://api.example/".contains("test")) {
            versionView.setText("测试版V" + getVersionName());
        } else {
            versionView.setText("当前 V" + getVersionName());
        }
    }
}
