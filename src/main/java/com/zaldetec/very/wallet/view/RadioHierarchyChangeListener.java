/*
 * Hooks radio buttons added directly to the RadioGroup into the group's check-change listener, and
 * unhooks them on removal. Both events are then forwarded to an optional delegate.
 */
package com.zaldetec.very.wallet.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

final class RadioHierarchyChangeListener implements
		ViewGroup.OnHierarchyChangeListener {
	@Override
	public void onChildViewAdded(View parent, View child) {
		if ((parent == group)
				&& ((child instanceof RadioButton))) {
			// -1 is View.NO_ID; a button without an id gets its hash code, so the group can record
			// and uncheck it by id.
			if (child.getId() == -1)
				child.setId(child.hashCode());
			((RadioButton) child)
					.setOnCheckedChangeListener(group.childOnCheckedChangeListener);
		}
		if (this.delegate != null)
			this.delegate
					.onChildViewAdded(parent, child);
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		if ((parent == group)
				&& ((child instanceof RadioButton)))
			((RadioButton) child).setOnCheckedChangeListener(null);
		if (this.delegate != null)
			this.delegate
					.onChildViewRemoved(parent, child);
	}

	ViewGroup.OnHierarchyChangeListener delegate;
	final RadioGroup group;

	private RadioHierarchyChangeListener(RadioGroup group) {
		this.group = group;
	}

	RadioHierarchyChangeListener(RadioGroup group, byte unused) {
		this(group);
	}

}
