/*
 * Turns a list of PoiItem search results into park_category_item rows, showing each item's title
 * and its snippet on the address line. Rows are recycled through a ViewHolder stored as the view's
 * tag. Every call reads the caller's list at the given position.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import ixlavik.zotye.app.android.R;

import java.util.List;

/**
 * Places found around the car, title and address a row. The caller's list is kept, so refilling
 * it and notifying shows the new places.
 */
public class MorePositionMapAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * A raw List: nothing checks its elements. getView casts each one to PoiItem, so any other
     * type fails with a ClassCastException when its row is drawn.
     */
    private List    mList;

    public MorePositionMapAdapter(Context context, List list) {
        this.mContext = context;
        this.mList = list;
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
        // The position doubles as the id.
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
        PoiItem poiItem = (PoiItem) mList.get(position);
        viewHolder.tv_name.setText(poiItem.getTitle());
        viewHolder.tv_addrsss.setText(poiItem.getSnippet());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;
        private TextView tv_addrsss;
    }
}
