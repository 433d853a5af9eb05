/*
 * Binds trips to list rows and fills each part on its own. The start time is set whenever the trip
 * has a position list. The start address comes from the first position and the end address from
 * the second, each only when it is non-empty, and the distance is shown in kilometres. Both
 * addresses are rebuilt from their comma-separated parts, the end one by endAddress. Rows are
 * reused through a holder in each row's tag and emptied before each bind.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.trip.TripListVO;
import ixlavik.zotye.app.android.ui.CarTripDetailsActivity;

import java.util.List;

public class CarTripAdapter extends BaseAdapter {
    private Context              mContext;
    /**
     * Starts null, so getCount throws NullPointerException until setTripList has supplied a list.
     */
    List<TripListVO> tripList;

    public CarTripAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only replaces the reference; the list view redraws from it after notifyDataSetChanged.
     */
    public void setTripList(List<TripListVO> tripList) {
        this.tripList = tripList;
    }

    @Override
    public int getCount() {
        return tripList.size();
    }

    @Override
    public Object getItem(int position) {
        return tripList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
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
        // A recycled row is emptied first, so it shows nothing of the trip it showed before.
        viewHolder.tv_time.setText("");
        viewHolder.tv_start.setText("");
        viewHolder.tv_stop.setText("");
        viewHolder.tv_car_distance.setText("");
        viewHolder.tv_km.setText("");
        viewHolder.tv_km.setOnClickListener(null);
        if (tlv.getPositionList() != null) {
                // Set whenever a position list exists; a null start time leaves the field empty,
                // because TextView shows null text as "".
                viewHolder.tv_time.setText(tlv.getStartTime());
            // An empty position list skips the start address, and so does a null or empty address,
            // since TextUtils.isEmpty covers both.
            if (tlv.getPositionList().size() > 0 && !TextUtils.isEmpty(tlv.getPositionList().get(0).getAddress())) {

                String[] str = tlv.getPositionList().get(0).getAddress().split(",");
                // A listed first part is dropped and the second part gets a trailing space, so
                // "L,B,C" gives "B C。".
                if (str[0].equals("北京市") || str[0].equals("天津市") || str[0].equals("上海市") || str[0].equals("重庆市")) {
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
                    StringBuffer sb = new StringBuffer();
                    // Every part is kept here, so "A,B,C" gives "ABC。". "A,B" gives "AB" with no
                    // 。, because index 1 is matched before the last-part case.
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
            }
            // Needs at least two positions. Only the second position is read, however long the
            // list is.
            if (tlv.getPositionList().size() > 1 && !TextUtils.isEmpty(tlv.getPositionList().get(1).getAddress())) {
                viewHolder.tv_stop.setText("终：" + endAddress(tlv.getPositionList().get(1).getAddress()));
            }
            // The distance is required whenever a position list exists. A null or non-numeric
            // string throws. "9999" and "9999.5" show "9km".
            viewHolder.tv_car_distance.setText((int) Double.parseDouble(tlv.getDistance()) / 1000 + "km");

            viewHolder.tv_km.setText("查看详情>>");
            // Bound for every trip that has a position list, even one without addresses. The
            // listener captures this trip, so a recycled row opens the trip it was last bound to.
            viewHolder.tv_km.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, CarTripDetailsActivity.class);
                    // The putExtra overloads accept only Serializable or Parcelable objects, so
                    // TripListVO must be one of them.
                    i.putExtra("tripdetails", tlv);
                    mContext.startActivity(i);
                }
            });
        }

        return convertView;
    }

    /**
     * The end address, formatted as the start address is above.
     */
    private static String endAddress(String address) {
        // split drops trailing empty parts, so "A,B," gives two parts and then "AB".
        String[] str = address.split(",");
        boolean municipality = str[0].equals("北京市") || str[0].equals("天津市") || str[0].equals("上海市") || str[0].equals("重庆市");
        StringBuffer sb = new StringBuffer();
        // One loop covers both formats. Starting at index 1 drops a listed first part, and the
        // space after index 1 is added only in that case. "L,B,C" gives "B C。" and "A,B,C,D" gives
        // "ABC,D。".
        for (int j = municipality ? 1 : 0; j < str.length; j++) {
            if (j == 0) {
                sb.append(str[j]);
            } else if (j == 1) {
                sb.append(str[j] + (municipality ? " " : ""));
            } else if (j == str.length - 1) {
                sb.append(str[j] + "。");
            } else {
                sb.append(str[j] + ",");
            }
        }
        return sb.toString();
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
