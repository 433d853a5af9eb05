/*
 * Shows saved Destination entries as cells, with one extra empty Destination appended to the
 * caller's list at construction. A cell with a name and an address shows both, plus an icon that
 * in delete mode asks for confirmation. On confirmation it sends a delete request through
 * ServiceFactory and removes the entry locally. A cell whose name or address is null instead shows
 * a centred fixed label and a different icon. setIsShowDelete switches the icon image and redraws,
 * and deleteOneItem removes entries by id without contacting the server.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.service.ServiceFactory;

import java.util.Iterator;
import java.util.List;

public class GvAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Holds the caller's list itself, so the entry the constructor appends is visible to the
     * caller too.
     */
    private List<Destination> mData;
    /**
     * Reassigned on every getView call, so it points at the holder of whichever cell was bound
     * last.
     */
    viewHolder                mVh;
    private boolean           isShowDelete;

    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    public GvAdapter(Context context, List<Destination> poi_result) {
        mContext = context;
        mData = poi_result;
        // The appended entry becomes the last element, and getView treats the last position
        // specially.
        mData.add(new Destination());
    }

    /**
     * pid is parsed inside the loop, so a non-numeric string throws NumberFormatException at the
     * first comparison, before anything is removed. Every entry with a matching id is removed, not
     * just the first.
     */
    public void deleteOneItem(String pid) {
        Iterator<Destination> iterator = mData.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPoiId() == Integer.parseInt(pid)) {
                // Removing through the iterator keeps the loop from throwing
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Destination getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sendtocar_history, null);
            mVh = new viewHolder();
            mVh.tv_show_historyname = (TextView) convertView.findViewById(R.id.tv_show_historyname);
            mVh.tv_show_historylocation = (TextView) convertView
                    .findViewById(R.id.tv_show_historylocation);
            mVh.linear_history_go0 = (LinearLayout) convertView
                    .findViewById(R.id.linear_history_go0);
            mVh.send_poi = (ImageView) convertView.findViewById(R.id.send_poi);
            convertView.setTag(mVh);

        } else {
            mVh = (viewHolder) convertView.getTag();
        }
        // Set before the branches so a recycled cell's icon follows the current mode; the label
        // branch below replaces it again.
        mVh.send_poi.setImageResource(isShowDelete ? R.drawable.u201 : R.drawable.send_poi);

        // Null only if the list holds null elements, in which case the recycled cell keeps its old
        // content.
        if (mData.get(position) != null) {
            if (position == mData.size() - 1) {
                // If the last cell also has a name and an address, the setClickable call further
                // down overrides this.
                mVh.send_poi.setClickable(false);
            }
            if (mData.get(position).getName() != null && mData.get(position).getAddress() != null) {
                mVh.linear_history_go0.setBackgroundResource(R.drawable.textview_corner);
                mVh.tv_show_historyname.setText(mData.get(position).getName());

                mVh.tv_show_historyname.setVisibility(View.VISIBLE);
                mVh.tv_show_historylocation.setGravity(Gravity.LEFT);

                // Setting a listener also makes the view clickable, which is why setClickable must
                // come after this call. The listener captures this cell's position.
                mVh.send_poi.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Log.e("GvAdapter", "删除对话框");
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("确认");
                        builder.setMessage("是否确认？");
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // position is the index captured at bind time. The server delete
                                // and the local remove both use it, so the list must not have
                                // shifted since this cell was last bound.
                                ServiceFactory.getRequestEntry().sendDeleteDestination(
                                        mData.get(position).getPoiId());
                                // remove(int) removes by index. notifyDataSetChanged then rebinds
                                // the visible cells, so their listeners capture the shifted
                                // positions.
                                mData.remove(position);
                                notifyDataSetChanged();
                            }
                        });
                        // The button does nothing itself, and the dialog closes on the tap.
                        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();
                    }
                });
                // The button takes the tap only in delete mode; with the send icon the tap goes to
                // the cell, which opens the place to send it.
                mVh.send_poi.setClickable(isShowDelete);
                mVh.tv_show_historylocation.setText(mData.get(position).getAddress());
            } else {
                // The name visibility, text gravity and background set here are reset by the other
                // branch, so a recycled cell can switch between the two looks.
                mVh.linear_history_go0.setBackgroundResource(R.drawable.textview_corner2);
                mVh.tv_show_historyname.setVisibility(View.GONE);
                // Overrides the mode-based image set before the branches.
                mVh.send_poi.setImageResource(R.drawable.jianhao);

                mVh.tv_show_historylocation.setGravity(Gravity.CENTER);
                mVh.tv_show_historylocation.setText("常用目的地");

            }
        }

        return convertView;
    }

    class viewHolder {
        private TextView     tv_show_historyname;
        private TextView     tv_show_historylocation;
        private LinearLayout linear_history_go0;
        private ImageView    send_poi;

        public TextView getTv_show_historyname() {
            return tv_show_historyname;
        }

        public void setTv_show_historyname(TextView tv_show_historyname) {
            this.tv_show_historyname = tv_show_historyname;
        }

        public TextView getTv_show_historylocation() {
            return tv_show_historylocation;
        }

        public void setTv_show_historylocation(TextView tv_show_historylocation) {
            this.tv_show_historylocation = tv_show_historylocation;
        }

        public LinearLayout getLinear_history_go0() {
            return linear_history_go0;
        }

        public void setLinear_history_go0(LinearLayout linear_history_go0) {
            this.linear_history_go0 = linear_history_go0;
        }

        public ImageView getSend_poi() {
            return send_poi;
        }

        public void setSend_poi(ImageView send_poi) {
            this.send_poi = send_poi;
        }

    }

    /**
     * Sends a delete request for the entity given at construction, without asking for confirmation
     * or removing it from the list.
     */
    class DeleteListener implements View.OnClickListener {

        private Destination mEntity;

        public DeleteListener(Destination data) {
            this.mEntity = data;
        }

        @Override
        public void onClick(View v) {
            ServiceFactory.getRequestEntry().sendDeleteDestination(mEntity.getPoiId());
        }

    }

}
