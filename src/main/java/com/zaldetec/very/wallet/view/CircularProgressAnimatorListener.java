/*
 * Passes only the repeat event of an animator on to CircularProgress.handleAnimationRepeat for its
 * progress view; start, end and cancel are ignored.
 */
package com.zaldetec.very.wallet.view;

import android.animation.Animator;

final class CircularProgressAnimatorListener implements Animator.AnimatorListener {
	final CircularProgress progress;

	CircularProgressAnimatorListener(CircularProgress progress) {
		this.progress = progress;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		CircularProgress.handleAnimationRepeat(progress);
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}
}
