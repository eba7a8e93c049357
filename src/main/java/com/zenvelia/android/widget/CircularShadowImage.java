/*
 * MaskedImage subclass that masks itself to an oval and shows a press state. onTouchEvent sets the
 * pressed flag on down and clears it on up or cancel, invalidating each time. onDraw then lays a
 * translucent black circle over the image while pressed, and a transparent one otherwise.
 */
package com.zenvelia.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 
 *  显示阴暗处理的图片
 *
 */
public class CircularShadowImage extends MaskedImage {
	
	/** 控件画笔 */
	private Paint paint;

	/** 判断是否处于按下状态 */
	private boolean pressed = false;

	/**
	 * 构造圆形阴影图片
	 * @param context 上下文
	 * @param attrs 布局样式
	 */
	public CircularShadowImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	/**
	 * 构造圆形阴影图片
	 * 
	 * @param context 上下文
	 * @param attrs 布局样式
	 * @param defStyle
	 */
	public CircularShadowImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	/**
	 * 初始化画笔
	 */
	private void initPaint() {
		 paint = new Paint();
	}

	@Override
	public final Bitmap createMask() {
		// Draws an opaque black anti-aliased oval touching all four edges onto a new ARGB_8888
		// bitmap of the current size; createBitmap rejects a zero width or height, so this needs a
		// laid-out view.
		int w = getWidth();
		int h = getHeight();

		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xff000000);
		float width = getWidth();
		float height = getHeight();
		canvas.drawOval(new RectF(0, 0, width, height), paint);

		return bitmap;
	}
	
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          pressed = true;
          invalidate();
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          pressed = false;
          invalidate();
          break;
      }
      // The event still reaches the superclass, so click handling is unchanged; the flag only
      // affects drawing.
      return super.onTouchEvent(ev);
    }
	
    @Override
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.TRANSPARENT);
	
      paint.setStyle(Paint.Style.FILL);
      if (pressed) {
    		 // An alpha of 0x55 on black gives about one third opacity.
    		 paint.setColor(Color.parseColor("#55000000"));
      } else {
    		 paint.setColor(Color.TRANSPARENT);
      }
      paint.setAntiAlias(true);
      // Half the width is the radius, centered at (radius, radius), so the overlay fills the oval
      // mask only in a square view.
      int radius = getWidth() / 2;
      canvas.drawCircle(radius, radius, radius, paint);
 }

}
