/*
 * Full-screen delete confirmation popup for one shop card. It inflates its layout through the
 * owning fragment and shows the card name. Its confirm text is wired to
 * BankCardDeleteClickListener, and BankCardDeleteTouchListener dismisses it on taps outside the
 * inner layout.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.ShopCardInfo;

final class BankCardDeletePopup extends PopupWindow {
    final MerchantFragment fragment;
    private View contentView;
    LinearLayout layout;
    private TextView titleView;
    private TextView confirmView;

    public BankCardDeletePopup(MerchantFragment fragment, Context context, ShopCardInfo info) {
        super(context);
        this.fragment = fragment;
        contentView = fragment.layoutInflater.inflate(R.layout.popup_delete_bank, null);
        setContentView(this.contentView);
        // Matching the parent in both directions makes the whole screen the content view, so every
        // tap reaches the touch listener that decides whether to dismiss.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Alpha 0x40 over black gives a translucent backdrop that dims the screen behind the inner
        // layout.
        setBackgroundDrawable(new ColorDrawable(0x40000000));
        layout = (LinearLayout) this.contentView.findViewById(R.id.popup_choose_avatar_linear);
        titleView = (TextView) this.contentView.findViewById(R.id.popup_choose_avatar_camera);
        confirmView = (TextView) this.contentView.findViewById(R.id.popup_choose_avatar_gallery);
        titleView.setText(info.card_name);
        confirmView.setOnClickListener(new BankCardDeleteClickListener(this, info));
        this.contentView.setOnTouchListener(new BankCardDeleteTouchListener(this));
    }
}
