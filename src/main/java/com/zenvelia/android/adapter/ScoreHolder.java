package com.zenvelia.android.adapter;

import android.view.View;
import android.widget.TextView;

import com.zenvelia.android.widget.CircleLayout;

/**
 * Cached views of a score column, kept in the row's tag.
 */
final class ScoreHolder {
	
	final ScoreAdapter adapter;
	
	View column;
	TextView scoreText;
	CircleLayout circle;
	TextView sourceText;
	
	ScoreHolder(ScoreAdapter adapter) {
		this.adapter = adapter;
	}
}
