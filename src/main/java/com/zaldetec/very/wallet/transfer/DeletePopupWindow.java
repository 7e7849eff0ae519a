/*
 * Shows a full-screen, focusable popup for one contact, labelled with its first phone number and,
 * when present, its real name. Tapping the action text asks FriendsActivity to delete that contact
 * and closes the popup. A touch released outside the inner container also closes it.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.PersonInfo;

final class DeletePopupWindow extends PopupWindow {

	final FriendsActivity activity;
	private View contentView;
	private TextView phoneText;
	private TextView galleryText;
	/**
	 * Package-visible so that PopupTouchListener can read its bounds for the outside-tap check.
	 */
	LinearLayout container;
	
	public DeletePopupWindow(FriendsActivity activity, Context context, PersonInfo info) {
		super(context);
		this.activity = activity;
		contentView = this.activity.inflater.inflate(R.layout.popup_delete_bank, null);  
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x40000000));
		container = (LinearLayout) contentView.findViewById(R.id.popup_choose_avatar_linear);
		phoneText = (TextView) contentView.findViewById(R.id.popup_choose_avatar_camera);
		galleryText = (TextView) contentView.findViewById(R.id.popup_choose_avatar_gallery);
		// An empty real name shows only the phone number. Otherwise the label reads phone(name),
		// with the name in parentheses after the first number.
		if(info.getRealname().equals("")) {
			phoneText.setText((String) info.getPhone().get(0));
		} else {
			phoneText.setText(info.getPhone().get(0) + "(" + info.getRealname() + ")");
		}
		galleryText.setOnClickListener(new PopupGalleryClickListener(this, info));
		contentView.setOnTouchListener(new PopupTouchListener(this));
	}
	
		
}
