/*
 * Fills a grid with one cell per AreaResponse. An item flagged isLast shows the extend view
 * instead of its name button. Clicks go to OnExtendedListener together with the parent index set
 * through setParentIndex.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bratetra.library.adapter.BaseAbsAdapter;
import com.zenvelia.android.R;
import com.zenvelia.android.model.AreaResponse;

public class AreaGridAdapter extends BaseAbsAdapter<AreaResponse> {
	
	private OnExtendedListener listener;
	/**
	 * The same for every cell; it identifies which parent group this grid belongs to in listener
	 * callbacks.
	 */
	private int mParentIndex;

	public AreaGridAdapter(Context context) {
		super(context);
	}
	
	public void setListener(OnExtendedListener l) {
		this.listener = l;
	}
	
	public void setParentIndex(int mParentIndex) {
		this.mParentIndex = mParentIndex;
	}


	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.area_grid_item, null);
			viewHolder = new ViewHolder();
			viewHolder.mNameBtn = (Button) convertView.findViewById(R.id.area_name_btn);
			viewHolder.mExtendView = convertView.findViewById(R.id.extend_ll);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final AreaResponse mResponse = mDataSource.get(position);
		viewHolder.mNameBtn.setText(mResponse.name);
		viewHolder.mNameBtn.setVisibility(mResponse.isLast?View.GONE:View.VISIBLE);
		viewHolder.mExtendView.setVisibility(mResponse.isLast?View.VISIBLE:View.GONE);
		
		// One handler serves both views. isLast decides between onExtend and onItemClick, and
		// clicks are dropped while no listener is set.
		View.OnClickListener mOnClickListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mResponse.isLast&&listener!=null){
					listener.onExtend(mParentIndex);
				}
				if(!mResponse.isLast&&listener!=null){
					listener.onItemClick(mParentIndex, position);
				}
			}
		};
		
		viewHolder.mExtendView.setOnClickListener(mOnClickListener);
		viewHolder.mNameBtn.setOnClickListener(mOnClickListener);
		return convertView;
	}
	
	private class ViewHolder {
		private Button mNameBtn;
		private View mExtendView;

	}
	
	/**
	 * Callbacks for the extend cell and for an ordinary area cell, each tagged with the parent
	 * group index.
	 */
	public interface OnExtendedListener{
		public void onExtend(int parent_index);
		public void onItemClick(int parent_index,int index);
	}
}
