package ixlavik.zotye.app.android.ui.views.swipemenulistview;

/**
 * Single callback that is handed a SwipeMenu to set up.
 */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
