package com.zenvelia.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zenvelia.library.R;

/**
 * The loading indicator view the base screens show and hide (view id {@code gifView}).
 */
public class GifView extends View {

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.gifMoviewViewStyle);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
