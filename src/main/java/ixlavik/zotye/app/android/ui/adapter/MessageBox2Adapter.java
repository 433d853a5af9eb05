/*
 * Shows a List of String, one per row, each in the msg_box2_list_item_txt TextView of the
 * messagebox2_listview_item layout.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;

import java.util.List;

/**
 * Rows of fault names for MessageBox2Fragment, in the order of the fault list they came from.
 */
public class MessageBox2Adapter extends BaseAdapter {
    private Context      mContext;
    private List<String> list;

    public MessageBox2Adapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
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
        if (convertView == null) {
            // A recycled row is reused as it is; a new one is inflated only when none is offered.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.messagebox2_listview_item, null);
        }
        // There is no ViewHolder here, so the TextView is looked up again on every call, for new
        // and recycled rows alike.
        TextView txt = (TextView) convertView.findViewById(R.id.msg_box2_list_item_txt);
        txt.setText(list.get(position));
        return convertView;
    }
}
