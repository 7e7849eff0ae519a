/*
 * Draws and checks a gesture pattern, choosing its behaviour by the int mode taken from the "flag"
 * extra. Mode 0 unlocks: it hides the title and back button, loads the user's stored secret from
 * GesturePrefs and checks the drawing against it. Modes 1 and 4 record a fresh drawing. Mode 2
 * shows MyApplication.newGesturePattern on nine preview dots and checks the second drawing against
 * it, so that value must be filled before mode 2 resumes. onNewIntent only updates mode, and the
 * views are rebuilt in onResume, which runs after it, so relaunching with a new flag switches the
 * screen.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.view.CircularImage;
import com.zaldetec.very.wallet.view.GestureLockLayout;

public class GesturePwdActivity extends BaseActivity {
    
    private GestureLockLayout patternView;
    
    int minPoints = 5;
    int mode;//0:解锁 1、4:设置 2:确认
    private CircularImage logo;
    private TextView forgetText;
    private FrameLayout demoLayout;
    private FrameLayout bodyLayout;
    ImageView point1;
    ImageView point2;
    ImageView point3;
    ImageView point4;
    ImageView point5;
    ImageView point6;
    ImageView point7;
    ImageView point8;
    ImageView point9;
    String uuid;
    
    TextView headDesc;
    
    /**
     * The flag is read back as an int with default 0, so an intent without it opens in unlock
     * mode.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, GesturePwdActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.gesture_layout);
        
        Intent intent = getIntent();
        mode = intent.getIntExtra("flag", 0);
        
        bodyLayout = (FrameLayout) findViewById(R.id.body_layout);
        demoLayout = (FrameLayout) findViewById(R.id.demo);
        headDesc = (TextView) findViewById(R.id.head_desc);
        forgetText = (TextView) findViewById(R.id.forget);
        logo = (CircularImage) findViewById(R.id.logo);
        point1 = (ImageView) findViewById(R.id.point1);
        point2 = (ImageView) findViewById(R.id.point2);
        point3 = (ImageView) findViewById(R.id.point3);
        point4 = (ImageView) findViewById(R.id.point4);
        point5 = (ImageView) findViewById(R.id.point5);
        point6 = (ImageView) findViewById(R.id.point6);
        point7 = (ImageView) findViewById(R.id.point7);
        point8 = (ImageView) findViewById(R.id.point8);
        point9 = (ImageView) findViewById(R.id.point9);
        
        setTitleText("设置手势密码");
        hideRightButton();
        
        uuid = PennyPrefs.getString(this, "user_uuid", "");
        String userImage = PennyPrefs.getString(currentActivity, "user_img", "");
        
        // A logged-out user gets the default logo, and a logged-in one gets the stored image URL
        // loaded into the logo.
        if (!PennyPrefs.getBoolean(currentActivity, "user_islogin", false)) {
            logo.setImageResource(R.drawable.person_logo);
        } else {
            imageLoader.displayImage(userImage, logo, imageOptions, null);
        }
        
        // The forget text is hidden in modes 1, 2 and 4, so it can be tapped only in unlock mode.
        forgetText.setOnClickListener(new LogoutClickListener(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed in every mode, so the screen cannot be left with the back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        Intent callbackIntent = intent;
        mode = callbackIntent.getIntExtra("flag", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // This screen sets the inherited flag to true, while GestureSwitchActivity clears it on
        // resume.
        gestureDisabled = true;

        // The mode checks are separate ifs. A mode other than 0, 1, 2 or 4 builds no pattern view
        // and leaves the body as inflated.
        if (mode == 0) {
            logo.setVisibility(View.VISIBLE);
            demoLayout.setVisibility(View.GONE);
            hideLeftImageButton();
            hideTitleView();
            headDesc.setText("请绘制密码");
            // Clearing the body first keeps pattern views from stacking when the activity resumes
            // more than once.
            bodyLayout.removeAllViews();
            String uuid = PennyPrefs.getString(this, "user_uuid", "");
            // The secret is stored under the uuid itself as its key.
            String gestureSecret = GesturePrefs.getString(this, uuid, "");
            
            patternView = new GestureLockLayout(this, gestureSecret,
                    new GesturePwdVerifyCallback(this));
            patternView.attachTo(bodyLayout);
            
        }
        
        if (mode == 1 || mode == 4) {
            logo.setVisibility(View.GONE);
            demoLayout.setVisibility(View.VISIBLE);
            forgetText.setVisibility(View.GONE);
            headDesc.setText("绘制手势密码");
            bodyLayout.removeAllViews();

            // Unlike modes 0 and 2, no expected pattern is given, and the drawing goes to
            // GesturePwdDrawCallback.
            patternView = new GestureLockLayout(this, "", new GesturePwdDrawCallback(this));
            patternView.attachTo(bodyLayout);
            
            View button = getLeftImageButton();
            // Only modes 1 and 4 wire the left image button, to GestureToggleClickListener.
            button.setOnClickListener(new GestureToggleClickListener(this));
        }
        
        if (mode == 2) {
            logo.setVisibility(View.GONE);
            demoLayout.setVisibility(View.VISIBLE);
            forgetText.setVisibility(View.GONE);
            headDesc.setText("请再次绘制确认");
            // Each character of newGesturePattern is one point digit from 1 to 9; for example "1235"
            // highlights points 1, 2, 3 and 5. A non-digit makes parseInt throw.
            char[] gestureChar = MyApplication.newGesturePattern.toCharArray();
            
            // highlight the points of the first drawing
            for (int i = 0; i < gestureChar.length; i++) {
                int item = Integer.parseInt(String.valueOf(gestureChar[i]));
                
                // The dots are only set and never reset here, so highlights from an earlier mode-2
                // resume remain. The digit 0 matches no case.
                switch (item) {
                case 1:
                    point1.setImageResource(R.drawable.demo_select);
                    break;
                case 2:
                    point2.setImageResource(R.drawable.demo_select);
                    break;
                case 3:
                    point3.setImageResource(R.drawable.demo_select);
                    break;
                case 4:
                    point4.setImageResource(R.drawable.demo_select);
                    break;
                case 5:
                    point5.setImageResource(R.drawable.demo_select);
                    break;
                case 6:
                    point6.setImageResource(R.drawable.demo_select);
                    break;
                case 7:
                    point7.setImageResource(R.drawable.demo_select);
                    break;
                case 8:
                    point8.setImageResource(R.drawable.demo_select);
                    break;
                case 9:
                    point9.setImageResource(R.drawable.demo_select);
                    break;
                default:
                    break;
                }
            }
            
            // Cleared after the preview loop, then replaced by the confirming pattern view.
            bodyLayout.removeAllViews();
            // The confirmation pattern must match newGesturePattern, the first drawing.
            patternView = new GestureLockLayout(this, MyApplication.newGesturePattern, new GesturePwdSetupCallback(this));
            patternView.attachTo(bodyLayout);
        }
    }
}
