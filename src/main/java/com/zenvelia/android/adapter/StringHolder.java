package com.zenvelia.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Views of one banner item, filled in by StringListAdapter.onCreateItemHolder.
 */
final class StringHolder extends RecyclerView.ViewHolder {
	ImageView image;
	View progressView;
	View extraView;
	
	public StringHolder(StringListAdapter owner,View itemView) {
		super(itemView);
	}
}
