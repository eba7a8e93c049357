/*
 * Binds string titles into a RecyclerView through the base adapter's create and bind hooks.
 * onCreateItemHolder fills the FooterViewHolder fields that onBindItem later reads back through a
 * cast.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.library.adapter.BaseRecyclerAdapter;

public final class FooterAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

	public FooterAdapter(Context context) {
		super(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateItemHolder() {
		@SuppressLint("InflateParams")
		View container = inflater.inflate(R.layout.view_footer, null);
		FooterViewHolder holder = new FooterViewHolder(container);
		holder.titleView = (TextView) container.findViewById(R.id.title);
		holder.footer = container.findViewById(R.id.footer);
		return holder;
	}

	/**
	 * Every holder that reaches this method was made by onCreateItemHolder, so the cast holds.
	 * With three items, only position 2 shows the footer.
	 */
	@Override
	public void onBindItem(RecyclerView.ViewHolder holder, int position) {
		((FooterViewHolder) holder).titleView.setText(items.get(position));
		// Only the last item shows its footer
		((FooterViewHolder) holder).footer.setVisibility(
			position == items.size() - 1 ? View.VISIBLE : View.GONE);
	}
}
