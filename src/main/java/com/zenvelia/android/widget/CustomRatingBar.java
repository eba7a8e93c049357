/*
 * LinearLayout of star images built from a rating: each of starCount stars is full, half or empty
 * depending on how much rating is left at its position. Attributes give the count, the starting
 * rating and three drawables. setRating clears the stars and rebuilds them.
 */
package com.zenvelia.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvelia.android.R;

public class CustomRatingBar extends LinearLayout {

	/** 上下文对象 */
	private Context context;
	
	/** 属性设置 */
	private AttributeSet attrs;
	
	/** 星的总数 */
	private int starCount = 5;
	
	/** 剩余待绘制的评分 */
	private float remainingRating;
	
	/** 星的评分情况 */
	private float rating;
	
	/** 半星和空星 */
	private int halfStarRes, emptyStarRes ;
	
	/** 完全填充星 */
	private int fullStarRes;

	/**
	 * Private, so instances come only from the attribute-taking constructors that set context and
	 * attrs.
	 */
	private CustomRatingBar(Context context) {
		super(context);
	}
	
	/**
	 * 构造线性布局
	 * @param context
	 * @param attrs
	 */
	public CustomRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
		readAttributes();
	}
	
	/**
	 * 构造线性布局
	 * @param context 上下文
	 * @param attrs 自定义属性合集
	 * @param defStyle
	 */
	@SuppressLint("NewApi")
	public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.attrs = attrs;
		readAttributes();
	}
	
	/**
	 * 设置评分
	 * @param rating 评分
	 */
	public final void setRating(float rating) {
		//清理当前控件数据
		this.removeAllViews();
		// The removeAllViews call above is needed because buildStars only appends; without it each
		// call would add starCount more stars.
		this.rating = rating;
		buildStars();
	}

	/**
	 * 读取自定义属性配置
	 */
	private void readAttributes() {
		
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.customRatingBarAttrs);
		// Indexes 0 to 4 are count, rating, and the full, half and empty drawables; absent ones
		// fall back to 5 stars, rating 0 and the default drawables.
		starCount = attributes.getInt(0, 5);
		rating = attributes.getFloat(1, 0);
		fullStarRes = attributes.getResourceId(2, R.drawable.no_more_star_shop_detail);
		halfStarRes = attributes.getResourceId(3, R.drawable.half_star_shop_detail);
		emptyStarRes = attributes.getResourceId(4, R.drawable.more_star_shop_detail);
		attributes.recycle();
		buildStars();
	}
	
	/**
	 * 填充星星
	 */
	private void buildStars() {
		
		// The tiny dimension becomes the left and right margin of every star.
		int padding = (int) getResources().getDimension(R.dimen.tiny);
		remainingRating = rating;
		
		for (int index = 0; index < starCount; index++) {
			ImageView star = new ImageView(context);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(padding, 0, padding, 0);
			star.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			star.setLayoutParams(layoutParams);
			// Above 0.8 is full, 0.2 to 0.8 is half, and below 0.2 is empty; rating 3.5 gives
			// full, full, full, then 0.5 half, then -0.5 empty.
			if (remainingRating > 0.8) {
				star.setBackgroundResource(fullStarRes);
			} else if (remainingRating >= 0.2 && remainingRating <= 0.8) {
				star.setBackgroundResource(halfStarRes);
			} else {
				star.setBackgroundResource(emptyStarRes);
			}
			
			remainingRating -= 1;
			addView(star);
		}

		
	}

}
