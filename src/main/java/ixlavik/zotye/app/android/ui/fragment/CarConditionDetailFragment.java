/*
 * Shows the four tyre pressures from the vehicle status cached in the shared DataStore. initView
 * looks up the pressure views, then onViewCreated calls update with null data so the screen is
 * filled at once from the stored state. When a status with tyre data exists, each wheel shows its
 * value with a "kpa" suffix. Without a status, every wheel shows the unknown text.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

public class CarConditionDetailFragment extends BaseFragment {


	private TitleViews titleview;
	/**
	 * Pressure views for front-left, front-right, rear-left and rear-right wheels; the four _des
	 * views are only cleared in noDataStatus.
	 */
	private TextView left_pressure,left_pressure_des,right_pressure,right_pressure_des,behind_left_pressure,behind_left_pressure_des,behind_right_pressure,behind_right_pressure_des;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.car_bad_remind_detail, null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		left_pressure = (TextView) view.findViewById(R.id.left_pressure);
		right_pressure = (TextView) view.findViewById(R.id.right_pressure);
		behind_left_pressure = (TextView) view.findViewById(R.id.behind_left_pressure);
		behind_right_pressure = (TextView) view.findViewById(R.id.behind_right_pressure);
		
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The null data sends update down its cached-state branch, so the views are filled before
		// any notification arrives.
		update(NetworkManager.getInstance().getDataStore(), null);
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (!(observable instanceof DataStore)) {
			return;
		}
		DataStore dataStore = (DataStore) observable;
		
		// Null or non-TransferData data means "render what is cached": the stored VehicleStatus if
		// present, otherwise the unknown placeholders.
		if (data == null || !(data instanceof DataStore.TransferData)) {

			if(dataStore.getVehicleStatus()!=null)
			{
				notifyStatusChange(dataStore.getVehicleStatus());
			}else {
				noDataStatus();
			}

		} else {

			// A TransferData notification is cast but changes no views.
			DataStore.TransferData transData = (DataStore.TransferData) data;
		}
	}

	@Override
	public void notifyStatusChange(VehicleStatus vehicleStatus) {
		// A status without tyre data leaves whatever the views already show. With it, e.g. a
		// front-left value of 230 becomes "230kpa".
		if(vehicleStatus.getTyrepressure()!=null){
			 left_pressure.setText(vehicleStatus.getTyrepressure().getFrontLeftTyrePressure()+"kpa");
		        right_pressure.setText(vehicleStatus.getTyrepressure().getFrontRightTyrePressure()+"kpa");
		        behind_left_pressure.setText(vehicleStatus.getTyrepressure().getRearLeftTyrePressure()+"kpa");
		        behind_right_pressure.setText(vehicleStatus.getTyrepressure().getRearRightTyrePressure()+"kpa");		
		        
		}
	}
	 @Override
	    public void noDataStatus() {
	        // getString needs the fragment to be attached to a context, which holds during
	        // onViewCreated.
	        String unknown = getString(R.string.unknow);
	        left_pressure.setText(unknown);
	        // the description views are never looked up, so they may be null
	        if (left_pressure_des != null) {
	            left_pressure_des.setText("");
	        }
	        right_pressure.setText(unknown);
	        if (right_pressure_des != null) {
	            right_pressure_des.setText("");
	        }
	        behind_left_pressure.setText(unknown);
	        if (behind_left_pressure_des != null) {
	            behind_left_pressure_des.setText("");
	        }
	        behind_right_pressure.setText(unknown);
	        if (behind_right_pressure_des != null) {
	            behind_right_pressure_des.setText("");
	        }
	    }
}
