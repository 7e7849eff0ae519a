/*
 * Full-screen popup showing one fare of the detail screen: its class, price and three note texts.
 * Constructing it inflates the layout, shows it at the bottom of the anchor view's window, fades
 * the content in and fills the views, so new alone gives a visible popup. The close icon dismisses
 * it, and the button stores the fare and opens the bill screen through BillNavigateListener.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.FlightPrice;

final class PriceDiscountPopup extends PopupWindow {
    TextView changeNoteView;
    ImageView closeButton;
    Button confirmButton;
    TextView discountView;
    TextView endorseNoteView;
    /**
     * Detail screen whose cities and startActivity the book button uses.
     */
    final AirTicketDetailActivity owner;
    TextView priceView;
    TextView refundNoteView;
    /**
     * The fare shown; the book button copies it into MyApplication.flightPrice.
     */
    final FlightPrice flightPrice;

    public PriceDiscountPopup(AirTicketDetailActivity airTicketDetailActivity, Context context, View view, FlightPrice flightPrice) {
        super(context);
        this.owner = airTicketDetailActivity;
        this.flightPrice = flightPrice;
        View contentView = View.inflate(context, R.layout.pop_airticket_change, null);
        contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // -1342177280 is 0xB0000000 as ARGB: black with alpha 0xB0, mostly opaque, dimming the
        // screen behind.
        setBackgroundDrawable(new ColorDrawable(-1342177280));
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        // Showing happens here in the constructor, before the text views are filled.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        update();
        contentView.startAnimation(AnimationUtils.loadAnimation(AirTicketDetailActivity.currentActivity, R.anim.fade_in));
        this.discountView = (TextView) contentView.findViewById(R.id.zhekou);
        this.priceView = (TextView) contentView.findViewById(R.id.price);
        this.refundNoteView = (TextView) contentView.findViewById(R.id.content);
        this.changeNoteView = (TextView) contentView.findViewById(R.id.content1);
        this.endorseNoteView = (TextView) contentView.findViewById(R.id.content2);
        this.closeButton = (ImageView) contentView.findViewById(R.id.close);
        this.confirmButton = (Button) contentView.findViewById(R.id.btn);
        this.discountView.setText(flightPrice.flight_class);
        TextView textView = this.priceView;
        // The price gets a ¥ prefix, so a price of "680" shows as "¥680".
        textView.setText("¥" + flightPrice.price);
        this.refundNoteView.setText(flightPrice.refnote);
        this.changeNoteView.setText(flightPrice.rernote);
        this.endorseNoteView.setText(flightPrice.endnote);
        this.closeButton.setOnClickListener(new PopupCloseListener2(this));
        this.confirmButton.setOnClickListener(new BillNavigateListener(this));
    }
}
