/*
 * View that overlays a rule-of-thirds grid: two vertical and two horizontal translucent white
 * lines split its current size into equal thirds, redrawn on every onDraw.
 */
package com.zenvelia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CameraGrid extends View {
	private int extraHeight = 0; // 上方遮挡掉的高度
	private boolean gridVisible = true; // 是否显示网格线
	private Paint gridPaint = new Paint(); // 网格线的画笔

	public CameraGrid(Context context) {
		this(context, null);
	}

	public CameraGrid(Context context, AttributeSet attrs) {
		super(context, attrs);

		gridPaint.setColor(Color.WHITE);
		gridPaint.setAlpha(120);
		gridPaint.setStrokeWidth(1);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 画3分的网格线
		int width = getWidth();
		int height = getHeight();
		if (width < height) {
			extraHeight = height - width;
		}
		if (gridVisible) {
			// Integer division puts each line on a whole pixel; a 1080 by 1440 view gets vertical
			// lines at x=360 and 720 and horizontal ones at y=480 and 960.
			canvas.drawLine(width / 3, 0, width / 3, height, gridPaint);
			canvas.drawLine(width * 2 / 3, 0, width * 2 / 3, height, gridPaint);
			canvas.drawLine(0, height / 3, width, height / 3, gridPaint);
			canvas.drawLine(0, height * 2 / 3, width, height * 2 / 3, gridPaint);
		}
	}
}
