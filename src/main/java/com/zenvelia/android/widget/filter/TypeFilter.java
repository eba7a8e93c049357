/*
 * Holds the type labels from a string array resource, picked by the stored city model, and the
 * index that TypeItemListener selects.
 */
package com.zenvelia.android.widget.filter;

import android.content.Context;

import com.zenvelia.android.R;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.Arrays;

public final class TypeFilter extends FilterBase<String> {

	public TypeFilter(Context context, ChooseFilterView owner) {
		super(context, owner);
	}

	@Override
	protected final void loadItems() {
		// Any other city model leaves the list empty, so getItemAt returns "" for every
		// non-negative index.
		if (CollectionUtils.isEmpty(items)) {
			switch (AppPrefs.getInstance().getCityModel()) {
			case 1: {
					items = Arrays.asList(context.getResources().getStringArray(R.array.inputTypes));
				}
				break;
			case 2: {
					items = Arrays.asList(context.getResources().getStringArray(R.array.inputTypes));
				}
				break;
			}
		}
	}

	private int selectedIndex;
	
	public final int getSelectedIndex() {
		return selectedIndex;
	}
	
	public final String getItemAt(int index) {
		loadItems();
		return items.size() > index ? items.get(index) : "";
	}
	
	/**
	 * Marks and redraws the row in typeAdapter; position must lie inside items.
	 */
	public final String selectItem(int position) {
		selectedIndex = position;
		String name = items.get(position);
		owner.typeAdapter.setSelectedPosition(selectedIndex);
		owner.typeAdapter.notifyDataSetChanged();
		return name;
	}
	
}
