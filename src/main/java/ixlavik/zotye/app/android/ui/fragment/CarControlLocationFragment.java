/*
 * Inflates the car-control location screen, keeps a handle to its title view, and makes this
 * fragment the title's click listener once the view exists. On each resume it calls update itself
 * with the network manager's data store and no payload, so the base class refreshes without
 * waiting for a notification. Status requests go through the inherited requestEntryIF, and
 * dashboard messages go to the inherited delayed runner.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

public class CarControlLocationFragment extends BaseFragment {

    private TitleViews titleview;
    public CarControlLocationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_control_location, null);
        init(view);
        return view;
    }

    private void init(View view) {
        // The cast assumes the layout's titleview element is a TitleViews; onViewCreated depends
        // on this field being set here.
        titleview = (TitleViews) view.findViewById(R.id.titleview);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        // Passing this requires the fragment, through BaseFragment, to implement
        // View.OnClickListener.
        titleview.setOnClickListener(this);
        super.onViewCreated(view,
                savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // With null data only super.update does any work, because the TransferData branch below
        // needs a non-null payload.
        update(NetworkManager.getInstance().getDataStore(), null);
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if (observable instanceof DataStore) {
            DataStore dataStore = (DataStore) observable;
            if (data != null && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData) data;

                switch (transferData.type) {
                }
            }
        }
    }

    private void updateStatusRunable(VehicleStatus range){

    }

    @Override
    public void notifyStatusChange(VehicleStatus status) {

    }

    @Override
    public void noDataStatus(){}

    @Override
    public void sendRequest() {

    }

    @Override
    public void sendStatusRequest() {
        requestEntryIF.sendGetVehicleStatusRequest();
    }

    @Override
    public void beginRunDashboardPostDelayed(CharSequence message) {
        this.runDashboardPostDelayed(message);
    }
}
