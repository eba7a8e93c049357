/*
 * Receives a parent row index and a child index; the child index is -1 when the area's isLast is
 * set.
 */
package com.zenvelia.android.adapter;

public interface OnChildClickListener {

	void onChildClick(int parent, int child);

}
