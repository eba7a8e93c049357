/*
 * Stand-in for one of the GPUImage renderer's filters, which cannot be had here: a cool, muted tone,
 * as a colour matrix that the GPUImage stand-in applies. The context is not used.
 */
package jp.co.cyberagent.android.gpuimage.a;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class h extends GPUImageFilter {

    public h(Context context) {
        super(concat(scale(0.92f, 1.0f, 1.12f, 0, 6, 14), saturation(0.5f)));
    }
}
