/*
 * Shows a non-cancellable-by-outside-touch dialog with a title and either a spinner or a result
 * icon. A null imgType shows the spinner, "ok" shows the success drawable, and any other non-null
 * value shows the failure drawable. The constructor or setters must set titleText and imgType
 * before onCreateDialog runs, since they are read only there. A null title triggers dismiss.
 * setMTitle changes the text of the view that onCreateDialog looked up, so it must be called after
 * that.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;

@SuppressLint("ValidFragment")
public class ProgressDialogFragment extends DialogFragment {

	private TextView mTitle;
	String titleText;
	/**
	 * null means still in progress; any non-null value switches to the result icon.
	 */
	String imgType;

	public ProgressDialogFragment() {
		super();
	}

	public ProgressDialogFragment(String titleText, String imgType) {
		this.titleText = titleText;
		this.imgType = imgType;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		final Dialog dialog = new Dialog(getActivity(), R.style.PinDialogStyle);

		View view = View.inflate(getActivity(), R.layout.progressshowcenter,
				null);

		ProgressBar progress_view = (ProgressBar) view
				.findViewById(R.id.progress_view);

		ImageView progress_img = (ImageView) view.findViewById(R.id.progress_img);

		if (imgType == null) {

			progress_img.setVisibility(View.INVISIBLE);

			progress_view.setVisibility(View.VISIBLE);

		} else {

			progress_view.setVisibility(View.INVISIBLE);

			progress_img.setVisibility(View.VISIBLE);

			// The match is case-sensitive, so "OK" would show the failure drawable.
			if ("ok".equals(imgType)) {
				progress_img.setImageResource(R.drawable.right1);
			} else {
				progress_img.setImageResource(R.drawable.wrong1);
			}
		}

		mTitle = (TextView) view.findViewById(R.id.dialog_title);
		if (titleText != null) {

			mTitle.setText(titleText);

		} else {
			// Even after dismiss, the dialog is still fully built and returned.
			dismiss();
		}

		// Outside touches do not cancel (set below), so tapping the result icon is the on-screen way
		// to close it. While the spinner shows, the icon is invisible and takes no taps.
		progress_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(view);

		Window dialogWindow = dialog.getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		// The width is 90% of the display, for example 972 px on a 1080 px screen.
		lp.width = (int) (getResources().getDisplayMetrics().widthPixels * .9);

		dialogWindow.setAttributes(lp);

		return dialog;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public void setImgType(String imgType) {
		this.imgType = imgType;
	}

	public void setMTitle(String titleText) {
		// mTitle is assigned only in onCreateDialog, so this must not be called before the dialog
		// has been created.
		mTitle.setText(titleText);
	}

}
