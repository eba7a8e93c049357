/*
 * Caches the button and label views of one dialog button row.
 */
package com.zenvelia.android.adapter;

import android.widget.Button;
import android.widget.TextView;

final class DialogButtonViewHolder {
	Button button;
	TextView label;
}
