/*
 * Shows a list of Data4SVO entries, each row with the entry's name, address and recommendation
 * text. Tapping a row's inner container opens Car4sDetailActivity with the entry in a Bundle. Rows
 * are reused through a holder in each row's tag. The clickable container is looked up on each bind
 * and gets a new listener for the entry being bound.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.fourshop.Data4SVO;
import ixlavik.zotye.app.android.ui.Car4sDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class FindCar4sShopAdapter extends BaseAdapter {
    private Context           mContext;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, and a null argument
     * makes getCount throw NullPointerException.
     */
    private List<Data4SVO> list = new ArrayList<Data4SVO>();

    public FindCar4sShopAdapter(List<Data4SVO> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.car_find4scar, null);
            viewHolder = new ViewHolder();
            viewHolder.car4s_name = (TextView) convertView.findViewById(R.id.tv_4s_name);
            viewHolder.car4s_location = (TextView) convertView.findViewById(R.id.tv_up1_1);
            viewHolder.car4s_recommend = (TextView) convertView.findViewById(R.id.tv_xxxx);
            viewHolder.car4s_meter = (TextView) convertView.findViewById(R.id.tv_meter);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Data4SVO find4sdEntity = list.get(position);
        // Looked up on every bind instead of cached in the holder. Only this container, not the
        // whole row, receives the click.
        View car_findfours = convertView.findViewById(R.id.rl_car_findfours);
        // A null entry leaves the row as a recycled view last showed it, including the previous
        // listener.
        if (find4sdEntity != null) {
            viewHolder.car4s_name.setText(find4sdEntity.getName());
            viewHolder.car4s_location.setText(find4sdEntity.getAddress());
            viewHolder.car4s_recommend.setText(find4sdEntity.getRecommend());
            // Always cleared, and nothing here fills it.
            viewHolder.car4s_meter.setText("");
            // A new listener on each bind captures this entry and replaces the one from the row's
            // earlier use.
            car_findfours.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle =new  Bundle();
                    // Stored with putSerializable, so Data4SVO must implement Serializable.
                    bundle.putSerializable("car4sdetail", find4sdEntity);
                    intent.putExtras(bundle);
                    intent.setClass(mContext, Car4sDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        private TextView car4s_name;
        private TextView car4s_location;
        private TextView car4s_recommend;
        private TextView car4s_meter;
    }
}
