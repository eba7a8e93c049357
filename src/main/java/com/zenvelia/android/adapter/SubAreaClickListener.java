/*
 * On a cell tap, sends two values to AreaAdapter's itemClickListener: the parent row index, read
 * from the sub-adapter at that moment, and the cell index, or -1 if the area's isLast is set.
 */
package com.zenvelia.android.adapter;

import android.view.View;

import com.zenvelia.android.model.AreaResponse;

final class SubAreaClickListener implements View.OnClickListener {
	
	final SubAreaAdapter owner;
	
	final AreaResponse area;
	
	final int position;
	
	SubAreaClickListener(SubAreaAdapter owner,AreaResponse area,int position){
		this.owner = owner;
		this.area = area;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(owner.owner.itemClickListener != null){
			owner.owner.itemClickListener.onChildClick(owner.position, area.isLast ? -1 : position);
		}
	}

}
