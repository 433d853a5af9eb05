/*
 * Declares a single callback, create, which is handed a SwipeMenu.
 */
package ixlavik.zotye.app.android.swipemenulistview;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
