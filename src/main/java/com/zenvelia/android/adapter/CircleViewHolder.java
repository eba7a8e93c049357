/*
 * Holds the CircleLayout of one circle row for reuse by CircleAdapter.
 */
package com.zenvelia.android.adapter;

import com.zenvelia.android.widget.CircleLayout;

final class CircleViewHolder {
	CircleLayout circleLayout;
}
