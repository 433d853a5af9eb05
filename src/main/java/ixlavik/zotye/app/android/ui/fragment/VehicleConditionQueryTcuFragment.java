/*
 * Fragment screen that inflates a layout with a title bar and one button, opens CarRepairActivity
 * when that button is tapped, and rechecks the network manager's data store on each resume. The
 * status, no-data and plain request callbacks do nothing here, while status requests and delayed
 * dashboard runs are handed to inherited members.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.CarRepairActivity;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

/**
 * @description 车况查询
 */

public class VehicleConditionQueryTcuFragment extends BaseFragment{
	
	private TitleViews titleview;
	private Button service_tcu;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parent = inflater.inflate(R.layout.vehicle_condition_query_tuc, null);
		// init must run before onViewCreated, because the listeners attached there use the views
		// found here; a layout lacking either id would leave that field null.
		init(parent);

		return parent;
	}
	

	private void init(View parent){
		titleview = (TitleViews)parent.findViewById(R.id.titleview);
		service_tcu = (Button)parent.findViewById(R.id.service_tcu);

	}
	


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		service_tcu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),CarRepairActivity.class);
				startActivity(intent);
			}
		});
		// Passing this as the listener requires the base fragment to implement
		// View.OnClickListener.
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}




	@Override
	public void onResume() {
		super.onResume();
		// Calling update directly with null data still runs the base update on resume, but skips
		// the TransferData branch.
		update(NetworkManager.getInstance().getDataStore(), null);
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if(observable instanceof DataStore){
			DataStore dataStore = (DataStore) observable;
			if (data!= null && data instanceof DataStore.TransferData) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				}
			}
		}
	}


	@Override
	public void notifyStatusChange(VehicleStatus vehicleState) {
	}

	@Override
	public void noDataStatus() {
	}


	@Override
	public void sendRequest() {
	}


	@Override
	public void sendStatusRequest() {
		// The request goes through the inherited requestEntryIF field.
		requestEntryIF.sendGetVehicleStatusRequest();
	}
	
	@Override
    public void beginRunDashboardPostDelayed(
            CharSequence hint) {  
        runDashboardPostDelayed(hint);
    }
}
