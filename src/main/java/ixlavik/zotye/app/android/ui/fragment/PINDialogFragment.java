/*
 * Asks for a PIN in a dialog built on AlertDialogFragment and checks it against the PIN in the
 * current user's vehicle info from the DataStore. The result goes to a ValidateListener.
 * onCreateDialog sets the title and click listener before the super call builds the dialog, then
 * limits input to PINLENGTH characters with a number key listener.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.utils.ToastUtil;

@SuppressLint("ValidFragment")
public class PINDialogFragment extends AlertDialogFragment {

	public static final int PINLENGTH = 4;

	/**
	 * May be null, and then results are dropped. It is set through the constructor or
	 * setValidateListener.
	 */
	ValidateListener validateListener;

	public PINDialogFragment() {
		super();
	}

	public PINDialogFragment(ValidateListener validateListener) {
		this.validateListener = validateListener;
	}

	public interface ValidateListener {
		/** 验证结果 */
		void validateCallback(boolean flag);

		/** 取消验证 */
		void cancelCallback();
	}

	DialogClickListener listener = new DialogClickListener() {

		@Override
		public void doPositiveClick(String inputText) {
			DataStore store = NetworkManager.getInstance().getDataStore();
			// Without vehicle user info the dialog shows a toast and returns. The listener gets
			// neither a result nor a cancel.
			if (store.getVehicleUserInfo() == null
					|| store.getVehicleUserInfo().getUserInfo() == null) {
				ToastUtil.show("当前没有车辆");
				return;
			}
			String pinCode = store.getVehicleUserInfo().getUserInfo().getPin();

			boolean isOk = false;

			// The check is an exact string match, so a null stored PIN always gives false.
			if (inputText.equals(pinCode)) {
				isOk = true;
			}

			if (validateListener != null) {
				validateListener.validateCallback(isOk);
			}

		}

		@Override
		public void doCancelClick() {
			if (validateListener != null) {
				validateListener.cancelCallback();
			}
		}
	};

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		setTitleText(getString(R.string.input_pin));
		setListener(listener);
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		setEditTextMaxLength(PINLENGTH);
		setNumberKeyListener();
		return dialog;
	}

	public void setValidateListener(ValidateListener validateListener) {
		this.validateListener = validateListener;
	}

}
