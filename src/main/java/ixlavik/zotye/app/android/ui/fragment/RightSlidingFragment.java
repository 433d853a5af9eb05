/*
 * Right-hand sliding menu panel with six buttons, each opening a screen of the app. onCreateView
 * inflates the layout and keeps it in a field. onActivityCreated then binds the buttons to onClick
 * and makes a press on the panel background ask the host MainActivity to show its content. Buttons
 * three and five read user and vehicle data from NetworkManager's data store before deciding
 * whether to navigate. The intent, phoneNumber and carServices fields are reused across clicks.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.model.response.Vehicle.ServiceContext;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.ui.BreakRulesActivity;
import ixlavik.zotye.app.android.ui.CarConditionQueryActivity;
import ixlavik.zotye.app.android.ui.CarConditionQueryActivity2;
import ixlavik.zotye.app.android.ui.CarPositionActivity;
import ixlavik.zotye.app.android.ui.CarRepairMaintainActivity;
import ixlavik.zotye.app.android.ui.MainActivity;
import ixlavik.zotye.app.android.ui.MessageBoxActivity;
import ixlavik.zotye.app.android.ui.SendToCarActivity;
import ixlavik.zotye.app.android.ui.UserActivity;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.List;

public class RightSlidingFragment extends Fragment implements View.OnClickListener {
	private View view;
	private Button menu_button1;
	private Button menu_button2;
	private Button menu_button3;
	private Button menu_button4;
	private Button menu_button5;
	private Button menu_button6;
	private Intent intent;
	private  String phoneNumber;
	private  List<ServiceContext> carServices;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so it takes no layout parameters from
		// container. It is stored in the view field for onActivityCreated to use.
		view = View.inflate(getActivity(), R.layout.right_sideslipping_interface, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// If onCreateView produced no view, the method returns before super.onActivityCreated
		// runs, and no button gets a listener.
		if (view == null) {
			return;
		}
		menu_button1 = (Button) view.findViewById(R.id.menu_button1);
		menu_button2 = (Button) view.findViewById(R.id.menu_button2);
		menu_button3 = (Button) view.findViewById(R.id.menu_button3);
		menu_button4 = (Button) view.findViewById(R.id.menu_button4);
		menu_button5 = (Button) view.findViewById(R.id.menu_button5);
		menu_button6 = (Button) view.findViewById(R.id.menu_button6);
		menu_button1.setOnClickListener(this);
		menu_button2.setOnClickListener(this);
		menu_button3.setOnClickListener(this);
		menu_button4.setOnClickListener(this);
		menu_button5.setOnClickListener(this);
		menu_button6.setOnClickListener(this);
		// The cast assumes the host activity is a MainActivity; any other host throws
		// ClassCastException on the first press. Returning false leaves the event unconsumed, so
		// the view's own touch handling still receives it.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					((MainActivity) getActivity()).showContent();
				}
				return false;
			}
		});
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// Each case except menu_button5 builds a fresh Intent in the shared intent field.
		// menu_button3 does so only when a phone number is found.
		switch (v.getId()) {
		case R.id.menu_button1:
			intent = new Intent();
			// The car type is compared with a fixed string to choose between
			// CarConditionQueryActivity2 and CarConditionQueryActivity. Because equals is called
			// on the returned value, a null car type throws here.
			if (SRApplication.getInstance().getmCarType().equals("纯电动")){
				intent.setClass(getActivity(), CarConditionQueryActivity2.class);
			} else {
				intent.setClass(getActivity(), CarConditionQueryActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.menu_button2:
			intent = new Intent();
			intent.setClass(getActivity(), CarRepairMaintainActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_button3:
			// phoneNumber is a field, assigned only when every link of this chain is non-null. If the
			// chain breaks, the number from an earlier click stays in effect.
			if(NetworkManager.getInstance().getDataStore()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers()!=null&&
			   !NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().isEmpty()&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0)!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0).getNumber()!=null){
				phoneNumber=NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getUserInfo().getContact().getPhoneNumbers().get(0).getNumber();
			}
			
			// TextUtils.isEmpty treats null and "" alike. If no number has ever been stored, or
			// the stored one is empty, the dialog appears instead of BreakRulesActivity.
			if(!TextUtils.isEmpty(phoneNumber)){
				intent = new Intent();
				intent.setClass(getActivity(), BreakRulesActivity.class);
				startActivity(intent);
			}else{
				AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
				build.setTitle("提示");
				build.setMessage("您还没有设置车牌号，请到用户管理中填写车牌号！");
				// The positive button dismisses the dialog and then opens UserActivity. The
				// negative button below only dismisses it.
				build.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								Intent useIntent=new Intent(getActivity(),UserActivity.class);
								startActivity(useIntent);
							}
						});
				build.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				build.create().show();
				
			}
			break;
		case R.id.menu_button4:
			intent = new Intent();
			intent.setClass(getActivity(), CarPositionActivity.class);
			startActivity(intent);
			break;
		case R.id.menu_button5:
			// Navigation needs every link down to a non-empty service list. getSuccess is only
			// checked for null, not for its value. If any link is missing, the click does nothing
			// and shows no message.
			if(NetworkManager.getInstance().getDataStore()!=null &&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getSuccess()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData().getServiceList()!=null&&
			   NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData().getServiceList().size()>0){
				
				carServices=NetworkManager.getInstance().getDataStore().getVehicleUserInfo().getVehicleService().getData().getServiceList();
				ServiceContext serviceContexts;
				// The loop visits every entry without stopping early. Each entry whose code is
				// "10020" either starts SendToCarActivity, when its selected flag is "1", or shows
				// a toast. Two matching entries would therefore act twice. If no entry matches,
				// nothing visible happens. A null code or selected flag throws on equals.
				for(int i=0;i<carServices.size();i++){
					 serviceContexts = carServices.get(i);
					
					if(serviceContexts.getServiceCode().equals("10020")){
						if(serviceContexts.getServiceSelected().equals("1")){
							intent = new Intent();
							intent.setClass(getActivity(), SendToCarActivity.class);
							startActivity(intent);
						}else{
							ToastUtil.show("您的爱车不支持此功能");
						}
					}
					// The value of getServiceNameCN is logged at error level for every entry,
					// whether or not it matched.
					Log.e("aaaaaaaaaaaaa", ""+serviceContexts.getServiceNameCN());
				}
			}
			
			
			break;
		case R.id.menu_button6:
			// The message box opens without any check on stored data, like buttons two and four.
			intent = new Intent();
			intent.setClass(getActivity(), MessageBoxActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
		
	}

}
