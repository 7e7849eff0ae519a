/*
 * The checked id lives in mCheckedId, and only checkButton moves it, unchecking the previous
 * button through findViewById first. init installs the internal hierarchy listener once. A
 * hierarchy listener set from outside is passed to it as a delegate instead of replacing it.
 * onFinishInflate wires touch listeners only onto buttons that sit inside wrappers.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit inside wrapper layouts (android's RadioGroup only
 * handles direct children). One button is checked at a time; touching a wrapper checks the button
 * inside it.
 */
public class RadioGroup extends LinearLayout {

	/** Id of the checked button, -1 for none. */
	int mCheckedId = -1;
	/** Set while the previous button is unchecked, so the change listener does not re-enter. */
	boolean protectFromCheckedChange;
	CompoundButton.OnCheckedChangeListener childOnCheckedChangeListener;
	OnRadioSelectListener onRadioSelectListener;
	private RadioHierarchyChangeListener hierarchyListener;

	public RadioGroup(Context context) {
		super(context);
		init();
	}

	public RadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		childOnCheckedChangeListener = new RadioCheckedChangeListener(this, (byte) 0);
		hierarchyListener = new RadioHierarchyChangeListener(this, (byte) 0);
		super.setOnHierarchyChangeListener(hierarchyListener);
	}

	/**
	 * Keeps the internal listener in place; the caller's listener becomes its delegate.
	 */
	@Override
	public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
		hierarchyListener.delegate = listener;
	}

	public void setOnRadioSelectListener(OnRadioSelectListener listener) {
		onRadioSelectListener = listener;
	}

	public int getCheckedRadioButtonId() {
		return mCheckedId;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Wrapped buttons: the wrapper and the button both check the button on touch.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Direct RadioButton children are skipped here; only buttons inside wrappers get the
			// touch listeners.
			if (child instanceof RadioButton) {
				continue;
			}
			RadioButton button = findRadioButton(child);
			if (button != null) {
				// uncheckButton finds buttons by id, so a button without one gets its hash code as
				// its id.
				if (button.getId() == View.NO_ID) {
					button.setId(button.hashCode());
				}
				child.setOnTouchListener(new RadioViewTouchListener(this, button));
				button.setOnTouchListener(new RadioButtonTouchListener(this, button));
				// If several wrapped buttons start checked, the last one wins.
				if (button.isChecked()) {
					mCheckedId = button.getId();
				}
			}
		}
	}

	/**
	 * Searches depth-first and returns the first button found, so a wrapper holding two buttons
	 * only ties up the first one.
	 */
	private static RadioButton findRadioButton(View view) {
		if (view instanceof RadioButton) {
			return (RadioButton) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				RadioButton found = findRadioButton(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Makes the button the checked one, unchecking the one before. */
	static void checkButton(RadioGroup group, RadioButton button) {
		// Checking the current button again unchecks nothing; -1 means no button was checked
		// before.
		if (group.mCheckedId != -1 && group.mCheckedId != button.getId()) {
			uncheckButton(group, group.mCheckedId);
		}
		group.mCheckedId = button.getId();
	}

	static void uncheckButton(RadioGroup group, int id) {
		// Searches this group's subtree; a button that is no longer in it is skipped without
		// error.
		View view = group.findViewById(id);
		if (view instanceof RadioButton) {
			((RadioButton) view).setChecked(false);
		}
	}
}
