/*
 * Full-screen popup listing paper types for the user-info screen. The constructor inflates the
 * layout, fades it in, fills the activity's papers list and binds it to a new PaperAdapter stored
 * on the activity. It then wires the item, OK and outside-touch listeners, which all reach the
 * activity through this popup.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.PaperAdapter;

final class PaperPopupWindow extends PopupWindow {
    Button             okButton;
    /**
     * Its bounds are what OutsideTouchListener tests each touch against.
     */
    RelativeLayout     container;
    ListView           paperList;

    final NewSetPayUserInfoActivity activity;

    public PaperPopupWindow(NewSetPayUserInfoActivity activity, Context context) {
        super(context);

        this.activity = activity;
        // 设置PopupWindow的内容view
        View view = View.inflate(context, R.layout.person_detail_paper_list, null);

        // The popup covers the whole window and the touch listener can see taps outside the list.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 焦点
        setFocusable(true);
        // 点击外部可消失/ 是否检查消失
        setOutsideTouchable(true);
        setContentView(view);
        // 更新
        update();

        // 0000000000 is an octal literal equal to zero, so the background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);

        // 补间动画
        Animation anim = AnimationUtils.loadAnimation(NewSetPayUserInfoActivity.currentActivity, R.anim.fade_in);
        view.startAnimation(anim);
        // The listener gives this view the dim background when the fade ends.
        anim.setAnimationListener(activity.createAnimationListener(view));
        okButton = (Button) view.findViewById(R.id.btn_ok);
        container = (RelativeLayout) view.findViewById(R.id.layout);
        paperList = (ListView) view.findViewById(R.id.paperlist);

        // fillPapers runs before the adapter is built so the adapter receives the filled list.
        activity.fillPapers();

        activity.paperAdapter = new PaperAdapter(context, activity.papers);
        paperList.setAdapter(activity.paperAdapter);
        paperList.setOnItemClickListener(new PaperItemClickListener(this));

        okButton.setOnClickListener(new PaperOkClickListener(this));

        // 非列表区触摸事件
        OutsideTouchListener outsideTouchListener = new OutsideTouchListener(this);
        view.setOnTouchListener(outsideTouchListener);
    }
}
