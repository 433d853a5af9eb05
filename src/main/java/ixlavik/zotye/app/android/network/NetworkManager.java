/*
 * Sends JSON POST requests through one shared AsyncHttpClient and passes each reply, or an error
 * response built locally, to an IRequestFinished. The instance reached through getInstance holds
 * the DataStore whose token and user id become request headers. The two-argument post reports to
 * that DataStore, while the three-argument one reports to the caller's callback and sends fixed
 * login headers. Both posts check connectivity first and answer at once when offline. Replies
 * arrive through SRAsyncHttpResponseHandler, which writes the Token and UserId headers of a login
 * reply back into the same DataStore.
 */
package ixlavik.zotye.app.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.model.request.RequestBaseModel;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseBaseModel;
import ixlavik.zotye.app.android.service.DataStore;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class NetworkManager {

	private Context mContext;

	private DataStore dataStore;

	private AsyncHttpClient asyncHttpClient = new AsyncHttpClient();

	/**
	 * The JVM builds the shared instance when NetworkManagerHandler is first initialized, on the
	 * first call here, and class initialization makes that creation thread-safe. The constructor
	 * is public, so other instances with their own client and DataStore can still be made.
	 */
	public static NetworkManager getInstance() {
		return (NetworkManagerHandler.networkManager);
	}
	private static class NetworkManagerHandler {

		static NetworkManager networkManager = new NetworkManager();
	}

	/**
	 * Constructor
	 */
	public NetworkManager() {
		// SRApplication.mContext must already be set when the first instance is built, or the
		// later getResources and getSystemService calls throw a NullPointerException.
		mContext = SRApplication.mContext;
		dataStore = new DataStore();
	}

	public void asyncPostRequest(final RequestType type, RequestBaseModel requestModel) {
		Log.e("test","asnlll");
		// An offline request never reaches the client: the DataStore receives a NO_NETWORK
		// response synchronously, on the caller's thread.
		if (!isNetworkConnected()) {
			dataStore.onRequstFinished(type, new ResponseBaseModel(NetworkErrorType.NO_NETWORK, mContext.getResources().getString(R.string.no_network)));
			return;
		}
		try {
			Gson gson = new Gson();
			String requestBody = gson.toJson(requestModel);
			Log.e("test","request " + type);
			String strToken = null;
			String strUserId = null;
			// Credentials come from the singleton's DataStore, the store the login reply handler
			// fills, and either one is still null until a login reply has been stored.
			if (NetworkManager.getInstance().getDataStore()!=null){
				if(NetworkManager.getInstance().getDataStore().getStrToken()!=null){
					strToken = NetworkManager.getInstance().getDataStore().getStrToken();
				};
				if(NetworkManager.getInstance().getDataStore().getStrUserId()!=null){
					strUserId = NetworkManager.getInstance().getDataStore().getStrUserId();
				};
			}
			Log.e("requestToken:",strToken != null ? "***" : "null");
			Log.e("requestUserId:",strUserId+"");
			// loopj keeps headers added to the client and sends them with every later request made
			// through it, including GETs.
			asyncHttpClient.addHeader("Token",strToken);
			asyncHttpClient.addHeader("UserId",strUserId);
			URLMapping.getRequestURL(type);
			// The body is requestModel serialized by Gson and encoded as UTF-8, and the reply goes
			// to dataStore.
			asyncHttpClient.post(mContext, URLMapping.getRequestURL(type), new StringEntity(requestBody, "UTF-8") ,
					"application/json", new SRAsyncHttpResponseHandler(type, dataStore));
		} catch (UnsupportedEncodingException e) {
			// The StringEntity constructor declares this exception for an unknown charset name,
			// and it is reported as UNKNOW_ERROR.
			dataStore.onRequstFinished(type, new ResponseBaseModel(NetworkErrorType.UNKNOW_ERROR, mContext.getResources().getString(R.string.unknow_error)));
		}

	}
	/**
	 * post异步请求
	 * 
	 * @param type
	 * @param callback
	 * @param requestModel
	 */
	public void asyncPostRequest(final RequestType type,final IRequestFinished callback, RequestBaseModel requestModel) {
		Log.e("test","2222");
		if (!isNetworkConnected()) {
			// Unlike the other overload, the offline answer goes to the caller's callback and uses
			// the no_network_err string.
			callback.onRequstFinished(type, new ResponseBaseModel(NetworkErrorType.NO_NETWORK, mContext.getResources().getString(R.string.no_network_err)));
			return;
		}
		try {
			Gson gson = new Gson();
			String requestBody = gson.toJson(requestModel);
			Log.e( "test","request " + type);
			// Both headers carry the literal LOGIN instead of DataStore values, so this overload
			// needs no stored token.
			asyncHttpClient.addHeader("Token","LOGIN");
			asyncHttpClient.addHeader("UserId","LOGIN");
			asyncHttpClient.post(mContext, URLMapping.getRequestURL(type), new StringEntity(requestBody, "UTF-8") ,
					"application/json", new SRAsyncHttpResponseHandler(type, callback));
		} catch (UnsupportedEncodingException e) {
			Log.e("test" ,e.getMessage());
			dataStore.onRequstFinished(type, new ResponseBaseModel(NetworkErrorType.UNKNOW_ERROR, mContext.getResources().getString(R.string.unknow_error)));
		}
	}

	/**
	 * The caller's own loopj handler gets the raw reply, so no JSON parsing or IRequestFinished
	 * routing applies here.
	 */
	public void asyncGetReqeust(String url, AsyncHttpResponseHandler callback) {
		asyncHttpClient.get(url, callback);
	}

	/**
	 * 判断是否连接网络
	 * @return true，已经连接，反之，没有连接
	 */
	public boolean isNetworkConnected() {
		// A network that is still connecting counts as connected, and no active network means
		// false.
		NetworkInfo activeNetwork = getSystemNetworkInfo();
		if (activeNetwork != null) { // connected to the internet
			if (activeNetwork.isConnectedOrConnecting()) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * 判断是WIFI连接还是GPRS连接
	 * @return 连接类型WIFI(true)，反之为(false)
	 */
	public boolean isWifi() {
		NetworkInfo activeNetwork = getSystemNetworkInfo();
		// Mobile and every other type except Wi-Fi return false, as does the absence of an active
		// network.
		if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

	/**
	 * 获取网络信息
	 */
	private NetworkInfo getSystemNetworkInfo() {
		ConnectivityManager cm = (ConnectivityManager) mContext .getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	public DataStore getDataStore() {
		return dataStore;
	}

	/**
	 * Replacing the store changes where later two-argument posts report and where credentials are
	 * read and written. Handlers already in flight keep the store they were built with.
	 */
	public void setDataStore(DataStore dataStore) {
		this.dataStore = dataStore;
	}

}
