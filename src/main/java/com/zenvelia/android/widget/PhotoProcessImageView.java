package com.zenvelia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The photo being edited.
 */
public class PhotoProcessImageView extends ImageView {

    public PhotoProcessImageView(Context context) {
        super(context);
    }

    public PhotoProcessImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoProcessImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
