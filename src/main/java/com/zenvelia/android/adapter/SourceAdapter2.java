/*
 * Lists purchase sources, each row showing a coloured source name and a buy button that opens the
 * source through BuyClickListener. Row containers are sized to a third of the screen width, and
 * buyType decides the button label.
 */
package com.zenvelia.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.model.Source;
import com.zenvelia.library.adapter.BaseListAdapter;

@SuppressLint("ResourceAsColor")
public final class SourceAdapter2 extends BaseListAdapter<Source> {
	private static final int[] COLORS = {R.color.circle1, R.color.circle2, R.color.circle3};
	private int buyType = 0;
	/**
	 * Read once at construction; a width of 1080 gives containers 360 wide.
	 */
	private int itemWidth = App.getInstance().getScreenWidth();

	/**
	 * Takes an Activity because BuyClickListener casts the adapter's context to Activity.
	 */
	public SourceAdapter2(Activity activity) {
		super(activity);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView =  inflater.inflate(R.layout.sourcse_item, null);
			holder = new ItemHolder(this);
			holder.button = (Button) convertView.findViewById(R.id.rightArrow);
			holder.title = (TextView) convertView.findViewById(R.id.store);
			holder.container = convertView.findViewById(R.id.container);
			holder.container.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 3,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		Source source = items.get(position);
		BuyClickListener clickListener = new BuyClickListener(this, source);
		holder.button.setOnClickListener(clickListener);
		String buyNowText;
		// A buyType of 1 shows a fixed label; any other value formats source.price into the
		// buy_source_price string.
		if (buyType == 1) {
			buyNowText = context.getString(R.string.buy_now2);
		} else {
			buyNowText = String.format(context.getString(R.string.buy_source_price), source.price);
		}
		holder.button.setText(buyNowText);
		holder.title.setText(source.source);
		holder.title.setTextColor(parent.getResources().getColor(
				COLORS[position % COLORS.length]));
		return convertView;
	}

}
