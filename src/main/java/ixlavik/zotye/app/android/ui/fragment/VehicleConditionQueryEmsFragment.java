/*
 * Shows a screen whose button opens SendToCarActivity. It otherwise takes part in the shared
 * BaseFragment observer and request callbacks without handling any DataStore reply type itself.
 * Views are bound in initView during onCreateView, before onViewCreated attaches listeners to
 * them.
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
import ixlavik.zotye.app.android.ui.SendToCarActivity;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

public class VehicleConditionQueryEmsFragment extends BaseFragment {

    private TitleViews titleview;
    private Button ems_service;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.vehicle_condition_query_ems, null);
        initView(v);
        return v;
    }

    private void initView(View view) {
        titleview = (TitleViews) view.findViewById(R.id.titleview);
        ems_service = (Button) view.findViewById(R.id.service);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ems_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getActivity(), SendToCarActivity.class);
                startActivity(intent);
            }
        });
        // The fragment itself is the title view's click listener, so title clicks go to the
        // onClick handling inherited from BaseFragment.
        titleview.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null data makes this class's update return at its null check, so only the base class
        // handling of the current DataStore runs on resume.
        update(NetworkManager.getInstance().getDataStore(), null);
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        if (observable instanceof DataStore) {
            DataStore dataStore = (DataStore) observable;
            if (data == null || !(data instanceof DataStore.TransferData)) {
                return;
            }

            DataStore.TransferData transferData = (DataStore.TransferData) data;
            // Only a default branch exists, so every TransferData type is ignored here after the
            // base class has seen it.
            switch (transferData.type) {
                default:
                    break;
            }
        }
    }

    @Override
    public void notifyStatusChange(VehicleStatus status) {
    }

    @Override
    public void noDataStatus() {
    }

    /**
     * No request is sent from here; sendStatusRequest below is the only request this fragment
     * issues.
     */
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
