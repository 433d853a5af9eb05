/*
 * Adapts a List of Destination to rows of the sendtocar_history layout, name above address, with
 * the same tag-held ViewHolder recycling as the other adapters. Every entry is read through
 * getItem, which counts row positions from the end of the list. Both the rows and any caller of
 * getItem therefore see the reversed order.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.poi.Destination;

import java.util.List;

/**
 * Search history rows, name and address. The list comes in table order, oldest first, and is
 * shown newest first. The caller's list is kept, so clearing it and notifying empties the rows.
 */
public class HistoryDestinationAdapter extends BaseAdapter {
    private Context           mContext;
    private List<Destination> mList;

    public HistoryDestinationAdapter(List<Destination> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Destination getItem(int position) {
        // Reverses the index: with three entries, row 0 reads index 2 and row 2 reads index 0. A
        // position outside 0..size-1 lands outside the list as well.
        return mList.get(mList.size() - 1 - position);
    }

    @Override
    public long getItemId(int position) {
        // Stays the display position rather than the list index, so it agrees with the reversed
        // getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sendtocar_history, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_show_historyname = (TextView) convertView.findViewById(R.id.tv_show_historyname);
            viewHolder.tv_show_historylocation = (TextView) convertView
                    .findViewById(R.id.tv_show_historylocation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Destination destination = getItem(position);
        viewHolder.tv_show_historyname.setText(destination.getName());
        viewHolder.tv_show_historylocation.setText(destination.getAddress());
        return convertView;
    }

    class ViewHolder {
        private TextView tv_show_historyname;
        private TextView tv_show_historylocation;
    }
}
