/*
 * Supplies banner items to a RecyclerView. Each holder is inflated from layout_banner_item with
 * its views looked up once, and binding only switches the progress view.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseRecyclerAdapter;

public final class StringListAdapter extends BaseRecyclerAdapter<String,RecyclerView.ViewHolder> {

	public StringListAdapter(Context context) {
		super(context);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateItemHolder() {
		View view = inflater.inflate(R.layout.layout_banner_item, null);
		StringHolder holder = new StringHolder(this, view);
		holder.image = (ImageView) view.findViewById(R.id.favorite_icon);
		holder.progressView = view.findViewById(R.id.progressBar);
		holder.extraView = view.findViewById(R.id.notice);
		return holder;
	}
	
	@Override
	public void onBindItem(RecyclerView.ViewHolder base, int position) {
		StringHolder holder = (StringHolder) base;
		// Only position 0 shows the progress view; any other position, e.g. 2, gets GONE. The
		// String item itself is not read.
		holder.progressView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	}
}
