/*
 * Toggles a ShadowImage's shadow on press and again on release or cancel, so a full gesture leaves
 * it as it was. Returning true on ACTION_DOWN makes the view receive the later events of that
 * gesture.
 */
package com.zenvelia.android.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.zenvelia.android.widget.ShadowImage;

final class ShadowTouchListener implements View.OnTouchListener {

	final ShadowImageAdapter adapter;
	final ShadowImage        image;

	ShadowTouchListener(final ShadowImageAdapter adapter, final ShadowImage image) {
		this.adapter = adapter;
		this.image = image;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				image.toggleShadow();
				return true;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				image.toggleShadow();
				break;
			default:
				break;
		}
		return false;
	}
}
