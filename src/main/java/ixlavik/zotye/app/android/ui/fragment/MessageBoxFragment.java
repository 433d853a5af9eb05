/*
 * Shows the user's message list, loads it from the network and lets the user open one message,
 * delete one by swiping, or delete all after a confirm dialog. Requests go out through
 * requestEntryIF, and replies arrive later in update() from the DataStore observable. A
 * getMessageList reply replaces the list, rebuilds the adapter and recounts unread messages into
 * the application-wide count. Deletions change the local list at once, without waiting for the
 * server's reply. init runs in onCreateView before onViewCreated, because the listeners attach to
 * the views it finds.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.model.response.message.MessageListVo;
import ixlavik.zotye.app.android.model.response.message.MessageVO;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenu;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuCreator;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuItem;
import ixlavik.zotye.app.android.swipemenulistview.SwipeMenuListView;
import ixlavik.zotye.app.android.ui.MessageBoxDetailActivity;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.ToastUtil;
import ixlavik.zotye.app.android.utils.UnitUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class MessageBoxFragment extends BaseFragment {

    private TitleViews titleview;
    private SwipeMenuListView listView;
    private Button btn_delete_message;
    /**
     * Starts as an empty list in onViewCreated and is replaced by the server's list in showView.
     * Every click position and swipe position indexes into this list.
     */
    private List<MessageVO> listMessageBoxEntity;
    /**
     * Created only in showView, and it holds the same list object as listMessageBoxEntity.
     */
    private ListViewAdapter adapter;
    private ImageView img_refresh;
    /**
     * Set only by the refresh button, so the "done" toast shows after a user refresh and not after
     * the load in onResume. It is cleared on every list reply.
     */
    private boolean mIsShowToast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_messagebox, null);
        init(view);
        return view;
    }

    private void init(View view) {
        titleview = (TitleViews) view.findViewById(R.id.titleview);

        listView = (SwipeMenuListView) view.findViewById(R.id.listview_message);
        btn_delete_message = (Button) view.findViewById(R.id.btn_delete_message);
        img_refresh = (ImageView) view.findViewById(R.id.right_icon);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleview.setOnClickListener(this);
        listMessageBoxEntity = new ArrayList<MessageVO>();

        /**
         * 创建侧滑删除菜单
         */
        createSwipeMenu();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// Status 0 counts as unread, as in storeUnreadMessageSize. Opening such a message
            	// lowers the global count by one, so 3 unread becomes 2. The next list reply
            	// recounts it from the server data.
            	if (listMessageBoxEntity.get(position).getStatus() == 0) {
            		SRApplication.getInstance().setmMessageSize(SRApplication.getInstance().getmMessageSize() - 1);
            		Log.e("MessageBoxFragment", "messageSize" + SRApplication.getInstance().getmMessageSize());
            	}
                Intent mIntent = new Intent(getActivity(), MessageBoxDetailActivity.class);
                // The detail screen gets only the message id, under the "id" extra.
                mIntent.putExtra("id", listMessageBoxEntity.get(position).getId());
                startActivity(mIntent);
            }
        });
        btn_delete_message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        getActivity()); // 先得到构造器
                builder.setTitle("确认"); // 设置标题
                builder.setMessage("是否确认？"); // 设置内容
                // 设置确定按钮
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete-all request is sent before the local list is checked, so it
                        // goes out even when the list is already empty.
                        requestEntryIF.sendDeleteMsgAllRequest();
                        if (listMessageBoxEntity.size() > 0 && (!listMessageBoxEntity.isEmpty())) {
                            // Removing the list from itself empties it in place. The adapter
                            // shares the same list object, so notifyDataSetChanged then shows no
                            // rows.
                            listMessageBoxEntity.removeAll(listMessageBoxEntity);
                            adapter.notifyDataSetChanged();
                        } else {
                        	ToastUtil.show("无需删除消息");
                        }
                    }

                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    // 设置取消按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
        // One NetworkManager is created here and kept by the refresh listener for its connectivity
        // check.
        final NetworkManager netManager = new NetworkManager();
        img_refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!netManager.isNetworkConnected()) {
                	ToastUtil.show("请检查您的网络是否连接");
                } else {
                	// The flag is set before the request, so that the reply handled in update()
                	// shows the toast.
                	mIsShowToast = true;
                	sendRequest();
                	showProgressDialog();
                }

            }
        });
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {    	
        super.onResume();
        // The list reloads on every resume, so coming back from the detail screen brings fresh
        // read states and a fresh unread count.
        requestEntryIF.sendGetMsgListRequest();
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Only DataStore notifications that carry a TransferData are handled. Anything else is
        // left to the super call alone.
        if (observable instanceof DataStore) {
            DataStore dataStore = (DataStore)observable;
            MessageListVo messages;
            if (data != null && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData)data;
                dataStore.getMessageList();
                switch (transferData.type) {
                case getMessageList:
                    // The progress dialog is dismissed on every list reply, whether it came from a
                    // refresh or from onResume.
                    dismissProgressDialog();
                    if (mIsShowToast) {
                    	ToastUtil.show("刷新完毕！");
                    }
                    mIsShowToast = false;
                    // A null message list leaves the rows on screen as they were.
                    if (dataStore != null && dataStore.getMessageList() != null) {
                        messages = dataStore.getMessageList();
                        showView(messages);
                    }
                    break;
                case deleteMessage:
                	ToastUtil.show("信息删除成功！");
                    break;
                case deleteAllMessageAll:
                	ToastUtil.show("所有信息删除成功");
                	// A confirmed delete-all sets the global unread count to zero. No new list is
                	// requested for this.
                	SRApplication.getInstance().setmMessageSize(0);
                    break;

                default:
                    break;
                }
            }
        }
    }

    private void showView(MessageListVo messages) {
        // A missing or empty reply keeps the current rows, adapter and unread count. The view
        // changes only when at least one message comes back.
        if (messages != null && messages.getMessageInfoList() != null && messages.getMessageInfoList().getData() != null
                && messages.getMessageInfoList().getData().size() > 0) {
            // The server's list object becomes the fragment's list and the adapter's data. Later
            // removals change it directly.
            listMessageBoxEntity = messages.getMessageInfoList().getData();
            storeUnreadMessageSize();
            adapter = new ListViewAdapter(getActivity(), listMessageBoxEntity);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Counts the messages whose status is 0 and stores the count on the application. For statuses
     * 0, 1, 0 it stores 2.
     */
    private void storeUnreadMessageSize() {
    	int unReadMessageSize = 0;
    	for (int i = 0; i < listMessageBoxEntity.size(); i++) {
    		MessageVO messageVO = listMessageBoxEntity.get(i);
    		if (messageVO.getStatus() == 0) {
    			unReadMessageSize++;
    		}
    	}
    	SRApplication.getInstance().setmMessageSize(unReadMessageSize);
    }
    
    @Override
    public void notifyStatusChange(VehicleStatus status) {
    }

    @Override
    public void noDataStatus() {
    }

    @Override
    public void sendRequest() {
    	// Sends the same request as onResume. The reply comes back through update().
    	requestEntryIF.sendGetMsgListRequest();
    }

    @Override
    public void sendStatusRequest() {
    }

    @Override
    public void beginRunDashboardPostDelayed(CharSequence message) {
        runDashboardPostDelayed(message);
    }

    /**
     * 创建侧滑删除菜单
     */
    private void createSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()
                        .getApplicationContext());
                // Each row gets one grey delete item, 70dp wide and 90dp high. Both sizes are
                // converted to pixels for the current screen.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
                deleteItem.setWidth(UnitUtil.dp2px(getActivity(), 70));
                deleteItem.setHeight(UnitUtil.dp2px(getActivity(), 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The creator adds just one item, so index 0 is the delete item.
                switch (index) {

                case 0:
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            getActivity()); // 先得到构造器
                    builder.setTitle("确认"); // 设置标题
                    builder.setMessage("是否确认？"); // 设置内容
                    // 设置确定按钮
                    builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is captured when the menu is tapped, and the dialog
                            // uses it on the current list. The server delete goes by message id,
                            // then the row is removed locally.
                            MessageVO message = listMessageBoxEntity.get(position);
                            requestEntryIF.sendDeleteMsgRequest(message.getId());
                            listMessageBoxEntity.remove(position);
                            adapter.notifyDataSetChanged();
                        }

                    });
                    builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                        // 设置取消按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();

                    break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // Swipe start and end only log the position and change no state.
                Log.i("zzzzzzzzzzzzzzzzzzzzzzzzz", "postion:" + position);
            }

            @Override
            public void onSwipeEnd(int position) {
                Log.i("zzzzzzzzzzzzzzzzzzzzzzzzz", "postion:" + position);

            }
        });
    }

}
