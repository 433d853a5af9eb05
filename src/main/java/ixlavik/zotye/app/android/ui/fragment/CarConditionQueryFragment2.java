/*
 * Shows the car's latest readings as a six-row list and runs a manual refresh against the remote
 * service. A click on the refresh icon stores a ControlInfo and sends a request. DataStore then
 * reports progress through update, which dispatches on the transfer type: the real-search
 * acknowledgement first, then command-status polling, and finally the vehicle status. The vehicle
 * status is rendered by notifyStatusChange into a CarDataAdapter. The controlInfo field carries
 * the progress dialog and start time across these callbacks, and isStop keeps notifications out
 * while the fragment is stopped.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.SRApplication;
import ixlavik.zotye.app.android.model.request.RequestType;
import ixlavik.zotye.app.android.model.response.Vehicle.CarDataDomain;
import ixlavik.zotye.app.android.model.response.Vehicle.VehicleStatus;
import ixlavik.zotye.app.android.model.response.fault.CarFaultType;
import ixlavik.zotye.app.android.network.NetworkManager;
import ixlavik.zotye.app.android.service.ControlInfo;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;
import ixlavik.zotye.app.android.utils.DateUtil;
import ixlavik.zotye.app.android.utils.StringUtil;
import ixlavik.zotye.app.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;

public class CarConditionQueryFragment2 extends BaseFragment {
    /**
     * Only the refresh click assigns this, and it sets it to realSearch.
     */
    private RequestType requestType;
    private NetworkManager netManager = new NetworkManager();
    private TitleViews titleview;
    private TextView status_readtime;
    private ImageView refresh_img;
    private ListView listview;
    /**
     * The host activity, captured in initView; CarDataAdapter needs it to inflate its rows, so no
     * row can be built before initView has run.
     */
    private Context context;
    /**
     * State of the refresh in progress: its progress dialog and its begin time, which the
     * commandStatus branch uses for its timeout check. It is replaced on each refresh click and
     * released through clearRunParams when a branch ends the flow.
     */
    private ControlInfo controlInfo;
    private CarFaultType carFaultType;
    private List<CarFaultType> carFaultList;
    /**
     * Starts true, so update drops every notification until onResume clears it.
     */
    private boolean isStop=true;
    /**
     * Sends the message-count request before the views are bound, then wires up the inflated
     * layout.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.car_bad_remind2,
                null);
        requestEntryIF.sendGetMsgCountRequest();
        initView(view);
        return view;
    }

    /**
     * Must run before onViewCreated, which attaches a listener to refresh_img and would fail on a
     * null view.
     */
    private void initView(View view) {
       titleview=(TitleViews)view.findViewById(R.id.titleview);
        status_readtime=(TextView)view.findViewById(R.id.status_readtime);
        refresh_img=(ImageView)view.findViewById(R.id.right_icon);
        listview=(ListView)view.findViewById(R.id.car_bad_remind2_listview);
        context=getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The network check comes first, so an offline click only shows a toast and leaves
        // controlInfo unchanged.
        refresh_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!netManager.isNetworkConnected()) {
                    ToastUtil.show("请检查您的网络是否连接");
                } else {
                    requestType = RequestType.realSearch;
                    // The ControlInfo is kept in the field rather than a local because the later
                    // update callbacks report their progress through its dialog.
                    controlInfo = setControlTypeInfo(getString(R.string.refreshing), null);
                    refrushRequest(controlInfo);
                }
            }
        });
        // Title clicks go to this fragment as the listener; the handling itself is inherited.
        titleview.setOnClickListener(this);
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag must be cleared before the call below, or the isStop guard in update would drop
        // it. Passing null data sends update to its fallback branch, which redraws from the cached
        // vehicle status.
        isStop = false;
        update(NetworkManager.getInstance().getDataStore(), null);
    }
    @Override
    public void onStop() {
        super.onStop();
        // Notifications that arrive while stopped are discarded, not queued; onResume only redraws
        // from the cached status.
        isStop = true;
    }
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // The superclass runs first for any observable; this fragment reacts only to DataStore,
        // and only while started.
        if (observable instanceof DataStore && !isStop) {
            DataStore dataStore = (DataStore) observable;
            if (null != data && data instanceof DataStore.TransferData) {
                DataStore.TransferData transferData = (DataStore.TransferData) data;
                switch (transferData.type) {
                    
                    case realSearch:
                        // Every link of the status chain is null-checked, so a partial response
                        // falls to the server-not-responding branch instead of throwing.
                        if (controlInfo != null
                                && dataStore.getRealSearchServiceStatus() != null
                                && dataStore.getRealSearchServiceStatus().getServiceStatus() != null
                                && dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus() != null) {
                            if (dataStore.getRealSearchServiceStatus().getServiceStatus().getStatus()
                                    .equals("OK")) {
                                // On OK the dialog is left to verfyControlStatus, which receives
                                // the failure text to show if verification does not pass.
                                verfyControlStatus(dataStore
                                                .getRealSearchServiceStatus()
                                                .getServiceStatus(), controlInfo,
                                        "刷新失败。", false);
                            } else if (dataStore
                                    .getRealSearchServiceStatus()
                                    .getServiceStatus()
                                    .getStatus()
                                    .equals("REJECT")) {
                                clearRunParams(controlInfo);
                                ToastUtil
                                        .show(R.string.reject);

                            } else {
                                clearRunParams(controlInfo);
                                ToastUtil.show("指令失败");
                            }
                        } else {
                            clearRunParams(controlInfo);
                            ToastUtil.show("服务器没有响应");
                        }
                        break;
                    // This is the end of the refresh flow. Whether the status arrived or not, the
                    // run parameters are released and removeDashboardRun is called.
                    case vehicleStatus:
                        if (dataStore.getVehicleStatus() != null) {
                            notifyStatusChange(dataStore.getVehicleStatus());
                        } else {
                            ToastUtil.show("获取状态失败");
                        }
                        if (controlInfo != null) {
                            clearRunParams(controlInfo);
                        }
                        removeDashboardRun();
                        break;
                    case commandStatus:
                        // After 45 seconds give up polling and fetch the last known status
                        if (controlInfo != null && DateUtil.getIntervalCalendarSeconds(Calendar.getInstance(), controlInfo.getBeginCal()) > SRApplication.mRequestTimeOut) {
                            if (controlInfo != null) {
                                ((ProgressDialogFragment) controlInfo.getProgressDialog())
                                        .setMTitle("远程操作超时,正在获取上次状态");
                            }
                            requestEntryIF.sendGetVehicleStatusRequest();

                        } else {
                            // Reached before the timeout. The execution string decides the next
                            // step: EXECUTED schedules a status fetch, WAITING only retitles the
                            // dialog, and TIMEOUT or any other value ends the flow with a toast.
                            if (dataStore.getGetCommand() != null
                                    && dataStore.getGetCommand().getServiceStatus() != null && dataStore.getGetCommand().getServiceStatus().getExecution() != null) {
                                if (dataStore.getGetCommand().getServiceStatus().getExecution().equals("EXECUTED")) {
                                    if (controlInfo != null) {
                                        ((ProgressDialogFragment) controlInfo.getProgressDialog())
                                                .setMTitle("远程已完成指令,正在更新状态");
                                    }

                                    // The status request is posted 2000 ms after the command is
                                    // reported as executed; the handler comes from the base class.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requestEntryIF.sendGetVehicleStatusRequest();
                                        }
                                    }, 2000);
                                } else if (dataStore
                                        .getGetCommand().getServiceStatus()
                                        .getExecution().equals("WAITING")) {
                                    // Nothing is sent from this branch; the dialog stays open with
                                    // the waiting title.
                                    if (controlInfo != null) {
                                        ((ProgressDialogFragment) controlInfo.getProgressDialog())
                                                .setMTitle("等待远程执行指令");
                                    }
                                } else if (dataStore
                                        .getGetCommand().getServiceStatus()
                                        .getExecution().equals("TIMEOUT")) {
                                    if (controlInfo != null) {
                                        clearRunParams(controlInfo);
                                    }
                                    ToastUtil.show("等待超时,请重试");
                                } else {
                                    clearRunParams(controlInfo);
                                    ToastUtil.show("操作失败,请重试");
                                }

                            } else {
                                ToastUtil.show("服务器没有返回指令数据");
                                // Unlike the other failure branches, this one does not call
                                // clearRunParams.
                                noDataStatus();
                            }
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Reached when the notification carries no TransferData, including the null passed
                // from onResume.
                if (dataStore.getVehicleStatus() != null) {
                    notifyStatusChange(dataStore.getVehicleStatus());
                } else {
                    noDataStatus();
                }
            }
        }
    }

    @Override
    public void notifyStatusChange(VehicleStatus vehicleStatus) {
        // A null status leaves the screen untouched. The time label changes only when a time
        // string is present, so an empty time keeps the previous text.
        if (vehicleStatus != null) {
            if (!StringUtil.isNullOrEmpty(vehicleStatus.getTime())) {
                status_readtime.setText("数据时间 " + vehicleStatus.getTime());
            }
            // The list is rebuilt from scratch each call. Its rows come in a fixed order:
            // odometer, charge, voltage, battery health, remaining range, remaining energy.
            List<CarDataDomain>list = new ArrayList<CarDataDomain>();
            CarDataDomain cardata_odo = new CarDataDomain();
            cardata_odo.setImage(R.drawable.car_data_1);
            cardata_odo.setText("总里程");
            // Sentinel values mark an unavailable reading: the unsigned 4294967295 and 4294967294,
            // which the int holds as -1 and -2
            if (vehicleStatus.getOdometer() != null) {
                if (vehicleStatus.getOdometer().intValue() == (int) 4294967295l || vehicleStatus.getOdometer().intValue() == (int) 4294967294l) {
                    cardata_odo.setValue("--km");
                } else {
                    // Any other reading is shown as the number followed by km; for example, 12345
                    // becomes "12345km".
                    cardata_odo.setValue(vehicleStatus.getOdometer() + "km");
                }
            } else {
                cardata_odo.setValue("--km");
            }
            list.add(cardata_odo);

            CarDataDomain cardata_charge = new CarDataDomain();
            cardata_charge.setImage(R.drawable.car_data_4);
            cardata_charge.setText("电池电量");
            if (vehicleStatus.getStateOfCharge() != null) {
                // 101 and 102 show dashes and set no status. Otherwise the percentage gets a
                // status label: 14 is low, 100 is full, and 50, like any other value from 15 up,
                // is normal.
                if (vehicleStatus.getStateOfCharge() == 101 || vehicleStatus.getStateOfCharge() == 102) {
                    cardata_charge.setValue("--%");
                } else {
                    cardata_charge.setValue(vehicleStatus.getStateOfCharge() + "%");
                if(vehicleStatus.getStateOfCharge()<15){
                    cardata_charge.setStatus("少");
                }else if(vehicleStatus.getStateOfCharge()==100){
                    cardata_charge.setStatus("满");
                }else{
                    cardata_charge.setStatus("正常");
                }
                }
            } else {
                cardata_charge.setValue("--%");
            }
            list.add(cardata_charge);


            CarDataDomain cardata_V = new CarDataDomain();
            cardata_V.setImage(R.drawable.car_data_3);
            cardata_V.setText("动力电池");
            if (vehicleStatus.getBatteryTotalVoltage() != null) {
                // 65535 and 65534 show dashes; any other voltage is printed as is, followed by v.
                if (vehicleStatus.getBatteryTotalVoltage() == 65535 || vehicleStatus.getBatteryTotalVoltage() == 65534) {
                    cardata_V.setValue("--v");
                } else {
                    cardata_V.setValue(vehicleStatus.getBatteryTotalVoltage()  + "v");
                }
            } else {
                cardata_V.setValue("--v");
            }
            list.add(cardata_V);
            CarDataDomain batteryData=new CarDataDomain();
            batteryData.setImage(R.drawable.car_data_5);
            batteryData.setText("电池健康度");
            if(vehicleStatus.getBatteryStatus()==null||TextUtils.isEmpty(vehicleStatus.getBatteryStatus())){
                batteryData.setValue("--%");
            }else{
                // Float.parseFloat throws NumberFormatException for a non-numeric string, and
                // nothing here catches it. For example, "875" parses to 87.5 and is shown as
                // "87.5%".
                Float batteryStatus = Float.parseFloat(vehicleStatus.getBatteryStatus());
                // 1001 marks an unavailable value; otherwise the value is in tenths of a percent
                if (batteryStatus==1001) {
                    batteryData.setValue("--%");
                } else {
                    batteryData.setValue(batteryStatus/10+"%");
                }
            }
            list.add(batteryData);

            CarDataDomain cardata_remain_KM=new CarDataDomain();
            cardata_remain_KM.setImage(R.drawable.car_data_7);
            cardata_remain_KM.setText("剩余里程");
            if(vehicleStatus.getDistanceToEmptyBattery()!=null) {
                // A missing range is shown as 0km, not dashes as in the rows above; the energy row
                // below does the same.
                cardata_remain_KM.setValue(vehicleStatus.getDistanceToEmptyBattery() + "km");
            }else
            {
                cardata_remain_KM.setValue("0" + "km");
            }
            list.add(cardata_remain_KM);

            CarDataDomain cardata_remain_power=new CarDataDomain();
            cardata_remain_power.setImage(R.drawable.car_data_8);
            cardata_remain_power.setText("剩余能量");
            if(vehicleStatus.getResidualEnergy()!=null) {
                cardata_remain_power.setValue(vehicleStatus.getResidualEnergy() + "kw.h");
            }else
            {
                cardata_remain_power.setValue("0" + "kw.h");
            }
            list.add(cardata_remain_power);

            // A new adapter replaces the previous one on every status update instead of refreshing
            // the old one.
            CarDataAdapter adapter=new CarDataAdapter(list);
            listview.setAdapter(adapter);

        }

    }
    /**
     * Holds the list it is given as is; getView reads rows from it directly by position.
     */
    class CarDataAdapter extends BaseAdapter {

        private List<CarDataDomain> mDataDomains;

        public CarDataAdapter( List<CarDataDomain> dataDomains) {
            mDataDomains = dataDomains;
        }

        @Override
        public int getCount() {
            return mDataDomains.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Follows the view-holder pattern. A fresh row is inflated once and its child views
            // are cached in the tag, while a recycled row reuses the cached holder.
            if (convertView == null) {
				LayoutInflater layoutInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = layoutInflater.inflate(
						R.layout.car_bad_remind2_item, null);

                viewHolder = new ViewHolder();
                viewHolder.carStatus = (TextView) convertView
						.findViewById(R.id.bad_remind2_item_status);
                viewHolder.carValue = (TextView) convertView
						.findViewById(R.id.bad_remind2_item_value);
				viewHolder.carText = (TextView) convertView
						.findViewById(R.id.bad_remind2_item_text);
                viewHolder.imageView = (ImageView)convertView
						.findViewById(R.id.bad_remind2_item_image);
				convertView.setTag(viewHolder);
            } else {
                viewHolder = ((ViewHolder) convertView.getTag());
            }
                  // All four views are rebound on every call, because a recycled row still shows
                  // the text and image of the row it last displayed.
                  CarDataDomain dataDomain = mDataDomains.get(position);

                  viewHolder.imageView.setImageResource(dataDomain.getImage());
                  viewHolder.carValue.setText(dataDomain.getValue());
                  viewHolder.carText.setText(dataDomain.getText());
						viewHolder.carStatus.setText(dataDomain.getStatus());

            return convertView;
        }

		/**
		 * Caches the four child views of one row so getView skips findViewById on recycled rows.
		 */
		private class ViewHolder {
			ImageView imageView;
			TextView carValue;
			TextView carText;
			TextView carStatus;
		}
    }
}
