/*
 * Callback contract for filling in a SwipeMenu supplied by the caller.
 */
package ixlavik.zotye.app.android.ui.views.swipemenulistview;

import ixlavik.zotye.app.android.swipemenulistview.SwipeMenu;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
