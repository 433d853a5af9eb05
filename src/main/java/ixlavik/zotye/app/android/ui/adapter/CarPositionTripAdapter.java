/*
 * Binds a list of trips to list rows, one inflated row per trip, and reuses rows through a holder
 * stored in each row's tag. For each trip whose required fields are present, a row shows the start
 * time and a start address rebuilt from the first position's comma-separated address. It also
 * shows the distance in whole kilometres and a details link that starts CarTripDetailsActivity
 * with the trip as an extra. setTripList only replaces the reference, so rows change only after
 * the view's next refresh, such as a call to notifyDataSetChanged.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.trip.TripListVO;
import ixlavik.zotye.app.android.ui.CarTripDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class CarPositionTripAdapter extends BaseAdapter {
    private Context          mContext;
    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to that list
     * appear here on the next refresh.
     */
    List<TripListVO> tripList = new ArrayList<TripListVO>();

    public CarPositionTripAdapter(List<TripListVO> mdata, Context context) {
        tripList = mdata;
        mContext = context;
    }

    public List<TripListVO> getTripList() {
        return tripList;
    }

    public void setTripList(List<TripListVO> tripList) {
        this.tripList = tripList;
    }

    @Override
    public int getCount() {
        // A null list from the constructor or setTripList makes this throw NullPointerException.
        return tripList.size();
    }

    @Override
    public Object getItem(int position) {
        return tripList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The index serves as the id, so an id follows the position and not the trip when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // The holder built below caches the child views, so a recycled row skips the
            // findViewById lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_car_map_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_start = (TextView) convertView.findViewById(R.id.tv_start);
            viewHolder.tv_stop = (TextView) convertView.findViewById(R.id.tv_stop);
            viewHolder.tv_km = (TextView) convertView.findViewById(R.id.tv_km);
            viewHolder.relativeLayout3 = (RelativeLayout) convertView.findViewById(R.id.relativeLayout3);
            viewHolder.tv_car_distance = (TextView) convertView.findViewById(R.id.tv_car_distance);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final TripListVO tlv = tripList.get(position);
        // A recycled row is emptied first, so a trip that is not filled shows nothing of the last.
        viewHolder.tv_time.setText("");
        viewHolder.tv_start.setText("");
        viewHolder.tv_car_distance.setText("");
        viewHolder.tv_km.setText("");
        viewHolder.tv_km.setOnClickListener(null);
        if (tlv.getPositionList()!=null) {
            // A row is filled only when all of these are non-null: the start time, the first two
            // positions' cities, the distance and the first position's address. The list must hold
            // at least two positions. Otherwise the row stays empty and only a log line is
            // written.
            if (tlv.getStartTime() != null && tlv.getPositionList().size() > 1 && tlv.getPositionList().get(0).getCity() != null
                    && tlv.getPositionList().get(1).getCity() != null && tlv.getDistance() != null && tlv.getPositionList().get(0).getAddress()!=null)
            {
                viewHolder.tv_time.setText(tlv.getStartTime());
                // The address is split on commas, and the first part decides which of the two
                // formats below is used.
                String[] str = tlv.getPositionList().get(0).getAddress().split(",");
                // When the first part is one of the four listed names, it is dropped and the
                // second part gets a trailing space, so "L,B,C,D" gives "B C,D。". "L,B" gives just
                // "B " with no 。, because the j == 1 case is checked before the last-part case.
                if (str[0].equals("北京市") || str[0].equals("天津市") || str[0].equals("上海市") || str[0].equals("广州市")) {
                    StringBuffer sb = new StringBuffer();

                    for (int j = 1; j < str.length; j++) {
                        if (j == 1) {
                            sb.append(str[j] + " ");
                        } else if (j == str.length - 1) {
                            sb.append(str[j] + "。");
                        } else {
                            sb.append(str[j] + ",");
                        }

                    }
                    viewHolder.tv_start.setText("始：" + sb);
                } else {
                    // Otherwise every part is kept. The first two are joined with nothing between
                    // them, middle parts end with a comma and the last with 。, so "A,B,C,D" gives
                    // "ABC,D。". A one-part address shows as it stands.
                    StringBuffer sb = new StringBuffer();
                    for (int j = 0; j < str.length; j++) {
                        if (j == 0) {
                            sb.append(str[j] + "");
                        } else if (j == 1) {
                            sb.append(str[j] + "");
                        } else if (j == str.length - 1) {
                            sb.append(str[j] + "。");
                        } else {
                            sb.append(str[j] + ",");
                        }

                    }
                    viewHolder.tv_start.setText("始：" + sb);
                }
                // Integer division truncates to whole kilometres, so "12345" shows "12km" and
                // anything under 1000 shows "0km". A string that is not a plain integer, such as
                // "9999.5", throws NumberFormatException.
                viewHolder.tv_car_distance.setText(Integer.parseInt(tlv.getDistance()) / 1000 + "km");
                viewHolder.tv_km.setText("查看详情>>");
                // The listener captures this row's trip. A recycled row therefore opens the trip
                // it was last bound to, and rows that are not filled keep the null listener set
                // above.
                viewHolder.tv_km.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, CarTripDetailsActivity.class);
                        // The putExtra overloads accept only Serializable or Parcelable objects,
                        // so TripListVO must be one of them.
                        i.putExtra("tripdetails", tlv);
                        mContext.startActivity(i);
                    }
                });

            } else {
                Log.e("test", "sendToCarSearch is null");
            }

        }

        return convertView;
    }

    class ViewHolder {
        private TextView       tv_time;
        private TextView       tv_start;
        private TextView       tv_stop;
        private TextView       tv_km;
        private TextView       tv_car_distance;
        private RelativeLayout relativeLayout3;
    }
}
