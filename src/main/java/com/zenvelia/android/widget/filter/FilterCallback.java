/*
 * Callback for the filter panel being hidden and for a choice, given as mode and label.
 */
package com.zenvelia.android.widget.filter;

public interface FilterCallback {
	public void onHidden();
	public void onSelected(int cityModel, String name);
}
