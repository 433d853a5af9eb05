/*
 * Fills a grid of car-number key cells from a string array, one cell per entry, inflating each
 * cell once and reusing it through a holder stored in the view's tag. setCarNumberData must be
 * called before the adapter is shown, because getCount reads the length of the array it stores. A
 * type of 2 turns on keypad styling: digit entries get a selector background, and empty entries
 * hide the label and show a delete icon instead.
 */
package ixlavik.zotye.app.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixlavik.zotye.app.android.R;

public class YYCCarNumberAdapter extends BaseAdapter {
	/**
	 * Stays null until setCarNumberData runs.
	 */
	private String[] mDataStrings = null;
	private LayoutInflater mInflater;
	/**
	 * Only the value 2 changes how cells are drawn; any other value gives plain labels on the
	 * yyc_b0 background.
	 */
	private int mType;

	public YYCCarNumberAdapter(Context context) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setCarNumberData(String[] data, int type) {
		this.mDataStrings = data;
		this.mType = type;
	}

	@Override
	public int getCount() {
		return mDataStrings.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.fill_car_pop_item, null);
			holder = new ViewHolder();
			holder.carNum = (TextView) convertView
					.findViewById(R.id.car_pop_grid_num);
			holder.bgLayout = (LinearLayout) convertView
					.findViewById(R.id.car_pop_grid_layout);
			holder.bottomline = (View) convertView
					.findViewById(R.id.car_pop_grid_bl);
			holder.deleteView1 = (ImageView) convertView
					.findViewById(R.id.car_pop_grid_delete1);
			holder.deleteView2 = (ImageView) convertView
					.findViewById(R.id.car_pop_grid_delete2);
			holder.deleteLayout = (LinearLayout) convertView
					.findViewById(R.id.car_pop_grid_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.carNum.setText(mDataStrings[position]);
		// A recycled cell starts again as the layout draws it: label shown, the rest hidden.
		holder.carNum.setVisibility(View.VISIBLE);
		holder.bottomline.setVisibility(View.GONE);
		holder.deleteView1.setVisibility(View.GONE);
		holder.deleteView2.setVisibility(View.GONE);
		holder.bgLayout.setBackgroundResource(R.color.yyc_b0);
		// Example: "7" gets the selector background and the bottom line, "A" keeps yyc_b0 but
		// shows the bottom line, "" at position 35 shows the bottom line and an invisible first
		// delete icon that still takes space, and "" anywhere else shows the second delete icon.
		if(mType == 2){
			if(isNumeric(mDataStrings[position])){
				// This check is needed because isNumeric returns true for an empty string, whose
				// loop never runs.
				if(!"".equals(mDataStrings[position]) ){
					holder.bgLayout.setBackgroundResource(R.drawable.number_bg_selector);
				}
			}
			if("".equals(mDataStrings[position])){
				holder.carNum.setVisibility(View.GONE);
				if(position==35){
					holder.bottomline.setVisibility(View.VISIBLE);
					holder.deleteView1.setVisibility(View.INVISIBLE);
				}else{
					holder.deleteView2.setVisibility(View.VISIBLE);
				}
			}
			else{
				holder.bottomline.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	/**
	 * 判断是否为数字
	 */
	private boolean isNumeric(String str) { 
		   // Returns false at the first char that Character.isDigit rejects, and true when every
		   // char passes.
		   for (int i = 0; i < str.length(); i++){ 
		      if (!Character.isDigit(str.charAt(i))){ 
		       return false; 
		      } 
		   } 
		   return true; 
	} 
	/**
	 * Holds the child views looked up for a cell, so a recycled convertView skips findViewById.
	 */
	private class ViewHolder {
		TextView carNum;
		View bottomline;
		LinearLayout bgLayout;
		ImageView deleteView1;
		ImageView deleteView2;
		LinearLayout deleteLayout;
	}
}
