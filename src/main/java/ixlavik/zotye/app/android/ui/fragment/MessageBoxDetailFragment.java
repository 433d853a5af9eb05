/*
 * Shows the title, content and send time of one message. init reads the message id from the
 * hosting activity's intent, shows the progress bar and calls sendRequest, which asks
 * requestEntryIF to open that message. The answer arrives in update. An openMessage notification
 * reveals the scroll view and passes the model's payload to updateView, which parses the JSON and
 * fills the three text views.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

import org.json.JSONObject;

/**
 *
 *消息盒子详情
 */
public class MessageBoxDetailFragment extends BaseFragment {

    private Context mContext;
    private TitleViews mTitleViews;
    private TextView mTitle;
    private TextView mContent;
    private ProgressBar mProgressBar;
    private TextView mTime;
    private ScrollView mScrollView;
    int id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_box_detail, null);
        init(view);
        return view;
    }

    private void init(View view) {
        mContext = getActivity();
        // A missing "id" extra gives 0, and that id is still requested.
        id = getActivity().getIntent().getIntExtra("id",0);
        Log.e("rowan","id   "+id);
        mTitleViews = (TitleViews) view.findViewById(R.id.titleview);
        mTime = (TextView) view.findViewById(R.id.msg_box_detail_time);
        mTitle = (TextView) view.findViewById(R.id.msg_box_detail_title);
        mContent = (TextView) view.findViewById(R.id.msg_box_detail_content);
        mProgressBar = (ProgressBar) view.findViewById(R.id.msg_box_detail_progressbar);
        mScrollView = (ScrollView) view.findViewById(R.id.msg_box_detail_scrollView);
        mTitleViews.setOnClickListener(this);
        mProgressBar.setVisibility(View.VISIBLE);
        // The request is sent only after all views are bound, so update can safely touch them.
        sendRequest();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void sendRequest() {
        super.sendRequest();
        // The base class request step runs first, then the open-message request for the stored id.
        requestEntryIF.sendOpenMsgRequest(id);
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // The progress bar is hidden on any notification, even one of another type or with null
        // data.
        mProgressBar.setVisibility(View.GONE);
        if (observable instanceof DataStore) {
            if (data != null) {
                if (data instanceof DataStore.TransferData) {
                    DataStore.TransferData transferData = (DataStore.TransferData) data;
                    final DataStore store = (DataStore) observable;
                    switch (transferData.type) {
                        case openMessage:
                           // The scroll view is revealed only for openMessage, before its text
                           // views are filled.
                           mScrollView.setVisibility(View.VISIBLE);
                           updateView(transferData.model.getPayload());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 更新界面展示
     */
    private void updateView(String payload){
        // If parsing or a key lookup throws, the exception is caught and ignored. Views set before
        // the failing step keep their new text, and the rest are left unchanged.
        try {
            JSONObject object =  new JSONObject(payload);
            // The "data" value is read as text and then parsed again as its own JSON object, which
            // must hold "title", "content" and "sendTime".
            String data = object.getString("data");
            JSONObject detailObj = new JSONObject(data);
            mTitle.setText(detailObj.getString("title"));
            mContent.setText(detailObj.getString("content"));
            mTime.setText(detailObj.getString("sendTime"));

        }catch (Exception e){

        }
    }

}
