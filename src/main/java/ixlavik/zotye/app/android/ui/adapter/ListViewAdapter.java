/*
 * Lists MyCar4SShop entries. Each row shows the name and address after fixed prefixes, and a
 * marker image that is visible only for entries whose getIsDefault is true. Rows are reused
 * through a holder kept in each row's tag. Only the two-argument constructor sets the list; after
 * the one-argument constructor, getCount throws NullPointerException.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.entity.MyCar4SShop;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {
    private Context           mContext;
    /**
     * Held by reference, not copied, so the caller's later changes show on the next redraw.
     */
    private List<MyCar4SShop> listEntity;
    private RelativeLayout    mrl_delete;
    private RelativeLayout    rl_item;
    private float             ux;
    private float             x;
    private ImageView         miv_right;
    private ImageView         iv_right;

    public ListViewAdapter(Context context, List<MyCar4SShop> listEntity) {
        this.mContext = context;
        this.listEntity = listEntity;
    }

    public ListViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return listEntity.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers must take entries from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Bitmap bitmap = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        MyCar4SShop shop =null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.car_my4s_item, null);

            viewHolder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
            viewHolder.rl_delete = (RelativeLayout) convertView.findViewById(R.id.rl_delete);
            viewHolder.iv_right = (ImageView) convertView.findViewById(R.id.iv_right);
            viewHolder.tv_up1 = (TextView) convertView.findViewById(R.id.tv_up1);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
         // A null entry throws NullPointerException at getIsDefault, before the null check below
         // is reached.
         shop = listEntity.get(position);
        // The image is reset on every bind and its visibility is set in both branches, so a
        // recycled row never keeps the previous entry's marker.
        viewHolder.iv_right.setImageResource(R.drawable.right);
        if (shop.getIsDefault()) {
            viewHolder.iv_right.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_right.setVisibility(View.GONE);
        }
        
        this.notifyDataSetChanged();
        if (shop != null) {
            // Name and address get separate fixed prefixes, and a null value is shown as "null"
            // after its prefix by string concatenation.
            viewHolder.tv_up1.setText("名称："+shop.getName());
            viewHolder.tv_address.setText("地址："+shop.getAddress());
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter; each row keeps its own holder in its
     * tag.
     */
    static final class ViewHolder {
        RelativeLayout rl_item;
        RelativeLayout rl_delete;
        TextView       tv_up1;
        TextView       tv_address;
        ImageView      iv_right;
    }
   }
