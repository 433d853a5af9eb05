/*
 * Feeds a ListView from a List of FoodEntity, one row per entry in list order, each row built from
 * the food_category_information layout. getView inflates a row only when the list offers no
 * recycled one. It caches the row's three TextViews in a ViewHolder stored as the row's tag, so
 * rows scrolled back in are reused without looking the views up again.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.FoodEntity;

import java.util.List;

/**
 * Food places, name, location and distance a row.
 */
public class FoodAdapter extends BaseAdapter {
    private Context          mContext;
    /**
     * This is the caller's list itself, held by reference from the constructor on. getCount and
     * getView read it on every call, so after changing it the caller must call
     * notifyDataSetChanged.
     */
    private List<FoodEntity> mList;

    public FoodAdapter(List<FoodEntity> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; there is no stable id per place.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.food_category_information, null);
            viewHolder = new ViewHolder();
            viewHolder.diningroom_name = (TextView) convertView.findViewById(R.id.diningroom_name);
            viewHolder.diningroom_location = (TextView) convertView.findViewById(R.id.diningroom_location);
            viewHolder.diningroom_mile = (TextView) convertView.findViewById(R.id.diningroom_mile);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FoodEntity foodEntity = mList.get(position);
        viewHolder.diningroom_name.setText(foodEntity.getDiningroomname());
        viewHolder.diningroom_location.setText(foodEntity.getDiningroomlocation());
        viewHolder.diningroom_mile.setText(foodEntity.getMeter());
        return convertView;
    }

    class ViewHolder {
        private TextView diningroom_name;
        private TextView diningroom_location;
        private TextView diningroom_mile;
    }
}
