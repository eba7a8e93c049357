/*
 * Caches the type button and source text of one service row for ServiceAdapter.
 */
package com.zenvelia.android.adapter;

import android.widget.Button;
import android.widget.TextView;

final class ServiceHolder {
	
	final ServiceAdapter adapter;
	
	Button typeButton;
	TextView sourceText;
	
	ServiceHolder(ServiceAdapter adapter) {
		this.adapter = adapter;
	}
	
}
