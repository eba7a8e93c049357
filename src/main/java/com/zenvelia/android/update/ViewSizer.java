/*
 * Sets a view's layout height to seven times the toolbar_dialog_layout_inset dimension, truncated;
 * for example, a 12.5 px inset gives 87 px.
 */
package com.zenvelia.android.update;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;

public final class ViewSizer {
	public static void setHeightFromResource(final Context context,
			final View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = (int) (7.0F * context.getResources()
				.getDimension(R.dimen.toolbar_dialog_layout_inset));
		view.setLayoutParams(params);
	}
}
