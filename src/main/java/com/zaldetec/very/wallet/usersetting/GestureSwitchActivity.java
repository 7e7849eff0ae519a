/*
 * Shows the gesture lock on/off switch and a row for changing the gesture. On every resume it
 * reads two per-user flags from GesturePrefs, with keys made by appending "GestureOpen" and
 * "hasGesture" to the uuid. It shows the switch as on, with the row visible, only when both flags
 * are true. The two click listeners receive the activity, and gestureOpen is package-visible to
 * them.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.GesturePrefs;

public class GestureSwitchActivity extends BaseActivity {
    
    String uuid;
    RelativeLayout gestureSetRow;
    ImageView switchIcon;
    boolean gestureOpen = false;
    
    public static void start(Context context) {
        Intent intent = new Intent(context, GestureSwitchActivity.class);
        context.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.gesture_switch_layout);
        
        gestureSetRow = (RelativeLayout) findViewById(R.id.gesture_set);
        switchIcon = (ImageView) findViewById(R.id.switchopen);
        
        setTitleText("手势设置");
        hideRightButton();
        
        switchIcon.setOnClickListener(new GestureSwitchClickListener(this));
        gestureSetRow.setOnClickListener(new GestureModifyClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Clears the inherited flag that GesturePwdActivity sets to true.
        gestureDisabled = false;
        uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        // Example: with uuid "abc" the keys are "abcGestureOpen" and "abcHasGesture"-style
        // "abchasGesture". Both flags default to false when absent.
        gestureOpen = GesturePrefs.getBoolean(currentActivity, new StringBuilder().append(uuid).append("GestureOpen").toString(), false);
        boolean hasGesture = GesturePrefs.getBoolean(currentActivity, new StringBuilder().append(uuid).append("hasGesture").toString(), false);
        
        if (gestureOpen && hasGesture) {
            switchIcon.setImageResource(R.drawable.icon_switch_open);
            gestureSetRow.setVisibility(View.VISIBLE);
            
        } else {
            switchIcon.setImageResource(R.drawable.icon_switch_close);
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            gestureSetRow.setVisibility(View.INVISIBLE);
        }
    }

}
