/*
 * Binds a List of ParkEntity to rows of the park_category_item layout, the same layout
 * MorePositionMapAdapter fills, so both show a name above an address in tv_name and tv_addrsss. A
 * row is inflated, and its two TextViews cached in a tag-held ViewHolder, only when no recycled
 * row is offered.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.ParkEntity;

import java.util.List;

/**
 * Parking places, name and address a row.
 */
public class ParkAdapter extends BaseAdapter {
    private Context          mContext;
    /**
     * Held by reference from the constructor on. After the caller changes it, notifyDataSetChanged
     * makes the list redraw from it.
     */
    private List<ParkEntity> mList;

    public ParkAdapter(List<ParkEntity> list, Context context) {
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
        // Ids are positions, so they change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.park_category_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_addrsss = (TextView) convertView.findViewById(R.id.tv_addrsss);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ParkEntity parkEntity = mList.get(position);
        viewHolder.tv_name.setText(parkEntity.getName());
        viewHolder.tv_addrsss.setText(parkEntity.getAddress());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_addrsss;
    }
}
