/*
 * Package-private adapter for the break-rules query list. Each IllViolationnInfo becomes one row:
 * its time and location are copied as text, and its points and amount are turned from numeric
 * strings into whole numbers with a unit suffix. A tag-held ViewHolder means the four TextViews
 * are looked up only when a row is first inflated. The list is the caller's and is read on every
 * call.
 */
package ixlavik.zotye.app.android.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;
import ixlavik.zotye.app.android.model.response.illegal.IllViolationnInfo;

import java.util.List;

/**
 * Binds IllViolationnInfo entries to send_to_car_break_rules_query_item rows: time, place,
 * points and fine.
 */
class BreakRulesAdapter extends BaseAdapter {
    private Context mContext;
    private List<IllViolationnInfo> listEntity;

    public BreakRulesAdapter(List<IllViolationnInfo> listEntity, Context mContext) {
        this.listEntity = listEntity;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return listEntity.size();
    }

    @Override
    public Object getItem(int position) {
        return listEntity.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id; records carry no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.send_to_car_break_rules_query_item, null);
            viewHolder.tv_break_time = (TextView) view.findViewById(R.id.tv_break_time);
            viewHolder.tv_addrsss = (TextView) view.findViewById(R.id.tv_addrsss);
            viewHolder.tv_fen = (TextView) view.findViewById(R.id.tv_fen);
            viewHolder.tv_break_mon = (TextView) view.findViewById(R.id.tv_break_mon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        IllViolationnInfo info = listEntity.get(position);
        viewHolder.tv_break_time.setText(info.getViolationTime());
        viewHolder.tv_addrsss.setText(info.getLocation());
        // Points and fine are numeric strings, shown truncated as the totals and the detail are.
        viewHolder.tv_fen.setText((int) Double.parseDouble(info.getDegree()) + "分");
        // Both values must parse as doubles, or parseDouble throws and the row is not drawn. The
        // cast drops the fraction toward zero, so a degree of "3.0" shows 3 followed by 分 and a
        // count of "200.5" shows 200 followed by 元.
        viewHolder.tv_break_mon.setText((int) Double.parseDouble(info.getCount()) + "元");
        return view;
    }

    /**
     * Static nested, with package-private fields that the adapter sets directly; one instance
     * rides on each inflated row's tag.
     */
    static final class ViewHolder {

        TextView tv_break_time;

        TextView tv_addrsss;

        TextView tv_fen;

        TextView tv_break_mon;
    }
}
