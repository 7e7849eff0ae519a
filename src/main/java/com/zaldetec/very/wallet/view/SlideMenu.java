/*
 * Shows or hides a menu child laid over the content of a FrameLayout. Once there are at least two
 * children, the last child counts as the menu. The menu starts hidden after inflation, and
 * openMenu and closeMenu switch its visibility, raising it above its siblings when shown.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side menu over a screen: the first child is the content, the second the menu (placed by its
 * layout_gravity, e.g. right), hidden until opened.
 */
public class SlideMenu extends FrameLayout {

	private boolean menuOpen;

	public SlideMenu(Context context) {
		super(context);
	}

	public SlideMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		showMenu(false);
	}

	private View getMenu() {
		// With zero or one child there is no menu, so showMenu only records the flag and
		// isMenuOpen can report true while nothing is shown.
		return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
	}

	private void showMenu(boolean open) {
		menuOpen = open;
		View menu = getMenu();
		if (menu != null) {
			menu.setVisibility(open ? View.VISIBLE : View.GONE);
			if (open) {
				// bringToFront moves the menu to the end of the child list, so it draws over the
				// content and is still the child that getMenu returns.
				menu.bringToFront();
			}
		}
	}

	public void openMenu() {
		showMenu(true);
	}

	public void closeMenu() {
		showMenu(false);
	}

	public boolean isMenuOpen() {
		return menuOpen;
	}
}
