/*
 * Hosts the lottery hall: a TabHost whose four tabs each run their own activity through a
 * LocalActivityManager, with a RadioGroup acting as the visible tab bar. onCreate adds the tabs,
 * loads a pressed and a static icon for each radio button, and hands radio changes to
 * TabCheckedChangeListener. updateTabIcons then swaps those icons by tab number. Each lifecycle
 * callback is forwarded to the manager, so the embedded activities follow the hall's state.
 */
package com.zaldetec.very.wallet.lottery;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.usersetting.AddBankCardActivity;

/**
 * @ClassName: LotteryCenterActivity
 * @Description: 彩票中心Activity
 */
public class LotteryCenterActivity extends BaseActivity {
    private RadioGroup tabGroup;
    RadioButton centerTab;
    RadioButton hemaiTab;
    RadioButton kaijiangTab;
    RadioButton myselfTab;

    Drawable loteryPressedIcon;
    Drawable hemaiPressedIcon;
    Drawable kaijiangPressedIcon;
    Drawable myselfPressedIcon;

    Drawable loteryStaticIcon;
    Drawable hemaiStaticIcon;
    Drawable kaijiangStaticIcon;
    Drawable myselfStaticIcon;

    // Tab主分类菜单
    TabHost tabHost = null;
    // 管理分类动态页面切换
    LocalActivityManager activityManager = null;

    public static void start(Context context) {
        // Starts the hall with no extras.
        Intent intent = new Intent(context, LotteryCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 更新TABbar的图标
     * 
     * @param type
     *            选中的Tab序号，从1开始
     */
    public final void updateTabIcons(int type) {
        // 彩票中心
        if (type == 1) {
            // Exactly one button gets its pressed icon. Type 3, for example, marks the 开奖 button
            // and sets the other three static, while a value outside 1–4 leaves all four static.
            centerTab.setCompoundDrawablesWithIntrinsicBounds(null, loteryPressedIcon, null, null);
        }
        else {
            centerTab.setCompoundDrawablesWithIntrinsicBounds(null, loteryStaticIcon, null, null);
        }
        // 合买大厅
        if (type == 2) {
            hemaiTab.setCompoundDrawablesWithIntrinsicBounds(null, hemaiPressedIcon, null, null);
        }
        else {
            hemaiTab.setCompoundDrawablesWithIntrinsicBounds(null, hemaiStaticIcon, null, null);
        }
        // 开奖
        if (type == 3) {
            kaijiangTab.setCompoundDrawablesWithIntrinsicBounds(null, kaijiangPressedIcon, null, null);
        }
        else {
            kaijiangTab.setCompoundDrawablesWithIntrinsicBounds(null, kaijiangStaticIcon, null, null);
        }
        // 我的
        if (type == 4) {
            myselfTab.setCompoundDrawablesWithIntrinsicBounds(null, myselfPressedIcon, null, null);
        }
        else {
            myselfTab.setCompoundDrawablesWithIntrinsicBounds(null, myselfStaticIcon, null, null);
        }
    }

    @Override
    public final boolean showNetworkDialog() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_center_layout);

        // Single mode keeps at most one embedded activity resumed. dispatchCreate passes the saved
        // state on before any tab activity starts.
        activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);

        hideTitleView();
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        // Tabs whose content is an Intent need this manager; adding them without it fails.
        tabHost.setup(activityManager);

        // Indicator labels only tag the tabs; the radio buttons below are what the user sees and
        // taps.
        tabHost.addTab(tabHost.newTabSpec("A").setIndicator("A").setContent(new Intent(this, CaiZhongActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("B").setIndicator("B").setContent(new Intent(this, AddBankCardActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("C").setIndicator("C").setContent(new Intent(this, KaiJiangActivity.class)));
        tabHost.addTab(tabHost.newTabSpec("D").setIndicator("D").setContent(new Intent(this, MyLotteryActivity.class)));

        // 获取组件对象引用
        tabGroup = (RadioGroup) findViewById(R.id.main_radio);
        centerTab = (RadioButton) findViewById(R.id.tab_icon_center);
        hemaiTab = (RadioButton) findViewById(R.id.tab_icon_hemai);
        kaijiangTab = (RadioButton) findViewById(R.id.tab_icon_kaijiang);
        myselfTab = (RadioButton) findViewById(R.id.tab_icon_myself);

        loteryPressedIcon = getResources().getDrawable(R.drawable.icon_loterry_pressed);
        hemaiPressedIcon = getResources().getDrawable(R.drawable.icon_hemai_pressed);
        kaijiangPressedIcon = getResources().getDrawable(R.drawable.icon_kaijiang_pressed);
        myselfPressedIcon = getResources().getDrawable(R.drawable.icon_myself_pressed);

        loteryStaticIcon = getResources().getDrawable(R.drawable.icon_loterry_static);
        hemaiStaticIcon = getResources().getDrawable(R.drawable.icon_hemai_static);
        kaijiangStaticIcon = getResources().getDrawable(R.drawable.icon_kaijiang_static);
        myselfStaticIcon = getResources().getDrawable(R.drawable.icon_myself_static);

        tabGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(this));
        // Opens on the first tab, and the hemai radio button is hidden, leaving three visible
        // buttons.
        tabHost.setCurrentTab(0);
        hemaiTab.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        // Embedded activities are paused before the hall and are told whether the hall is
        // finishing.
        activityManager.dispatchPause(isFinishing());
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Embedded activities stop before the hall itself.
        activityManager.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The embedded tab activities are destroyed with the hall.
        activityManager.dispatchDestroy(isFinishing());
        super.onDestroy();
    }

}
