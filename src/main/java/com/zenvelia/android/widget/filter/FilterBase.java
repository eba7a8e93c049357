/*
 * Base for the filters: holds their items, context and owning view, and calls loadItems at
 * construction and on each getItems.
 */
package com.zenvelia.android.widget.filter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterBase<T> {
	
	protected List<T> items = new ArrayList<T>();
	protected Context context;
	protected ChooseFilterView owner;
	
	public FilterBase(Context context, ChooseFilterView owner) {
		this.context = context;
		this.owner = owner;
		
		// context is set first because loadItems reads resources.
		loadItems();
	}
	
	protected abstract void loadItems();
	
	public final List<T> getItems() {
		loadItems();
		return items;
	}

}
