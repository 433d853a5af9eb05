/*
 * Unlike the library, where a swipe on the content drags a menu open or shut, this stub opens a
 * menu only through showMenu or showSecondaryMenu, and a touch can only close it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library's SlidingMenu: a left menu and, in LEFT_RIGHT mode, a right
 * menu lying behind the content. showMenu and showSecondaryMenu move the content aside so that only
 * the behind offset of it stays in view, showing that side's menu; showContent, or a touch on the
 * content while a menu shows, puts the content back. The menus move at once, without sliding, so
 * there is no fade.
 */
public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int LEFT_RIGHT = 2;

	private final FrameLayout menu;
	private final FrameLayout secondaryMenu;
	private final FrameLayout content;
	private int mode = LEFT;
	private int behindOffset;
	private int shadowWidth;
	private Drawable shadow;

	public SlidingMenu(Context context) {
		super(context);
		menu = new FrameLayout(context);
		secondaryMenu = new FrameLayout(context);
		content = new FrameLayout(context);
		addView(menu);
		addView(secondaryMenu);
		addView(content);
		showContent();
	}

	public void setContent(View view) {
		content.removeAllViews();
		content.addView(view);
	}

	public void setMenu(View view) {
		menu.removeAllViews();
		menu.addView(view);
	}

	public void setSecondaryMenu(int res) {
		secondaryMenu.removeAllViews();
		LayoutInflater.from(getContext()).inflate(res, secondaryMenu);
	}

	public void setMode(int mode) {
		// Any int is stored here, while the library's setMode throws IllegalStateException for a
		// value other than LEFT, RIGHT or LEFT_RIGHT.
		this.mode = mode;
	}

	public void setShadowWidth(int pixels) {
		shadowWidth = pixels;
	}

	public void setShadowDrawable(int resId) {
		shadow = getContext().getResources().getDrawable(resId);
	}

	/**
	 * The width of content that stays in view while a menu shows; each menu is that much narrower
	 * than the screen.
	 */
	public void setBehindOffset(int pixels) {
		behindOffset = pixels;
		((LayoutParams) menu.getLayoutParams()).rightMargin = pixels;
		((LayoutParams) secondaryMenu.getLayoutParams()).leftMargin = pixels;
		requestLayout();
	}

	public void setFadeDegree(float degree) {
	}

	public void showMenu() {
		show(menu, getWidth() - behindOffset);
	}

	public void showSecondaryMenu() {
		if (mode == LEFT_RIGHT) {
			show(secondaryMenu, behindOffset - getWidth());
		}
	}

	public void showContent() {
		show(null, 0);
	}

	private boolean isMenuShowing() {
		return content.getTranslationX() != 0;
	}

	private void show(View side, int contentX) {
		menu.setVisibility(side == menu ? VISIBLE : INVISIBLE);
		secondaryMenu.setVisibility(side == secondaryMenu ? VISIBLE : INVISIBLE);
		content.setTranslationX(contentX);
		invalidate();
	}

	/**
	 * While a menu shows, the strip of content in view takes the touch, and a tap there closes it.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX() - content.getTranslationX();
		return isMenuShowing() && x >= 0 && x < content.getWidth();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			showContent();
		}
		return true;
	}

	/**
	 * The shadow lies along the content's edge that faces the menu in view.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int x = (int) content.getTranslationX();
		if (shadow != null && x != 0) {
			int left = x > 0 ? x - shadowWidth : x + getWidth();
			shadow.setBounds(left, 0, left + shadowWidth, getHeight());
			shadow.draw(canvas);
		}
	}
}
