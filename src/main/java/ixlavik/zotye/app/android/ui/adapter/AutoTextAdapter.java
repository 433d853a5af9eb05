/*
 * Binds each Tip's name into an inflated route_inputs row and recycles rows through a ViewHolder
 * kept as the view tag. The list is held by reference, not copied, so changes the caller makes to
 * it appear once the next filter pass calls notifyDataSetChanged. An empty list makes the filter
 * report the data set as invalidated instead.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.amap.api.services.help.Tip;

import ixlavik.zotye.app.android.R;

import java.util.List;

/**
 * Drop-down rows of input tips for an AutoCompleteTextView, one tip name a row. The filter lets
 * every tip through in list order, so a picked row's position indexes the caller's tip list.
 */
public class AutoTextAdapter extends BaseAdapter implements Filterable {
    private Context   mContext;
    /**
     * The caller's own list; count, items and the filter results all read it directly.
     */
    private List<Tip> mList;

    public AutoTextAdapter(List<Tip> list, Context context) {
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
        // The position doubles as the id, so a tip's id changes whenever the list is reordered or
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters on the row's root element in the
            // XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.route_inputs, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.online_user_list_item_textview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(mList.get(position).getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The typed constraint is never read; any narrowing has to happen in the caller's
                // list before filtering runs.
                FilterResults results = new FilterResults();
                results.values = mList;
                results.count = mList.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With two tips the count is 2 and the rows are redrawn; with none the data set is
                // marked invalid instead.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // When a row is picked, the text box is filled with that tip's name rather than
                // the Tip object's toString.
                return ((Tip) resultValue).getName();
            }
        };
    }

    /**
     * Holds the row's TextView so a recycled row skips findViewById.
     */
    class ViewHolder {
        private TextView tv_name;
    }
}
