/*
 * Adapts CircularProgress's secondary progress to android.util.Property for animators; get boxes
 * the current value, and set requires a Float and unboxes it.
 */
package com.zaldetec.very.wallet.view;

import android.util.Property;

final class SecondaryProgressProperty extends Property {
	final CircularProgress owner;

	SecondaryProgressProperty(CircularProgress owner, Class type, String name) {
		super(type, name);
		this.owner = owner;
	}

	@Override
	public Object get(Object object) {
		return ((CircularProgress) object).getSecondaryProgress();
	}

	@Override
	public void set(Object object, Object value) {
		((CircularProgress) object)
				.setSecondaryProgress(((Float) value).floatValue());
	}
}
