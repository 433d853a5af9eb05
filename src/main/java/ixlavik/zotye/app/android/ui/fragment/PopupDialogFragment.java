/*
 * Shows a message with either one wide button or a left/right pair, chosen by which text resource
 * ids the constructor set. onCreateDialog checks text first: if it is nonzero, the single button
 * is used. Otherwise the pair is shown only when both leftText and rightText are nonzero, and if
 * neither holds it calls dismiss. The no-argument constructor leaves every id at 0 and every
 * string null, so it takes that dismiss branch. The window is then widened to 90% of the screen.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;

@SuppressLint("ValidFragment")
public class PopupDialogFragment extends DialogFragment {

	private String contentBody;
	/**
	 * String resource id for the single button; 0 means the single-button form is not used.
	 */
	private int text;
	private LinearLayout layout;
	private int leftText;
	private int rightText;
	private OnClickListener listener;
	private OnClickListener rightListener;
	private OnClickListener leftListener;

	public PopupDialogFragment() {
		super();
	}

	public PopupDialogFragment(String contentBody, OnClickListener listener,
			int text) {
		this.contentBody = contentBody;
		this.listener = listener;
		this.text = text;
	}

	public PopupDialogFragment(String contentBody, int leftText, int rightText,
			OnClickListener leftListener, OnClickListener rightListener) {
		this.contentBody = contentBody;
		this.leftText = leftText;
		this.rightText = rightText;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);

		View view = View.inflate(getActivity(), R.layout.prompt_dialog, null);

		layout = (LinearLayout) view.findViewById(R.id.two_btns);

		Button longBtn = (Button) view.findViewById(R.id.btn_ok_all);

		TextView body = (TextView) view.findViewById(R.id.dialog_title);

		body.setText(contentBody);
		// The two-button constructor never sets text, so it stays 0 and control falls to the pair
		// branch.
		if (text != 0) {
			layout.setVisibility(View.GONE);
			longBtn.setVisibility(View.VISIBLE);
			longBtn.setText(text);
			longBtn.setOnClickListener(listener);
		} else if (leftText != 0 && rightText != 0) {
			layout.setVisibility(View.VISIBLE);
			longBtn.setVisibility(View.GONE);
			Button leftBtn = (Button) view.findViewById(R.id.btn_ok);
			Button rightBtn = (Button) view.findViewById(R.id.btn_cancel);
			leftBtn.setText(leftText);
			leftBtn.setOnClickListener(leftListener);
			rightBtn.setText(rightText);
			rightBtn.setOnClickListener(rightListener);
		} else {
			// After dismiss, the dialog below is still built and returned.
			dismiss();
		}

		dialog.setContentView(view);

		Window dialogWindow = dialog.getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		// For example, a 1080 px wide display yields a 972 px dialog.
		lp.width = (int) (getResources().getDisplayMetrics().widthPixels * .9);

		dialogWindow.setAttributes(lp);

		return dialog;
	}

}
