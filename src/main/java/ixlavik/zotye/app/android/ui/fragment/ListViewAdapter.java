/*
 * Feeds a ListView with MessageVO rows, each showing a status icon, a title and a send time from
 * the message_box layout. getView inflates a row only when no recycled view is given and caches
 * its three child views in a ViewHolder stored as the view's tag. A recycled row is updated
 * through that cached holder, with no new lookups.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.message.MessageVO;

import java.util.List;

class ListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<MessageVO> listEntity;

    public ListViewAdapter(Context mContext, List<MessageVO> listEntity) {
        this.mContext = mContext;
        this.listEntity = listEntity;
    }

    public ListViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // the context-only constructor leaves the list unset
        return listEntity == null ? 0 : listEntity.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available, so the layout is inflated and its views
        // cached; otherwise the holder is read back from the tag.
        if (view == null) {

            viewHolder = new ViewHolder();

            view = LayoutInflater.from(mContext).inflate(R.layout.message_box, null);

            viewHolder.img = (ImageView) view.findViewById(R.id.message_img);

            viewHolder.tv_up1 = (TextView) view.findViewById(R.id.tv_up1);
            viewHolder.tv_up1_1 = (TextView) view.findViewById(R.id.tv_up1_1);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A null entry skips the updates, so a recycled row keeps whatever it showed before.
        MessageVO message = listEntity.get(position);
        if (message != null) {

            // Status 0 gets the red icon; any other value gets the white one.
            if (message.getStatus() == 0) {
                viewHolder.img.setImageResource(R.drawable.message_red);
            } else {
                viewHolder.img.setImageResource(R.drawable.message_white);
            }
            viewHolder.tv_up1.setText(message.getTitle());
            viewHolder.tv_up1_1.setText(message.getSendTime());

        }
        return view;
    }

    /**
     * Holds the child views looked up for one row, so findViewById runs only once per inflated
     * row.
     */
    static final class ViewHolder {

        ImageView img;

        TextView tv_up1;

        TextView tv_up1_1;
    }
}
