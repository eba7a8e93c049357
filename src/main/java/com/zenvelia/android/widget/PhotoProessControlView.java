package com.zenvelia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenvelia.android.camera.callback.TransformCallback;

/**
 * Focus-blur control over the photo: a drag moves the sharp circle's centre; on release it
 * reports onTransform(shape 1, radius as a fraction of the width, focus x and y as fractions).
 */
public class PhotoProessControlView extends View {

    private static final float RADIUS = 0.3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TransformCallback callback;
    private float focusX = 0.5f, focusY = 0.5f;

    public PhotoProessControlView(Context context) {
        this(context, null);
    }

    public PhotoProessControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xCCFFFFFF);
    }

    public void setCallback(TransformCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        focusX = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        focusY = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
            callback.onTransform(1, RADIUS, focusX, focusY);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(focusX * getWidth(), focusY * getHeight(), RADIUS * getWidth(), paint);
    }
}
