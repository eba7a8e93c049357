/*
 * Lists source score entries. Each row shows the source's Chinese name in a coloured span inside
 * fixed text, with an arrow on every row but the first.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.model.SourceScoreResponse;
import com.zenvelia.library.adapter.BaseListAdapter;

public final class SourceScoreAdapter extends BaseListAdapter<SourceScoreResponse> {

	public SourceScoreAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SourceScoreViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_buy_item, null);
			holder = new SourceScoreViewHolder();
			holder.sourceText = (TextView) convertView.findViewById(R.id.text);
			holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow);
			convertView.setTag(holder);
		} else {
			holder = (SourceScoreViewHolder) convertView.getTag();
		}
		// INVISIBLE keeps the arrow's space, unlike GONE, so the first row's text keeps the same
		// layout as the others.
		holder.arrowIcon.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
		SourceScoreResponse scoreResponse = items.get(position);
		// Html.fromHtml turns the font tag into a colour span around source_cn.
		holder.sourceText.setText(Html.fromHtml("查看"+"<font color='#7bc15c'> "
				+ scoreResponse.source_cn + "</font> "+"用户评价"));
		return convertView;
	}
}
