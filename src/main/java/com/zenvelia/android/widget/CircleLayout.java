/*
 * RelativeLayout that paints one circle of a chosen color behind its children, either filled or as
 * an outline. Color and fill mode come from XML attributes at construction or from setColor later.
 * onLayout sets the diameter and creates the paint, so drawing relies on a layout pass having run
 * first. Since onDraw runs before the children are dispatched, the children appear on top of the
 * circle.
 */
package com.zenvelia.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenvelia.android.R;

@SuppressLint("DrawAllocation")
/**
 * 
 * 图片遮罩显示小圆点
 *
 */
public class CircleLayout extends RelativeLayout {

	/** 控件画笔 */
	private Paint paint;

	/** 圆的直径 */
	private int diameter;

	/** 填充模式 */
	private boolean strokeMode;

	/** 背景颜色 */
	private int circleColor;

	/** 画笔宽度 */
	private float strokeWidth;

	private Context context;

	/**
	 * 初始化布局
	 * 
	 * @param context
	 */
	public CircleLayout(Context context) {
		super(context);

		this.context = context;
		initAttributes(null);
	}

	/**
	 * 初始化布局
	 * 
	 * @param context
	 * @param attrs
	 *            布局配置文件
	 */
	public CircleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		initAttributes(attrs);
	}

	/**
	 * 初始化布局
	 * 
	 * @param context
	 * @param attrs
	 *            布局配置文件
	 * @param defStyle
	 */
	public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		initAttributes(attrs);
	}

	/**
	 * 初始化布局
	 * 
	 * @param attrs
	 */
	private void initAttributes(AttributeSet attrs) {

		// A ViewGroup skips onDraw unless this flag is cleared, so without it no circle would
		// appear.
		setWillNotDraw(false);
		requestLayout();

		if (attrs != null) {

			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.circleLayoutAttrs);

			// Index 0 is the color, defaulting to red, and index 1 turns on outline mode,
			// defaulting to filled.
			circleColor = a.getColor(0, Color.RED);
			strokeMode = a.getBoolean(1, false);

			// A color resolving to 0 (fully transparent) throws; when no attributes are given this
			// check is skipped, and circleColor stays 0 until setCircleColor runs.
			if (circleColor == 0)
				throw new IllegalArgumentException(
						a.getPositionDescription()
								+ ": The color attribute is required and must refer to a valid child.");

			a.recycle();

		}

	}

	/**
	 * 布局layout
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Only the width sets the size; a view 40 px wide gets radius 20 centered at (20, 20),
		// whatever its height.
		diameter = getWidth();
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		Resources r1 = getContext().getResources();
		strokeWidth = r1.getDimension(R.dimen.small);
		paint.setStrokeWidth(strokeWidth);
	}

	/**
	 * 绘制布局
	 * 
	 * @param canvas
	 *            画布
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawColor(Color.TRANSPARENT);

		int radius = diameter / 2;
		paint.setColor(circleColor);
		paint.setAntiAlias(true);
		if (!strokeMode) {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(radius, radius, radius, paint);
		} else {
			paint.setStyle(Paint.Style.STROKE);
			// The outline radius is inset by the stroke width; diameter 40 with a 2 px stroke
			// draws a ring of radius 18.
			canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
		}

	}

	/**
	 * 设置颜色
	 * 
	 * @param color
	 *            圆的颜色
	 */
	public final void setColor(int color) {
		setCircleColor(color);
	}

	public final void setCircleColor(int color) {

		this.circleColor = color;
		// postInvalidate queues the redraw, so this setter may also be called from a non-UI
		// thread.
		postInvalidate();

	}

}
