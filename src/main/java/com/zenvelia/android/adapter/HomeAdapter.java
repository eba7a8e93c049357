/*
 * Renders the home list from StateHolder items whose value field is the view type. Type 0 builds a
 * banner row holding a horizontal RecyclerView of strings and a flipper of two image views. Type 1
 * builds a spacer row. Each type caches its views in its own holder, set as the row tag, and type
 * 1 is the one reported as pinned.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvelia.android.R;
import com.zenvelia.android.app.App;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.state.StateHolder;
import com.zenvelia.android.widget.CustomViewflipper;
import com.zenvelia.android.widget.refresh.PinnedSectionAdapter;
import com.zenvelia.library.adapter.BaseListAdapter;

public class HomeAdapter extends BaseListAdapter<StateHolder> implements PinnedSectionAdapter {
	
	private static final String TAG = HomeAdapter.class.getSimpleName();

	public HomeAdapter(Context context) {
		super(context);
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value found in the items' value field, because getItemViewType returns
		// that field as is.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		return items.get(position).value;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// ListView only passes back a convertView of the same view type, which is why each case
		// can cast the tag to its own holder.
		switch (getItemViewType(position)) {
		case 0 : 
			BannerHolder2 bannerHolder;
			if (convertView == null) {
				view = inflater.inflate(R.layout.layout_item_banner2, null);
				bannerHolder = new BannerHolder2(this);
				bannerHolder.recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
				final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
				layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				bannerHolder.recyclerView.setLayoutManager(layoutManager);
				bannerHolder.bannerAdapter = new StringListAdapter(context);
				bannerHolder.recyclerView.setAdapter(bannerHolder.bannerAdapter);
				
				bannerHolder.flipper = (CustomViewflipper) view.findViewById(R.id.vFlipper);
				bannerHolder.flipper.setViews(createImageView(), createImageView());
				view.setTag(bannerHolder);
			} else {
				view = convertView;
				bannerHolder = (BannerHolder2) view.getTag();
			}
			// Runs on every bind, so the strip is reset to the placeholder list even when the row
			// is recycled.
			bannerHolder.bannerAdapter.setItems(DefaultData.createPlaceholders());
			break;
			
		case 1 : 
			SpacerHolder spacerHolder;
			if (convertView == null) {
				view = inflater.inflate(R.layout.layout_item_spacer, null);
				spacerHolder = new SpacerHolder(this);
				spacerHolder.divider = view.findViewById(R.id.spacer);
				view.setTag(spacerHolder);
			} else {
				view = convertView;
				spacerHolder = (SpacerHolder) view.getTag();
			}
			// The spacer at position 0 keeps its space but hides its line.
			spacerHolder.divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
			break;
		}
		return view;
	}
	
	private View createImageView() {
		ImageView imageView = new ImageView(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
		params.width = getItemWidth();
		params.height = getItemWidth();
		imageView.setBackgroundResource(R.mipmap.bg_default_header);
		imageView.setLayoutParams(params);
		return imageView;
	}
	
	private int getItemWidth() {
		// Screen width less header_padding on both sides, e.g. 1080 - 2 × 24 = 1032 px.
		// createImageView uses this for both width and height, so each image is square.
		return App.getInstance().getScreenWidth() - (int) (2 * context.getResources().getDimension(R.dimen.header_padding));
	}

	@Override
	public final boolean isItemPinned(int viewType) {
		return viewType == 1;
	}

}
