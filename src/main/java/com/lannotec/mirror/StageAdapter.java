package com.lannotec.mirror;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * BaseAdapter for custom ListView object.
 * 
 */
public class StageAdapter extends BaseAdapter {

	/**
	 * Link to activity's context
	 */
	private Activity mContext;
	/**
	 * List of stages attributes, need it for getting some info about stages.
	 */
	private ArrayList<StageAttrs> mList;
	/**
	 * LayoutInflater link.
	 */
	private LayoutInflater mInflater;
	
	/**
	 * Constructor method.
	 * @param context Link to the activity's context.
	 * @param list List of stages which we'll show in list view.
	 */
	public StageAdapter(Context context, ArrayList<StageAttrs> list) {
		super();
		// The context must be an Activity; any other Context type throws ClassCastException on
		// this cast.
		mContext = (Activity)context;
		mList = list;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// Every row reports id 0, so callers find the stage by position, as
		// StageSelector.onItemClick does.
		return 0;
	}

	/**
	 * Creates custom row/view for ListView object.
	 * Status 1 - allowed, 2 - complete, 0 - blocked.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout rl = (RelativeLayout) mInflater.inflate(R.layout.row, null);
		ImageView iv = (ImageView) rl.findViewById(R.id.ImageView01);
		// A status other than 0, 1 or 2 sets no icon or background, so the row keeps whatever the
		// row layout defines.
		if (mList.get(position).getStatus() == 1) {
			iv.setImageResource(R.drawable.allow_icon);
			iv.setBackgroundColor(0xff232323);
		}
		if (mList.get(position).getStatus() == 2) {
			iv.setImageResource(R.drawable.complete_icon);
			iv.setBackgroundColor(0xff6a6a6a);
		}
		if (mList.get(position).getStatus() == 0) {
			iv.setImageResource(R.drawable.block_icon);
			iv.setBackgroundColor(0xff434343);
		}
		TextView tv = (TextView)rl.findViewById(R.id.text1);
		// Levels are labelled from 1: position 0 shows the level string followed by "1", position
		// 29 by "30".
		tv.setText(mContext.getString(R.string.level) + String.valueOf(position+1));
		return rl;
	}
}
