/*
 * Caches the text and arrow views of one source score row.
 */
package com.zenvelia.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SourceScoreViewHolder {
	ImageView arrowIcon;
	TextView sourceText;
	

}
