/*
 * Draws a circle as wide as the view with a short string roughly centred on it, either as a filled
 * disc with white text or as a thin ring with text in the ring colour. Colour, style and text size
 * are read once at construction, and setText swaps the string and requests a redraw.
 */
package com.zenvelia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zenvelia.android.R;

public class RingTextView extends View {
	private boolean stroke = false;
	private String text = "0";
	private int ringColor = Color.parseColor("#24cebe");
	private float textSize = 15;
	private final Paint paint;

	public RingTextView(Context context) {
		this(context, null);
	}

	public RingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ringTextViewAttrs);
		// Attributes are read by position in the styleable: 0 is the ring colour, 1 the stroke
		// flag and 2 the text size, which getDimension returns in pixels.
		ringColor = mTypedArray.getColor(0,
				Color.parseColor("#24cebe"));
		stroke = mTypedArray.getBoolean(1, false);
		textSize = mTypedArray.getDimension(2, 15);
		mTypedArray.recycle();
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Centre and radius both come from half the width; the view's height is never read.
		int radius = getWidth() / 2;
		paint.setColor(ringColor);
		if (!stroke) {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(radius, radius, radius, paint);
			paint.setColor(Color.parseColor("#FFFFFF"));
		} else {
			paint.setStyle(Paint.Style.STROKE);
			// One density-independent pixel, rounded to whole pixels: at density 2.0 this gives
			// (int)(2.5) = 2. The ring is drawn inset by that width.
			int circleWidth = (int) (1 * getContext().getResources()
					.getDisplayMetrics().density + 0.5f);
			paint.setStrokeWidth(circleWidth);
			canvas.drawCircle(radius, radius, radius - circleWidth, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(textSize);

		// The text is shifted left by textSize/3.5 for each character to approximate centring:
		// with size 15 and "12" the x is radius - 8.57, and y sits a third of the size below the
		// centre.
		float x = (float) (radius - textSize / 3.5 * text.length());
		float y = (float) (radius + textSize / 3);
		canvas.drawText(text, x, y, paint);
		super.onDraw(canvas);
	}
}
