/*
 * Shows a resource bitmap at a scale factor, drawn from the view's top-left corner.
 * setBackgroundResource decodes the bitmap and sizes the layout to its unscaled width and height.
 * setScale stores the factor and rebuilds the scaled copy from that bitmap, so a resource has to
 * be set first. A factor of 0 hides the view, and any factor below 0.1 is drawn at 0.1.
 */
package com.zenvelia.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

@SuppressLint({ "DrawAllocation" })
public class ScaleImage extends ImageView {

	private Bitmap sourceBitmap;

	private Bitmap scaledBitmap;

	private float scale = 0;

	public ScaleImage(Context context) {
		super(context);
	}

	public ScaleImage(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public ScaleImage(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
	}

	private Bitmap scaleBitmap(Bitmap src) {
		float width = src.getWidth();
		float height = src.getHeight();
		float scaleBitmapX;
		float scaleBitmapY;
		Matrix matrix = new Matrix();
		// The factor is clamped to at least 0.1 on both axes: 0.05 becomes 0.1, 0.5 stays 0.5 and
		// halves each side.
		if (scale < 0.1f) {
			scaleBitmapX = (float) 0.1;
		} else {
			scaleBitmapX = scale;
		}
		if (scale < 0.1f) {
			scaleBitmapY = (float) 0.1;
		} else {
			scaleBitmapY = scale;
		}
		matrix.postScale(scaleBitmapX, scaleBitmapY);
		// The whole source is copied through the scale matrix with filtering on, producing a new
		// bitmap each call.
		return Bitmap.createBitmap(src, 0, 0, (int) width, (int) height,
				matrix, true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The scaled copy is drawn with an identity matrix, so it sits at the top-left of the
		// view.
		canvas.drawBitmap(scaledBitmap, new Matrix(), new Paint());
	}

	@Override
	public void setBackgroundResource(int resid) {
		sourceBitmap = BitmapFactory.decodeResource(this.getResources(), resid);
		// scale starts at 0, so a resource set before any setScale leaves the view invisible.
		if (scale == 0) {
			setVisibility(View.INVISIBLE);
		} else {
			setVisibility(View.VISIBLE);
		}
		scaledBitmap = scaleBitmap(sourceBitmap);
		this.postInvalidate();
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// The layout takes the unscaled size, so a scaled-down image occupies only the top-left
		// part of the box.
		layoutParams.width = sourceBitmap.getWidth();
		layoutParams.height = sourceBitmap.getHeight();
		setLayoutParams(layoutParams);
	}

	public final void setScale(float scale) {
		this.scale = scale;
		if (scale == 0) {
			setVisibility(View.INVISIBLE);
		} else {
			setVisibility(View.VISIBLE);
		}
		scaledBitmap = scaleBitmap(sourceBitmap);
		requestLayout();
	}
}
