/*
 * Adapts CircularProgress's progress to android.util.Property so an animator can read and write
 * it; set expects a Float and unboxes it.
 */
package com.zaldetec.very.wallet.view;

import android.util.Property;

final class ProgressProperty extends Property {
	final CircularProgress owner;

	ProgressProperty(CircularProgress owner, Class type, String name) {
		super(type, name);
		this.owner = owner;
	}

	@Override
	public Object get(Object object) {
		return ((CircularProgress) object).getProgress();
	}

	@Override
	public void set(Object object, Object value) {
		((CircularProgress) object).setProgress(((Float) value).floatValue());
	}
}
