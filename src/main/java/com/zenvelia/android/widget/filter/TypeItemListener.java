/*
 * Handles a click in the type list. TypeFilter records the choice, then the panel hides, which
 * also commits the two-level filters and calls onHidden. Finally the label goes to the callback.
 */
package com.zenvelia.android.widget.filter;

import android.view.View;
import android.widget.AdapterView;

final class TypeItemListener implements AdapterView.OnItemClickListener {

	final ChooseFilterView owner;

	TypeItemListener(ChooseFilterView owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String name = owner.typeFilter.selectItem(position);
		owner.setVisibility(View.INVISIBLE);
		if (null != owner.callback) {
			owner.callback.onSelected(owner.mode, name);
		}
	}
}
