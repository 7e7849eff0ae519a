/*
 * Full-screen popup that offers two ways to pick an avatar, a camera entry and a gallery entry.
 * The constructor inflates the layout through the activity's inflater and plays an entry animation
 * whose listener comes from the activity. It then wires each entry to its own click listener.
 * Last, it installs a touch listener on the whole content that dismisses the popup when a touch
 * ends outside avatarLayout.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

/**
 * 选择头像的弹出窗口
 **/
final class AvatarPopupWindow extends PopupWindow {

    final PersonalCenterActivity activity;
    private View contentView;
    private TextView galleryView;                //从相册获取
    private TextView cameraView;                 //从相机获取
    /**
     * Package-visible so PopupTouchListener can read this region's bounds.
     */
    LinearLayout avatarLayout;                        //获取区域

    public AvatarPopupWindow(PersonalCenterActivity activity, Context context) {
        super(context);
        this.activity = activity;
        contentView = activity.inflater.inflate(R.layout.popup_choose_avatar, null);
        setContentView(contentView);
        // Match-parent width and height make the popup cover the whole window, so a touch anywhere
        // lands on contentView and its touch listener.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000); // 实例化一个ColorDrawable颜色为透明
        setBackgroundDrawable(dw);

        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.disappear_in);
        contentView.startAnimation(animation2);
        animation2.setAnimationListener(activity.createAnimationListener(contentView));

        avatarLayout = (LinearLayout) contentView.findViewById(R.id.popup_choose_avatar_linear);
        cameraView = (TextView) contentView.findViewById(R.id.popup_choose_avatar_camera);
        galleryView = (TextView) contentView.findViewById(R.id.popup_choose_avatar_gallery);

        cameraView.setOnClickListener(new AvatarCameraClickListener(this));
        galleryView.setOnClickListener(new AvatarGalleryClickListener(this));

        contentView.setOnTouchListener(new PopupTouchListener(this));
    }
}
