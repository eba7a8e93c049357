/*
 * Fills one area row's grid with sub-area cells. Each name is split at slashes and shown one part
 * per line, and a tap reports the parent row and the cell index through the AreaAdapter's
 * listener.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.library.adapter.BaseListAdapter;

final class SubAreaAdapter extends BaseListAdapter<AreaResponse> {
	
	final AreaAdapter owner;
	
	/**
	 * Parent row index, refreshed by AreaAdapter on every bind and read at click time.
	 */
	int position;

	public SubAreaAdapter(AreaAdapter owner, Context context) {
		super(context);
		this.owner = owner;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SubAreaHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_subarea, null);
			holder = new SubAreaHolder(owner);
			holder.view = convertView.findViewById(R.id.content);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}else{
			holder = (SubAreaHolder) convertView.getTag();
		}
		AreaResponse areaResponse = items.get(position);
		// Clears the shared buffer so that text from the previous cell is not kept.
		owner.breadcrumb.delete(0, owner.breadcrumb.length());
		String[] crumbs = areaResponse.name.split("/");
		// Joins the parts with <br>, e.g. "North/Park" becomes "North<br>Park" and renders as two
		// lines; a name without a slash stays on one line.
		for (int i = 0; i < crumbs.length; i++) {
			owner.breadcrumb.append(crumbs[i]);
			if (i != crumbs.length - 1) {
				owner.breadcrumb.append("<br>");
			}
		}
		holder.name.setText(Html.fromHtml(owner.breadcrumb.toString()));
		holder.view.setOnClickListener(new SubAreaClickListener(this,areaResponse,position));
		
		return convertView;
	}
}
