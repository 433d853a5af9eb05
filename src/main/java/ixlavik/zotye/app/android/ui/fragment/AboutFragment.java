/*
 * Shows the installed version and, when the button is pressed, asks the server whether a newer
 * version exists. The click checks the network, sends the local version through requestEntryIF and
 * opens a progress dialog. The answer arrives later through update as a DataStore notification of
 * type upgradeapp. update closes the progress dialog, turns both version strings into numbers with
 * StringUtil.getVersionNumber and compares them, then either offers a download through
 * UpdateManager or says the app is current. The response is kept in a field so the download button
 * can read its Android URL after the dialog is shown.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.upgrade.OnLineUpGradeResponseVo;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;
import ixlavik.zotye.app.android.utils.UpdateManager;

import java.util.Observable;

public class AboutFragment extends BaseFragment {

	private TitleViews titleview;
	private TextView mVersionView;
	private Button btn_software;
	private NetworkManager netManager;
	/**
	 * Kept between responses: if a response carries no version, the value from the last response,
	 * or 0 before any response, is compared.
	 */
	private int vRemote;
	private int vLocate;
	private OnLineUpGradeResponseVo mOnLineUpGradeResponseVo;
	private String versionRemote;
	/**
	 * Created with the fragment and handed to UpdateManager when a download starts.
	 */
	private Handler mHandler = new Handler();

	public AboutFragment() {
		super();
		// Built here so the click handler can check connectivity before any request goes out.
		netManager = new NetworkManager();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.about_software, null);
		init(view);
		return view;
	}

	private void init(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		mVersionView = (TextView) view.findViewById(R.id.tv_up1);
		btn_software = (Button) view.findViewById(R.id.software_btn);
		// The same StringUtil call also supplies the version sent with the request and the one
		// compared on reply.
		mVersionView.setText(String.format(getString(R.string.version),
				StringUtil.getSoftwareVersion(getActivity())));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
		btn_software.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!netManager.isNetworkConnected()) {
					ToastUtil.show("请检查您的网络是否连接");
				} else {
					// The request goes out first and the progress dialog follows;
					// dismissProgressDialog in update closes it when the upgradeapp reply arrives.
					sendRequest();
					showProgressDialog();
				}
			}
		});

	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			// Other notification types reach default and leave the screen untouched.
			if (data != null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				case upgradeapp:
					dismissProgressDialog();
					mOnLineUpGradeResponseVo = dataStore.getOnLineUpGrade();
					if (mOnLineUpGradeResponseVo != null
							&& mOnLineUpGradeResponseVo.getAppVersion() != null) {
						versionRemote = mOnLineUpGradeResponseVo
								.getAppVersion();
					}

					String versionLocate = StringUtil
							.getSoftwareVersion(getActivity());

					// Versions are compared part by part, as StringUtil.getVersionNumber weighs them.
					if (versionRemote != null) {
						vRemote = StringUtil.getVersionNumber(versionRemote);
					}

					if (versionLocate != null) {
						vLocate = StringUtil.getVersionNumber(versionLocate);
					}
					// Only a strictly higher remote number offers a download; equal or lower
					// numbers give the up-to-date dialog.
					if (vRemote > vLocate) {
						// The download dialog is built only while the activity is not finishing,
						// since the builder uses getActivity() as its context.
						if (!getActivity().isFinishing()) {
							AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
							builders.setMessage("存在新版本：" + versionRemote
									+ "\r\n\n");
							builders.setTitle("软件版本更新");
							builders.setPositiveButton("下载",
									new android.content.DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											UpdateManager updateManager = new UpdateManager(
													getActivity(), mHandler);
											// Reads the URL from the response stored when update
											// ran.
											updateManager
													.DownloadFile(mOnLineUpGradeResponseVo
															.getAndroidurl());
										}
									});
							builders.setNegativeButton("以后再说",
									new android.content.DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									});
							builders.create();
							// Not cancelable, so only the two buttons close the dialog.
							builders.setCancelable(false);
							builders.show();
						}
					} else {
						AlertDialog.Builder builders = new AlertDialog.Builder(getActivity());
						builders.setMessage("您的应用已是最新版本，无需更新！");
						builders.setTitle("无需更新");
						builders.setPositiveButton("确定",
								new android.content.DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						builders.create();
						builders.setCancelable(false);
						builders.show();
					}
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void sendRequest() {
		// Sends the same formatted local version that init displays.
		String versionLocate = StringUtil.getSoftwareVersion(getActivity());
		requestEntryIF.sendUpGradeAppRequese(versionLocate);
	}

}
