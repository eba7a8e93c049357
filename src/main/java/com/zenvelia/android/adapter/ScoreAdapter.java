/*
 * Shows each SourceScoreResponse as one column a third of the screen wide, with a score line, a
 * source name and a circle. All three are tinted by a colour that cycles with position. Child
 * views are cached in a ScoreHolder kept as the row tag.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.SourceScoreResponse;
import com.zenvelia.android.widget.CircleLayout;
import com.zenvelia.library.adapter.BaseListAdapter;

@SuppressLint("ResourceAsColor")
public final class ScoreAdapter extends BaseListAdapter<SourceScoreResponse> {

	/**
	 * These are colour resource ids, not colours. They are resolved through Resources.getColor
	 * each time a row is bound.
	 */
	private static final int[] colors = new int[]{R.color.score_color0, R.color.score_color1, R.color.score_color2};
	
	private int screenWidth;
	
	public ScoreAdapter(Activity activity) {
		super(activity);
		// Read once at construction, and used for every column width afterwards.
		screenWidth = App.getInstance().getScreenWidth();
	}

	@SuppressLint("InflateParams")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ScoreHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_score_item, null);
			viewHolder = new ScoreHolder(this);
			viewHolder.column = (View) convertView.findViewById(R.id.root);
			viewHolder.scoreText = (TextView) convertView.findViewById(R.id.score);
			viewHolder.sourceText = (TextView) convertView.findViewById(R.id.tag);
			viewHolder.circle = (CircleLayout) convertView.findViewById(R.id.div);
			// Each column is screenWidth / 3 wide and fills its parent's height, so a 1080 px
			// screen gives 360 px. This is set only when the row is first built.
			viewHolder.column.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 3, -1));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ScoreHolder) convertView.getTag();
		}
		final SourceScoreResponse item = items.get(position);
		// position % 3 picks the colour, so positions 0, 1, 2, 3 use colours 0, 1, 2, 0. The same
		// colour is reused for the circle and the source text below.
		viewHolder.scoreText.setTextColor(context.getResources().getColor(colors[position % colors.length ]));
		viewHolder.scoreText.setText(String.format(getString2(R.string.label_score), String.valueOf(item.score)));
		viewHolder.circle.setCircleColor(context.getResources().getColor(colors[position % colors.length ]));
		viewHolder.sourceText.setTextColor(context.getResources().getColor(colors[position % colors.length ]));
		viewHolder.sourceText.setText(item.source_cn);
		return convertView;
	}
}
