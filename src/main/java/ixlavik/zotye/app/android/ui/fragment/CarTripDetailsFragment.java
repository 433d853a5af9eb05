/*
 * Shows the details of one trip, read from a TripListVO that the hosting activity's intent carries
 * under "tripdetails". onCreateView binds the text views and onViewCreated fills them. Position 0
 * supplies the start time and address, position 1 supplies the end time and address, and the
 * distance is shown in whole kilometers. Each address is split on commas and joined again with a
 * space or commas and a closing full stop. For four listed cities the first part is dropped.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.trip.TripListVO;
import ixlavik.zotye.app.android.service.DataStore;
import ixlavik.zotye.app.android.ui.views.TitleViews;

import java.util.Observable;

public class CarTripDetailsFragment extends BaseFragment {

	private TextView tv_time4;// 行程时间
	private TextView tv_km4;// 行程里程数
	private TextView tv_start4;// 开始位置
	private TextView mTv_endTime;// 结束时间
	private TextView mEnd_address;// 结束位置
	private TripListVO trip;
	private TitleViews titleviews;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.car_trip_details, null);
		init(view);
		return view;
	}

	private void init(View view) {
		titleviews = (TitleViews) view.findViewById(R.id.titleview);
		tv_time4 = (TextView) view.findViewById(R.id.tv_time4);
		tv_km4 = (TextView) view.findViewById(R.id.tv_km4);
		tv_start4 = (TextView) view.findViewById(R.id.tv_start4);
		mTv_endTime = (TextView) view.findViewById(R.id.tv_endtime4);
		mEnd_address = (TextView) view.findViewById(R.id.tv_stop4);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		titleviews.setOnClickListener(this);
		// Precondition: the intent must hold a TripListVO under this key, and its position list
		// needs at least two entries. If either is missing, the lines below throw.
		trip = (TripListVO) getActivity().getIntent().getSerializableExtra(
				"tripdetails");
		tv_time4.setText(trip.getPositionList().get(0)
				.getCreateTime());
		// Integer division truncates, so a distance of "12345" or "12345.6" shows as "12km". A
		// non-numeric distance throws NumberFormatException.
		tv_km4.setText(((int) Double.parseDouble(trip.getDistance()) / 1000) + "km");
		// For example, "A,B,C,D" splits into four parts. An address with no comma gives one part.
		String[] startStr = trip.getPositionList().get(0).getAddress()
				.split(",");
		// For these cities the first address part is skipped
		if (startStr[0].equals("北京市") || startStr[0].equals("天津市")
				|| startStr[0].equals("上海市") || startStr[0].equals("广州市")) {
			StringBuffer sb = new StringBuffer();
			// Worked example: "北京市,朝阳区,X路,Y号" gives "朝阳区 " then "X路," then "Y号。", which is "朝阳区
			// X路,Y号。". With only two parts, index 1 takes the space branch first, so no full stop
			// is added.
			for (int i = 1; i < startStr.length; i++) {
				if (i == 1) {
					sb.append(startStr[i] + " ");
				} else if (i == startStr.length - 1) {
					sb.append(startStr[i] + "。");
				} else {
					sb.append(startStr[i] + ",");
				}
			}
			tv_start4.setText("开始位置：\n        " + sb);
		} else {
			StringBuffer sb = new StringBuffer();
			// Parts 0 and 1 are joined with no separator, middle parts end in a comma and the last
			// ends in "。". So "A,B,C,D" becomes "ABC,D。". A two-part address "A,B" becomes "AB"
			// with no full stop.
			for (int i = 0; i < startStr.length; i++) {
				if (i == 0) {
					sb.append(startStr[i]);
				} else if (i == 1) {
					sb.append(startStr[i]);
				} else if (i == startStr.length - 1) {
					sb.append(startStr[i] + "。");
				} else {
					sb.append(startStr[i] + ",");
				}
			}
			tv_start4.setText("开始位置：\n        " + sb);
		}
		// The end address is formatted by the same rules as the start, but uses position 1.
		String[] endStr = trip.getPositionList().get(1)
				.getAddress().split(",");
		mTv_endTime.setText(trip.getPositionList().get(1)
				.getCreateTime());
		if (endStr[0].equals("北京市") || endStr[0].equals("天津市")
				|| endStr[0].equals("上海市") || endStr[0].equals("广州市")) {
			StringBuffer sb = new StringBuffer();
			for (int i = 1; i < endStr.length; i++) {
				if (i == 1) {
					sb.append(endStr[i] + " ");
				} else if (i == endStr.length - 1) {
					sb.append(endStr[i] + "。");
				} else {
					sb.append(endStr[i] + ",");
				}
			}
			mEnd_address.setText("结束位置：\n        " + sb);
		} else {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < endStr.length; i++) {
				if (i == 0) {
					sb.append(endStr[i]);
				} else if (i == 1) {
					sb.append(endStr[i]);
				} else if (i == endStr.length - 1) {
					sb.append(endStr[i] + "。");
				} else {
					sb.append(endStr[i] + ",");
				}
			}
			mEnd_address.setText("结束位置：\n        " + sb);

		}
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void sendRequest() {

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		if (observable instanceof DataStore) {
			DataStore dataStore = (DataStore) observable;
			// A TransferData payload of any type falls to the default case. Otherwise noDataStatus
			// runs only when the store's position is null.
			if (data != null && (data instanceof DataStore.TransferData)) {
				DataStore.TransferData transferData = (DataStore.TransferData) data;
				switch (transferData.type) {
				default:
					break;
				}
			} else if (dataStore.getPosition() == null) {

				noDataStatus();

			}
		}
	}

}
