/*
 * Stand-in for one of the GPUImage renderer's filters, which cannot be had here: a bright, warm light,
 * as a colour matrix that the GPUImage stand-in applies. The context is not used.
 */
package jp.co.cyberagent.android.gpuimage.a;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class i extends GPUImageFilter {

    public i(Context context) {
        super(scale(1.15f, 1.1f, 1.0f, 22, 16, 4));
    }
}
