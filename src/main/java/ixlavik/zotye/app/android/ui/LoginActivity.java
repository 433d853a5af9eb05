/*
 * Reads a login name and password, posts them as a login request, and on error code 0 stores the
 * returned vehicle and user info in the shared DataStore before opening MainActivity. The tourist
 * button sends no request: it sets demo mode and opens MainActivity at once. NetworkManager
 * reports back through onRequstFinished, where the car series is also saved on SRApplication. Both
 * routes call finish, so pressing back in MainActivity does not return to this screen.
 */
package ixlavik.zotye.app.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.model.request.RequestBaseModel;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseBaseModel;
import ixlavik.zotye.app.android.model.response.Vehicle.PayloadVehicleInfo;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleAttributes;
import ixlavik.zotye.app.android.network.IRequestFinished;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.network.PayloadHandler;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.utils.MD5;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher. Logs the user in, or enters as a tourist (demo mode), and opens MainActivity.
 */
public class LoginActivity extends Activity implements View.OnClickListener, IRequestFinished {

	/**
	 * Bound in onCreate; onRequstFinished reads mUserName again, so the stored login name is
	 * whatever the field holds when the response arrives.
	 */
	private EditText mUserName;
	private EditText mPassword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		mUserName = (EditText) findViewById(R.id.login_username);
		mPassword = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_tourist).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			login();
			break;
		case R.id.btn_tourist:
			// 游客模式
			NetworkManager.getInstance().getDataStore().setDemo(true);
			toMain();
			break;
		default:
			break;
		}
	}

	private void login() {
		String name = mUserName.getText().toString();
		String password = mPassword.getText().toString();
		// A blank name or password stops here with a toast, before any request body is built.
		if (StringUtil.isNullOrEmpty(name) || StringUtil.isNullOrEmpty(password)) {
			ToastUtil.show(R.string.empty_nameorpw);
			return;
		}
		// The password travels as its MD5 hex, as the password change sends it.
		Map<String, String> body = new HashMap<String, String>();
		body.put("loginName", name);
		body.put("password", MD5.MD5Encryption(password));
		NetworkManager.getInstance().asyncPostRequest(RequestType.login, this,
				new RequestBaseModel(new Gson().toJson(body)));
	}

	@Override
	public void onRequstFinished(RequestType requestType, ResponseBaseModel responseModel) {
		// Only code 0 counts as success; any other code shows the server's message and leaves the
		// user on this screen to try again.
		if (responseModel.getErrorCode() == 0) {
			PayloadVehicleInfo info = PayloadHandler.handler(responseModel.getPayload(), PayloadVehicleInfo.class);
			DataStore store = NetworkManager.getInstance().getDataStore();
			store.setVehicleUserInfo(info);
			store.setLoginName(mUserName.getText().toString());
			// Clears any demo flag a tourist entry may have left in the shared store.
			store.setDemo(false);
			// 车系，纯电动车的界面据此区分
			VehicleAttributes attributes = info.getVehicleAttributes();
			// A null attributes object or null series becomes an empty string, so setmCarType
			// never receives null.
			SRApplication.getInstance().setmCarType(
					attributes != null && attributes.getSeries() != null ? attributes.getSeries() : "");
			toMain();
		} else {
			// 登录失败的原因
			ToastUtil.show(responseModel.getErrorMessage());
		}
	}

	private void toMain() {
		// finish() drops the login screen from the back stack once MainActivity is started.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
