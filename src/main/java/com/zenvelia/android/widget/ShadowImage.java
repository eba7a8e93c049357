/*
 * Lays a translucent dark rectangle over the image while a finger is down, and toggleShadow flips
 * the overlay by hand. dispatchTouchEvent consumes the down itself and sets the pressed flag. On
 * up or cancel it clears the flag and returns false when the finger moved less than 30 pixels
 * horizontally. onDraw paints the overlay over the image using the bounds captured at first
 * layout.
 */
package com.zenvelia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ShadowImage extends ImageView {

	// 需要绘制阴影的时候设置为true
	private boolean pressed = false;
	
	private RectF bounds;
	private Paint paint;

	public ShadowImage(Context context) {
		super(context);
		initPaint();
	}

	public ShadowImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public ShadowImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The rectangle is created only once, so it keeps the size from the first layout.
		if(bounds == null){
			bounds = new RectF(0,0,getWidth(),getHeight());
		}
	}

	private float downX;
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = true;
		switch (event.getAction()) {
		// Down and up/cancel are never passed to the ImageView; only other actions reach super.
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			invalidate();
			downX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int x = (int) event.getX();
			pressed = false;
			invalidate();
			// Horizontal movement only: down at 100 and up at 120 differ by 20, under 30, so false
			// is returned; up at 140 returns true.
			if(Math.abs(x- downX)<30){
				handled = false;
			}
			break;
		default:
			handled = super.dispatchTouchEvent(event);
			break;
		}
		return handled;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.TRANSPARENT);
		paint.setStyle(Paint.Style.FILL);
		// When not pressed the rectangle is filled with transparent, leaving the image as drawn.
		if(pressed){
			paint.setColor(Color.parseColor("#55000000"));
		}else{
			paint.setColor(Color.TRANSPARENT);
		}
		paint.setAntiAlias(true);
		canvas.drawRect(bounds, paint);
	}
	
	public final void toggleShadow(){
		pressed = !pressed;
		invalidate();
	}

}
