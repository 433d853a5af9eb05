/*
 * Collects items in the order they are added; getMenuItems returns the live list, so changes made
 * through it change the menu itself.
 */
package ixlavik.zotye.app.android.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu of one row, its items in the order they were added; an item's index is its place here.
 */
public class SwipeMenu {

	private final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		mItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return mItems;
	}
}
