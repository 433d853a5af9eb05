/*
 * Receives the loopj reply to one request and hands a ResponseBaseModel to the IRequestFinished
 * given at construction. Each handler is kept in a static set from construction until onFinish.
 * The header overload of onSuccess stores the Token and UserId of login replies in the singleton
 * NetworkManager's DataStore, and posts an EventBus event when an ErrorCode header arrives. The
 * plain overload appends the body to a file, parses it and calls back. onFailure always reports
 * SERVER_ERROR.
 */
package ixlavik.zotye.app.android.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;

import de.greenrobot.event.EventBus;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.entity.EventBusEntity;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.ResponseBaseModel;
import ixlavik.zotye.app.android.utils.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.Header;

public class SRAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
	RequestType type;
	IRequestFinished callback;
	/**
	 * loopj holds a handler only weakly once its request thread is done, so a garbage collection
	 * before the main thread takes the reply would drop it. Each handler stays here until onFinish.
	 */
	private static final Set<SRAsyncHttpResponseHandler> pending = Collections
			.synchronizedSet(new HashSet<SRAsyncHttpResponseHandler>());

	public SRAsyncHttpResponseHandler(RequestType type, IRequestFinished callback) {
		this.type = type;
		this.callback = callback;
		pending.add(this);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// loopj calls onFinish after both success and failure, so each handler leaves the set once
		// its reply has been delivered.
		pending.remove(this);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		try {

			// A failed write is swallowed, so a file problem never stops the parse and the
			// callback below.
			saveToSDCard("result.txt", content + "\r\n ------" + DateUtil.getCurrentTime2()
					+ "\r\n-----------------------------------------------------------------------");
		} catch (Exception e) {
		}
		Gson gson = new Gson();
		ResponseBaseModel model;
		try {
			// Gson returns null for an empty body, so the callback can receive a null model.
			model = gson.fromJson(content, ResponseBaseModel.class);
		} catch (JsonParseException e) {
			// A body that is not JSON, e.g. an HTML error page, is reported as a server error.
			model = new ResponseBaseModel(NetworkErrorType.SERVER_ERROR, SRApplication.mContext
					.getResources().getString(R.string.server_error));
		}
		callback.onRequstFinished(type, model);
	}

	/*
	获取response的头部信息
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers, String content) {

		// In loopj the base method forwards to onSuccess(int, String), so the body is parsed and
		// the callback runs before the loop below stores any token.
		super.onSuccess(statusCode, headers, content);
		System.out.println(headers.toString());

		for (Header head:headers) {
			System.out.println(head.getName()+"::::"+head.getValue());

			// Only replies to login requests refresh the stored token and user id.
			if (isFirstLogin(RequestType.login))
			{
				Log.e("fistssssss:","我我我是第一次token！");
				if (head.getName().equals("Token")&&head.getValue()!=null){
					Log.e("responseToken:",head.getName()+":::***");
					// Requests later sent through the two-argument asyncPostRequest read this
					// value for their Token header.
					NetworkManager.getInstance().getDataStore().setStrToken(head.getValue()+"");
				}
				if (head.getName().equals("UserId")&&head.getValue()!=null){
					Log.e("responseUserId:",head.getValue()+"");
					NetworkManager.getInstance().getDataStore().setStrUserId(head.getValue()+"");
				}
			}


            //判断ErrCode的性值

			if (head.getName().equals("ErrorCode")) {

				// Concatenation turns a null value into the text "null", so the event is posted
				// for any ErrorCode header except one whose value is the empty string.
				String strCode=head.getValue() + "";



                if (strCode!=null&&!strCode.isEmpty()){
                    Log.e("ErrorCode:","非空："+head.getValue());
                    // 账号已在别处登录: the activities' logout handlers show the re-login dialog.
                    // loopj answers on the thread that sent the request, the main thread.
                    EventBus.getDefault().post(new EventBusEntity());
                }
                else{
                    Log.e("ErrorCode:","空："+head.getValue());
                }

			}




		}


	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
		Log.i("test",error.toString());
		// Every HTTP error status and transport failure ends here with the same SERVER_ERROR
		// response, and only the error itself is logged.
		callback.onRequstFinished(type, new ResponseBaseModel(NetworkErrorType.SERVER_ERROR, SRApplication.mContext
				.getResources().getString(R.string.server_error)));
	}
	
	/**
     * 将请求结果写入到应用私有目录的文件中
     * @param filename
     *            文件名
     * @param content
     *            文件内容
     * @throws Exception
     */
    public void saveToSDCard(String filename, String content) throws Exception {
        // The file is opened for appending, so result.txt in the app's files directory grows with
        // each successful response.
        File file = new File(SRApplication.mContext.getFilesDir(), filename);
        OutputStream out = new FileOutputStream(file, true);
        out.write(content.getBytes());
        out.close();
    }

	/*
	判断是否第一次登陆获取token
	 */
	public Boolean isFirstLogin(RequestType requestType)
	{
		switch (type)
		{
			case login:
                                  return true;
		                default:
									  return false;
		}

	}
}
