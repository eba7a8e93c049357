/*
 * Loading panel that inflates a layout with a message line and three dots, starts one shared
 * animation on the dots and hands them to a DotLoadingAnimator. showMessage fills in the message
 * and starts the animator. dismiss stops it and hides this view over 500 ms, passing a
 * BuyLoadDismissListener bound to this view. All three constructors run the same setup.
 */
package com.zenvelia.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.update.AnimUtils;
import com.zenvelia.android.update.DotLoadingAnimator;

@SuppressLint("DrawAllocation")
/**
 * 
 * 立即抢购，自定义加载视图
 *
 */
public class CustomBuyLoadView extends RelativeLayout {

	/** 上下文对象 */
	private Context context;
	
	/** 加载时出现的文字提示 */
	private TextView messageText;
	
	/** 加载动画的三个圆点 */
	private ImageView secondDot,firstDot,thirdDot;
	
	/** 加载器 */
	private DotLoadingAnimator loader;

	/**
	 * 初始化布局
	 * @param context
	 */
	public CustomBuyLoadView(Context context) {
		super(context);
		this.context = context;
		initView();
		
	}
	
	/**
	 * 初始化布局
	 * @param context
	 * @param attrs 布局配置文件
	 */
	public CustomBuyLoadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * 初始化布局
	 * @param context
	 * @param attrs 布局配置文件
	 * @param defStyle
	 */
	public CustomBuyLoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
		
	}
	
	/**
	 * 初始化布局
	 */
	@SuppressLint("InflateParams")
	private void initView() {
		
		// Inflated with no parent, so the layout root's own params are ignored; the tree is
		// attached at the end with match-parent params instead.
		View view = LayoutInflater.from(context).inflate(R.layout.custom_load_view, null);
		
		messageText = (TextView) view.findViewById(R.id.tip_loading);
		firstDot = (ImageView) view.findViewById(R.id.gray_dot);
		secondDot = (ImageView) view.findViewById(R.id.green_dot);
		thirdDot = (ImageView) view.findViewById(R.id.blue_dot);
		
		// The dots are wired into the loader here, but it only runs once showMessage calls start.
		loader = new DotLoadingAnimator(context);
		loader.setSecondDot(secondDot);
		loader.setFirstDot(firstDot);
		loader.setThirdDot(thirdDot);
		
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_load_anim);
		// The same Animation object runs on all three dots, so they share one timing.
		firstDot.startAnimation(animation);
		secondDot.startAnimation(animation);
		thirdDot.startAnimation(animation);
		addView(view, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * 显示消息提示
	 * @param msg 消息内容
	 */
	public final void showMessage(String msg) {
		// The message is formatted into the tuan_buy_load_tip string, and every call also calls
		// start on the loader.
		messageText.setText(String.format(context.getResources().getString(R.string.tuan_buy_load_tip), msg));
		loader.start();
	}
	
	/**
	 * 加载完毕后，关闭视图
	 */
	public final void dismiss() {
		loader.stop();
		AnimUtils.hideView(this, 500L, new BuyLoadDismissListener(this));
	}


}
