/*
 * A plain settings holder that SwipeMenuListView reads when it builds one TextView for each item.
 * Every field starts at zero or null, and only the setters change them. The title colour is an
 * ARGB int, so leaving it at 0 gives fully transparent text.
 */
package ixlavik.zotye.app.android.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a row's swipe menu: its title, title size (sp) and colour, background, and its size
 * and margins in pixels. A height of 0 fills the row.
 */
public class SwipeMenuItem {

	private String title;
	/**
	 * A title size of 0 or less keeps the TextView's default size, because createItemView applies
	 * only positive values.
	 */
	private int titleSize;
	private int titleColor;
	private Drawable background;
	/**
	 * The width goes straight into the item's LayoutParams, so it is in pixels, and an item left
	 * at 0 gets no width.
	 */
	private int width;
	private int height;
	private int marginTop;
	private int marginLeft;
	private int marginRight;

	/**
	 * The context is neither used nor stored.
	 */
	public SwipeMenuItem(Context context) {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public int getMarginRight() {
		return marginRight;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}
}
