/*
 * Shows the car's fault names in a list, stamps them with a data time, and opens a detail screen
 * for a tapped fault. onViewCreated sends the first fault request, and tapping the right title
 * icon sends it again. Each answer comes back through update as a DataStore notification of type
 * faultInfo. That notification rebuilds the name list, the time label and the adapter. The faults
 * field is shared with the item click listener, so a list position indexes the same entry in the
 * fault list. mIsShowToast marks a refresh the user asked for, so only that refresh ends with a
 * completion toast.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.fault.CarFaultType;
import ixlavik.zotye.app.android.model.response.fault.PayloadFaultList;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.MessageBox2DetailActivity;
import ixlavik.zotye.app.android.ui.adapter.MessageBox2Adapter;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 消息盒子一页面 《子面板》
 */
public class MessageBox2Fragment extends BaseFragment {
    private Context context;
    private TitleViews titleviews;
    private ListView listview;
    private List<String> list = new ArrayList<String>();
    private MessageBox2Adapter adapter;
    private PayloadFaultList faults;
    private TextView tv_datatime;
    private ImageView mRightImage;
    private NetworkManager netManager = new NetworkManager();
    /**
     * Set only by a tap on the right icon and cleared by the next faultInfo update.
     */
    private boolean mIsShowToast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messagebox2, null);
        // initData runs before init, so at that point no view fields are bound.
        initData();
        init(view);
        return view;
    }

    private void init(View view) {
        // The activity context is kept for building the adapter and the detail Intent later.
        context = getActivity();
        titleviews = (TitleViews) view.findViewById(R.id.titleview);
        listview = (ListView) view.findViewById(R.id.message_box2_listview);
        tv_datatime = (TextView) view.findViewById(R.id.tv_datatime);
        mRightImage = (ImageView) view.findViewById(R.id.right_icon);
        // Registers this fragment as the title bar's click listener.
        titleviews.setOnClickListener(this);
    }

    private void initData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRightImage.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // When offline, only a toast is shown: no request is sent, no progress dialog
                // opens and the toast flag stays unchanged.
                if(!netManager.isNetworkConnected()){
                    ToastUtil.show("请检查您的网络是否连接");
                }else{
                    // The flag is set before the request, so the matching update knows to show the
                    // refresh toast.
                    mIsShowToast = true;
                    requestEntryIF.sendGetFaultInfoRequest();
                    showProgressDialog();
                }
            }
        });
        // The first load sends the request without a progress dialog or the toast flag.
        requestEntryIF.sendGetFaultInfoRequest();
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
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications that are not a faultInfo TransferData from DataStore fall through without
        // any effect here.
        super.update(observable, data);
        if (observable instanceof DataStore) {
            DataStore store = (DataStore) observable;
            if (data != null) {
                if (data instanceof DataStore.TransferData) {
                    DataStore.TransferData transferData = (DataStore.TransferData) data;
                    store.getMessageList();
                    switch (transferData.type) {
                        case faultInfo:
                            if(mIsShowToast){
                                mIsShowToast = false;
                                ToastUtil.show("刷新完毕！");
                            }
                            // Runs on every faultInfo notification, whether or not a dialog was
                            // opened by a tap.
                            dismissProgressDialog();
                            String time = null;
                            // 对于后台返回来的数据进行判断
                            // If the fault list is null, the adapter and date text are not
                            // replaced, so the previously shown items stay.
                            if (store.getPayloadFault() != null && store.getPayloadFault().getCarFaultList() != null) {
                                faults = store.getPayloadFault();
                                if (faults.getCarFaultList() != null) {
                                    // Clearing first keeps repeated refreshes from appending
                                    // duplicate names.
                                    list.clear();
                                    for (int i = 0; i < faults.getCarFaultList().size(); i++) {
                                        list.add(faults.getCarFaultList().get(i).getFaultName());
                                        // Only the last fault's time is kept. For faults with
                                        // times A, B and then null, time ends as null and the
                                        // label reads "未知". An empty fault list also leaves time
                                        // null.
                                        time = faults.getCarFaultList().get(i).getLastUpdateTime();
                                    }
                                    if (time != null) {
                                        tv_datatime.setText("数据时间   " + time);
                                    } else {
                                        tv_datatime.setText("数据时间   " + "未知");
                                    }
                                    // A new adapter is built from the refilled names on every
                                    // successful update.
                                    adapter = new MessageBox2Adapter(context, list);
                                    listview.setAdapter(adapter);
                                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            Intent intent = new Intent(context, MessageBox2DetailActivity.class);
                                            // The fault list is read at click time, so a tap after
                                            // a refresh uses the newest faults. Names were added
                                            // in the same order, so position matches the index.
                                            List<CarFaultType> faultList = faults.getCarFaultList();
                                            CarFaultType carFault = faultList.get(position);
                                            // putExtra only accepts this object because
                                            // CarFaultType is Serializable or Parcelable.
                                            intent.putExtra("carFaultType", carFault);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void noDataStatus() {
        super.noDataStatus();
    }

}
