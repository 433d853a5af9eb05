/*
 * Title bar that inflates a banner layout into itself, shows an optional left icon, right icon and
 * title from the TitleView styleable attributes, and reports taps on those icons to one listener
 * as a ViewPosition. Only the constructors that take attributes call init; the context-only one
 * leaves the child view fields null.
 */
package ixlavik.zotye.app.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;

public class TitleViews extends FrameLayout {

	public static enum ViewPosition {
		Left, Right
	}

	public static interface OnTitleImageClickListener {
		void onClick(ViewPosition viewPosition);
	}

	OnTitleImageClickListener listener;
	ImageView leftImage;
	ImageView rightImage;
	TextView titleText;

	public TitleViews(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public TitleViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TitleViews(Context context) {
		super(context);
	}

	/**
	 * Styleable indexes 0, 1 and 2 are read as left icon, right icon and title; an icon id of 0
	 * means the attribute is absent, so that side gets no image and no click handler.
	 */
	private void init(final Context context, AttributeSet attrs) {
		inflate(context, R.layout.title_banner, this);
		leftImage = (ImageView) findViewById(R.id.left_icon);
		rightImage = (ImageView) findViewById(R.id.right_icon);
		titleText = (TextView) findViewById(R.id.midder_text);
		// The left layout's id maps to Left; any other clicked view, which can only be the right
		// icon, maps to Right.
		final OnClickListener onClickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener == null) {
					return;
				}
				if (v.getId() == R.id.title_left_layout) {
					Log.e("test", "left icon");
					listener.onClick(ViewPosition.Left);
				} else {
					listener.onClick(ViewPosition.Right);
				}
			}
		};
		TypedArray titleArray = context.obtainStyledAttributes(attrs,
				R.styleable.TitleView);
		int leftImageID = titleArray.getResourceId(0, 0);
		if (leftImageID != 0) {
			leftImage.setVisibility(View.VISIBLE);
			leftImage.setImageResource(leftImageID);
			// The whole left layout is the click target, which is why the listener compares
			// against title_left_layout.
			findViewById(R.id.title_left_layout).setOnClickListener(
					onClickListener);
		}
		int rightImageID = titleArray.getResourceId(1, 0);
		if (rightImageID != 0) {
			rightImage.setVisibility(View.VISIBLE);
			rightImage.setImageResource(rightImageID);
			rightImage.setOnClickListener(onClickListener);
		}
		String textStr = titleArray.getString(2);
		if (!TextUtils.isEmpty(textStr)) {
			titleText.setText(textStr);
		}
		titleArray.recycle();
	}

	public void setOnClickListener(OnTitleImageClickListener onClickListener) {
		this.listener = onClickListener;
	}

	public void setTitleText(int resourceID) {
		titleText.setText(resourceID);
	}
}
