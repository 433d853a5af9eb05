/*
 * Lists the fault codes of one fault category and offers a button that opens the repair and
 * maintenance screen. The category arrives as the serializable "carFaultType" extra of the hosting
 * activity's intent and is read in onCreateView(). onViewCreated() then binds its codes to the
 * list through the inner adapter, which reads the fragment's faultList array directly.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.fault.CarFaultType;
import ixlavik.zotye.app.android.model.response.fault.FaultsList;
import ixlavik.zotye.app.android.ui.CarRepairMaintainActivity;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

public class CarFaultDetailFragment extends BaseFragment {

    private TitleViews titleview;
    private ListView fault_list;
    private FaultsList[] faultList;
    private SimpleAdapter mAdapter;
    private CarFaultType carFaultType;
    private Button service;

    public CarFaultDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_fault_detail, null);
        // Read before onViewCreated() uses it. A missing extra leaves it null, and the list then
        // stays empty.
        carFaultType = (CarFaultType) getActivity().getIntent().getSerializableExtra("carFaultType");
        initView(view);
        return view;
    }

    private void initView(View view) {
        titleview = (TitleViews) view.findViewById(R.id.titleview);
        fault_list = (ListView) view.findViewById(R.id.fault_list);
        service = (Button) view.findViewById(R.id.service);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (carFaultType != null) {
            faultList = carFaultType.getCodes();
            // No adapter is set for a null or empty code array, so the list shows no rows.
            if (faultList != null && faultList.length > 0) {
                mAdapter = new SimpleAdapter();
                fault_list.setAdapter(mAdapter);
            }
        }
        service.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CarRepairMaintainActivity.class);
                startActivity(intent);
            }
        });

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
    }

    public void notifyStatusChange() {

    }

    @Override
    public void noDataStatus() {

    }

    class SimpleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Guards against a null faultList. getItem and getView have no such guard and rely on
            // the list asking only for positions below this count.
            return faultList == null ? 0 : faultList.length;
        }

        @Override
        public Object getItem(int position) {
            return faultList[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows cannot be told apart by id.
            return 0;
        }

        public void cacelAll() {
            // Only asks the list to redraw; no data is removed.
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertview, ViewGroup viewgroup) {
            View view;
            // Recycled rows are reused, but their text views are looked up again on every call.
            if (convertview == null) {
                view = View.inflate(getActivity(), R.layout.car_faultlist, null);
            } else {
                view = convertview;
            }
            TextView fault_txt = (TextView) view.findViewById(R.id.fault_txt);
            TextView fault_code = (TextView) view.findViewById(R.id.fault_code);
            // Each row shows the fault's description above its code, both taken from the same
            // array position.
            fault_txt.setText(faultList[position].getDesc_cn());
            fault_code.setText(faultList[position].getCode());
            return view;
        }

    }
}
