/*
 * Wraps the app's adapter so that every row becomes a MenuRow, which holds the app's view and a
 * menu view, and catches touches in dispatchTouchEvent to slide the rows. Touch state lives in
 * fields shared across one gesture: the down point, the touched row, whether a swipe has begun and
 * the offset it began from. mOpenRow remembers the one row left open between gestures. At the end
 * of a gesture the row snaps fully open or shut, and setOffset keeps every offset within the
 * menu's width.
 */
package ixlavik.zotye.app.android.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows, swiped to the left, show the menu that the creator made for them; a row
 * opened past half its menu stays open until it is swiped back or another row is touched. A tap on
 * a menu item calls the OnMenuItemClickListener with the row's position, its menu and the item's
 * index, and the menu closes unless the listener returns true. The menu is made when a row is
 * shown, so the creator may be set before or after the adapter.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/**
	 * onSwipeStart comes once per swipe, when the drag begins, and onSwipeEnd comes at release or
	 * cancel; both get the row's adapter position.
	 */
	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	private OnSwipeListener mOnSwipeListener;
	/**
	 * The distance in pixels a finger must move before a move counts as a drag, scaled for the
	 * display.
	 */
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;
	/**
	 * The row under the finger at ACTION_DOWN, or null when the point is on no row or on a child
	 * that is not a MenuRow.
	 */
	private MenuRow mTouchRow;
	/**
	 * The one row left open after a gesture; at most one row is open, because a down anywhere else
	 * closes it.
	 */
	private MenuRow mOpenRow;
	private boolean mSwiping;
	/**
	 * The offset the row had when the swipe began, so a swipe on a row that is already open
	 * carries on from its open position.
	 */
	private int mStartOffset;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		mOnSwipeListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Every adapter is wrapped before ListView sees it, so the list only ever gets MenuRow
		// views; the app's adapter stays reachable through getWrappedAdapter.
		super.setAdapter(new MenuAdapter(adapter));
	}

	/**
	 * A sideways move on a row past the touch slop becomes a swipe: the list stops scrolling and
	 * clicking, and the row follows the finger.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			// pointToPosition gives an adapter position, and subtracting the first visible
			// position turns it into a child index. Example: a touch on position 12 while position
			// 10 is at the top picks child 2. A touch off every row gives -1, a negative index,
			// and so no child.
			View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
			mTouchRow = child instanceof MenuRow ? (MenuRow) child : null;
			// A touch anywhere but on the open menu closes it.
			if (mOpenRow != null && (mOpenRow != mTouchRow || mDownX < mOpenRow.getWidth() - mOpenRow.mOffset)) {
				// The visible part of the menu starts at the row width minus the offset. With a
				// 1080-pixel row open by 300, a down at x 700 closes it and a down at x 900 leaves
				// it open.
				mOpenRow.setOffset(0);
				mOpenRow = null;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// dx is positive when the finger moves left, the direction that opens the menu.
			float dx = mDownX - ev.getX();
			// A swipe starts only once per gesture, when the sideways move passes the slop and
			// outweighs the vertical one; a mostly vertical move is left to the list to scroll.
			// Example: with a slop of 16, moving 20 left and 5 down starts a swipe, while 20 left
			// and 25 down stays a scroll.
			if (!mSwiping && mTouchRow != null && Math.abs(dx) > mTouchSlop
					&& Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
				mSwiping = true;
				mStartOffset = mTouchRow.mOffset;
				// The list has already seen the down and maybe some early moves, so it gets a
				// cancel copy that ends its pending click, long press or scroll; the original move
				// then never reaches it.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				if (mOnSwipeListener != null) {
					mOnSwipeListener.onSwipeStart(mTouchRow.mPosition);
				}
			}
			if (mSwiping) {
				// The offset follows the finger from where the swipe began. setOffset clamps it,
				// so dragging right on a closed row stays at 0 and dragging past the menu's width
				// stops there.
				mTouchRow.setOffset((int) (mStartOffset + dx));
				// Returning true keeps the list from scrolling while the row is dragged.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A swipe always ends in a snap: past half the menu the row opens fully, otherwise it
			// closes. Example: with a 240-pixel menu, release at 130 opens to 240, while release
			// at 120 or less closes to 0.
			if (mSwiping) {
				mSwiping = false;
				int menuWidth = mTouchRow.mMenuView.getWidth();
				mOpenRow = mTouchRow.mOffset > menuWidth / 2 ? mTouchRow : null;
				mTouchRow.setOffset(mOpenRow != null ? menuWidth : 0);
				if (mOnSwipeListener != null) {
					mOnSwipeListener.onSwipeEnd(mTouchRow.mPosition);
				}
				// The up is used up here, so the list does not treat the end of a swipe as a
				// click.
				return true;
			}
			break;
		}
		// Events outside a swipe reach ListView as usual, including taps on the menu item views.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Hands the rows of the app's adapter to the list, each inside a MenuRow.
	 */
	private class MenuAdapter implements WrapperListAdapter {

		private final ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView comes from the list's recycler, and this method only ever returns
			// MenuRow, so the cast holds. The row's old content view is handed to the app's
			// adapter for reuse.
			MenuRow row = convertView != null ? (MenuRow) convertView : new MenuRow(getContext());
			row.bind(position, mAdapter.getView(position, row.mContent, parent));
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return mAdapter;
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return mAdapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return mAdapter.isEmpty();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return mAdapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return mAdapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers go straight to the app's adapter, so its data change notices reach the
			// list.
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}
	}

	/**
	 * One row: the app's row view, and its menu laid just past the right edge. Swiping moves both
	 * left by the offset, bringing the menu into view.
	 */
	private class MenuRow extends ViewGroup {

		/**
		 * Created once and kept for the row's whole life; bind only swaps its item views.
		 */
		private final LinearLayout mMenuView;
		/**
		 * The app's row view. It is null until the first bind, and onMeasure and onLayout rely on
		 * bind having run.
		 */
		private View mContent;
		private SwipeMenu mMenu;
		/**
		 * The adapter position from the last bind, passed to the listeners; it changes whenever
		 * the row is recycled.
		 */
		private int mPosition;
		/**
		 * How far in pixels the row is slid left, always between 0 and the menu's measured width.
		 */
		private int mOffset;

		MenuRow(Context context) {
			super(context);
			mMenuView = new LinearLayout(context);
			addView(mMenuView);
		}

		void bind(int position, View content) {
			mPosition = position;
			// When the app's adapter returns the view it was given, that view stays in place; only
			// a different view replaces the old one, and it goes in at index 0, before the menu.
			if (content != mContent) {
				if (mContent != null) {
					removeView(mContent);
				}
				mContent = content;
				addView(content, 0);
			}
			// A fresh menu is built on every bind, so the creator runs each time a row is shown;
			// with no creator the menu is empty and nothing slides into view.
			mMenu = new SwipeMenu();
			if (mMenuCreator != null) {
				mMenuCreator.create(mMenu);
			}
			mMenuView.removeAllViews();
			for (int i = 0; i < mMenu.getMenuItems().size(); i++) {
				// The loop index is the item's place in the menu, and clicks report it.
				mMenuView.addView(createItemView(mMenu.getMenuItems().get(i), i));
			}
			// A recycled row may have been open, so binding always starts it closed.
			setOffset(0);
		}

		private View createItemView(SwipeMenuItem item, final int index) {
			TextView view = new TextView(getContext());
			view.setGravity(Gravity.CENTER);
			view.setText(item.getTitle());
			// Only a positive size is applied, in sp, the unit TextView.setTextSize takes by
			// default.
			if (item.getTitleSize() > 0) {
				view.setTextSize(item.getTitleSize());
			}
			view.setTextColor(item.getTitleColor());
			view.setBackgroundDrawable(item.getBackground());
			// A height of 0 or less becomes MATCH_PARENT, which fills the height that onMeasure
			// gives the menu; the width is passed as it is.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.getWidth(),
					item.getHeight() > 0 ? item.getHeight() : LayoutParams.MATCH_PARENT);
			// The bottom margin is always 0; only the top, left and right come from the item.
			params.setMargins(item.getMarginLeft(), item.getMarginTop(), item.getMarginRight(), 0);
			view.setLayoutParams(params);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A listener return of true keeps the menu open; with no listener, or a false
					// return, the row slides shut. mPosition is read at click time, so it matches
					// the row's current binding.
					if (mOnMenuItemClickListener == null
							|| !mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index)) {
						setOffset(0);
					}
				}
			});
			return view;
		}

		void setOffset(int offset) {
			// Clamps to the range from 0 to the menu width. Example: with a 240-wide menu, 300
			// becomes 240 and -50 becomes 0. Before the menu is measured its width is 0, so every
			// offset then becomes 0.
			mOffset = Math.max(0, Math.min(offset, mMenuView.getMeasuredWidth()));
			// Content and menu move together by translation, so their layout positions stay fixed
			// and no new layout is needed.
			mContent.setTranslationX(-mOffset);
			mMenuView.setTranslationX(-mOffset);
		}

		/**
		 * The row is as wide as the list and as high as the app's row; the menu gets that height.
		 */
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			LayoutParams params = mContent.getLayoutParams();
			// The content gets exactly the list's width, and its height comes from its own layout
			// params set against the list's height spec.
			mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					getChildMeasureSpec(heightMeasureSpec, 0, params.height));
			int height = mContent.getMeasuredHeight();
			// The menu measures at its natural width, the sum of its item widths and margins, and
			// at exactly the content's height, so items with MATCH_PARENT fill the row.
			mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			setMeasuredDimension(width, height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int width = r - l;
			mContent.layout(0, 0, width, b - t);
			// The menu sits just past the right edge, out of view until translated. Example: a row
			// 1080 wide with a 240-wide menu places the menu from 1080 to 1320.
			mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), b - t);
		}
	}
}
