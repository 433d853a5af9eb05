/*
 * Menu fragment whose four buttons open the user, password and about screens or log out. The view
 * is inflated in onCreateView and kept in a field. The click listener, which is this fragment
 * itself, is attached in onActivityCreated, and onClick then dispatches on the clicked view's id.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.ui.AboutActivity;
import ixlavik.zotye.app.android.ui.LoginActivity;
import ixlavik.zotye.app.android.ui.UpdatePwdActivity;
import ixlavik.zotye.app.android.ui.UserActivity;

/**
 * Left-hand sliding menu: user data, password, about, and exit back to the login screen.
 */
public class SlidingFragment extends Fragment implements View.OnClickListener {
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = View.inflate(getActivity(), R.layout.left_sideslipping_interface, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// onCreateView runs before onActivityCreated, so the view field is already set here.
		view.findViewById(R.id.btn_user).setOnClickListener(this);
		view.findViewById(R.id.btn_pwd).setOnClickListener(this);
		view.findViewById(R.id.btn_about).setOnClickListener(this);
		view.findViewById(R.id.btn_exit).setOnClickListener(this);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_user:
			startActivity(new Intent(getActivity(), UserActivity.class));
			break;
		case R.id.btn_pwd:
			startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
			break;
		case R.id.btn_about:
			startActivity(new Intent(getActivity(), AboutActivity.class));
			break;
		case R.id.btn_exit:
			// 退出登录：清空用户数据，停止唤醒tbox，回到登录界面
			NetworkManager.getInstance().getDataStore().clear();
			MainFragment.removeKickTboxRun();
			startActivity(new Intent(getActivity(), LoginActivity.class));
			// Finishing the host activity after starting login means Back from the login screen
			// does not return to it.
			getActivity().finish();
			break;
		default:
			break;
		}
	}
}
