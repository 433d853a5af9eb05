/*
 * Builds its dialog by hand from the showcenter layout with PinDialogStyle, fills the title from
 * titleText and wires the two buttons to a DialogClickListener. The caller sets the title and the
 * listener before the dialog is created. After that it may limit or restrict the field, which
 * exists only once onCreateDialog has run.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;

/**
 * Input dialog: a title, one text field, OK and Cancel. OK hands the typed text to the listener
 * and leaves closing to it; Cancel tells the listener and closes the dialog.
 */
public class AlertDialogFragment extends DialogFragment {

	private String titleText;
	private DialogClickListener listener;
	private EditText mInput;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		final Dialog dialog = new Dialog(getActivity(), R.style.PinDialogStyle);

		View view = View.inflate(getActivity(), R.layout.showcenter, null);

		TextView title = (TextView) view.findViewById(R.id.dialog_title);
		// titleText is read only here, so setting it after the dialog is built does not change the
		// title shown.
		title.setText(titleText);

		mInput = (EditText) view.findViewById(R.id.pin_number);

		view.findViewById(R.id.btn_yes).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is passed exactly as typed and may be empty; nothing here trims or
				// checks it.
				listener.doPositiveClick(mInput.getText().toString());
			}
		});

		view.findViewById(R.id.btn_no).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listener.doCancelClick();
				dismiss();
			}
		});

		// A tap outside does not close the dialog, so closing it that way cannot skip the
		// listener; the back key is not blocked here.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);
		return dialog;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public void setListener(DialogClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Works on the field, so it is called after onCreateDialog.
	 */
	public void setEditTextMaxLength(int length) {
		mInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
	}

	/**
	 * Digits only. Works on the field, so it is called after onCreateDialog.
	 */
	public void setNumberKeyListener() {
		mInput.setKeyListener(DigitsKeyListener.getInstance());
	}
}
