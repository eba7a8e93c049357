package com.zenvelia.android.widget.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical bar of the letters A to Z and "#". Touching it reports the letter under the finger to
 * the listener each time it changes, and shows that letter in the overlay text view while touched.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int TEXT_COLOR = Color.rgb(0x33, 0x66, 0x99);
    private static final int CHOSEN_COLOR = Color.rgb(0xFF, 0x6A, 0x3C);
    private static final int TOUCHED_BACKGROUND = Color.argb(0x40, 0, 0, 0);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int chosen = -1;
    private TextView overlay;
    private CityPanelListener listener;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnTouchingLetterChangedListener(CityPanelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float rowHeight = (float) getHeight() / LETTERS.length;
        paint.setTextSize(Math.min(rowHeight * 0.7f, width * 0.6f));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? CHOSEN_COLOR : TEXT_COLOR);
            float x = (width - paint.measureText(LETTERS[i])) / 2;
            float y = rowHeight * i + rowHeight * 0.8f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                chosen = -1;
                if (overlay != null) {
                    overlay.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(TOUCHED_BACKGROUND);
                if (index != chosen && index >= 0 && index < LETTERS.length) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        return true;
    }
}
