/*
 * Caches the label view of one text option row.
 */
package com.zenvelia.android.adapter;

import android.widget.TextView;

final class TextOptionViewHolder {
	TextView label;
}
