/*
 * Shows the repair screen. It inflates the car_repair layout, opens CarMy4SActivity when its image
 * is tapped, and hands title taps to the fragment itself as listener. Each resume runs update with
 * the DataStore held by NetworkManager, and status requests are passed on to requestEntryIF.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.CarMy4SActivity;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

public class CarRepairFragment extends BaseFragment {

	private TitleViews titleview;
	private ImageView to_my4s;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so the root's XML layout params are not
		// resolved against the container.
		View view = inflater.inflate(R.layout.car_repair, null);
		initView(view);
		return view;
	}

	private void initView(View view) {
		titleview = (TitleViews) view.findViewById(R.id.titleview);
		to_my4s = (ImageView) view.findViewById(R.id.iv_to_my4s);

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// This relies on initView having run in onCreateView. Otherwise to_my4s and titleview are
		// null here and the listener calls throw.
		to_my4s.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						CarMy4SActivity.class);
				startActivity(intent);
			}
		});
		titleview.setOnClickListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// With null data the TransferData branch below is skipped, so a resume only does what
		// super.update does.
		update(
				NetworkManager.getInstance().getDataStore(),
				null);
	}

	@Override
	public void notifyStatusChange(VehicleStatus vehicleStatus) {

	}

	@Override
	public void noDataStatus() {

	}

	@Override
	public void sendRequest() {

	}

	@Override
	public void sendStatusRequest() {
		// requestEntryIF is inherited from BaseFragment, and the vehicle status request goes out
		// through it.
		requestEntryIF.sendGetVehicleStatusRequest();

	}

	@Override
	public void beginRunDashboardPostDelayed(CharSequence charSequence) {
		runDashboardPostDelayed(charSequence);
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			if (data != null && (data instanceof DataStore.TransferData)) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;

				switch (transferData.type) {
				default:
					break;
				}
			}
		}
	}
}
