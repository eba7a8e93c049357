/*
 * Caches the views of one card row so that CardListAdapter finds them through the row's tag
 * instead of searching the layout on each bind.
 */
package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardViewHolder {
	public ImageView leftIcon;
	public ImageView rightIcon;
	public TextView  primaryText;
	public TextView  secondaryText;
	public View leadingView;
	public View firstTapTarget;
	public View secondTapTarget;
	final CardListAdapter adapter;

	public CardViewHolder(final CardListAdapter adapter) {
		this.adapter = adapter;
	}
}
