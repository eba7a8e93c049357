/*
 * Binds area rows, each with a name, a picture and a grid of sub-areas shown through a per-row
 * SubAreaAdapter. Display mode 0 shows each row's pic URL, while mode 1 shows bundled asset images
 * and limits unextended rows to 8 sub-areas. The shown URL is then loaded again and routed through
 * BitmapLoader, so the same picture also becomes the background of the row's halfBanner view.
 */
package com.zenvelia.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvelia.android.R;
import com.zenvelia.android.bitmap.BitmapLoader;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.update.AssetLister;
import com.zenvelia.android.widget.GridViewEx;
import com.zenvelia.library.adapter.BaseListAdapter;
import com.zenvelia.library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class AreaAdapter extends BaseListAdapter<AreaResponse> {
	
	/**
	 * Shared by all SubAreaAdapters of this adapter to build cell labels; each use clears it
	 * first.
	 */
	StringBuffer breadcrumb = new StringBuffer();
	
	private DisplayImageOptions imageOptions;
	
	/**
	 * Read once at construction; mode 1 indexes it by row position, so it must not be empty in
	 * that mode.
	 */
	private String[] assetImages;
	
	/**
	 * Read by SubAreaClickListener at tap time, so it may be set after binding; null makes taps do
	 * nothing.
	 */
	OnChildClickListener itemClickListener;
	
	BitmapLoader imageCache;
	
	private int displayMode;

	public AreaAdapter(Context context) {
		super(context);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ico_noimage_banner).showImageForEmptyUri(R.drawable.ico_noimage_banner).showImageOnFail(R.drawable.ico_noimage_banner).build();
		assetImages = AssetLister.getInstance(context).list("assets_images");
		imageCache = BitmapLoader.getInstance();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		AreaHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_area, null);
			holder = new AreaHolder(this);
			holder.banner = (ImageView) convertView.findViewById(R.id.banner);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.grid = (GridViewEx) convertView.findViewById(R.id.gridview);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.subAdapter = new SubAreaAdapter(this,context);
			holder.grid.setAdapter(holder.subAdapter);
			holder.divider = convertView.findViewById(R.id.halfBanner);
			holder.banner.getBackground().setAlpha(76);
			convertView.setTag(holder);
		}else{
			holder = (AreaHolder) convertView.getTag();
		}
		AreaResponse response = items.get(position);
		holder.name.setText(response.name);
		// In mode 1 an unextended row shows business_list, which is filled from sub_list on its
		// first bind and reused after that.
		if(response.isSlideExtend == false && displayMode == 1){
			if(CollectionUtils.isEmpty(response.business_list)){
				if(response.sub_list.size() <= 8){
					//处理不够9个的情况
					response.business_list = response.sub_list;
					// Marked extended, so later binds go straight to the else branch and show
					// sub_list.
					response.isSlideExtend = true;
				}else if(response.sub_list.size() > 8){
					List<AreaResponse> tempList = response.sub_list;
					List<AreaResponse> dataList = new ArrayList<AreaResponse>();
					for(int i = 0; i < 8; i++){
						dataList.add((AreaResponse) tempList.get(i));
					}
					response.business_list = dataList;
				}
			}
			holder.subAdapter.setItems(response.business_list);
		}else{
			holder.subAdapter.setItems(response.sub_list);
		}
		holder.subAdapter.setPosition(position);
		
		switch(displayMode){
			case 0:
				ImageLoader.getInstance().displayImage(response.pic, holder.image, imageOptions);
				// spic keeps the URL actually shown, which the background load below reuses.
				response.spic = response.pic;
				break;
			case 1:
				// The index wraps past the asset list: with 5 images, row 6 takes image 1.
				String url = "assets://assets_images/" + assetImages[position % assetImages.length];
				ImageLoader.getInstance().displayImage(url, holder.image, imageOptions);
				response.spic = url;
			default:
				break;
		}
		
		final View divider = holder.divider;
		
		// On success AreaImageCallback passes the bitmap to BitmapLoader, whose callback sets it
		// as the divider's background.
		ImageLoader.getInstance().loadImage(response.spic, new AreaImageCallback(this, position, response, divider));
		return convertView;
	}
	
	public void setItemClickListener (OnChildClickListener itemClickListener){
		this.itemClickListener = itemClickListener;
	}
	
	/**
	 * Read on every bind, so rows already bound keep their look until they are rebound.
	 */
	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}
}
