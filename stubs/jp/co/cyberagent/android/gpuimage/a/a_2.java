/*
 * Stand-in for one of the GPUImage renderer's filters, which cannot be had here: black and white,
 * as a colour matrix that the GPUImage stand-in applies. The context is not used.
 */
package jp.co.cyberagent.android.gpuimage.a;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class a_2 extends GPUImageFilter {

    public a_2(Context context) {
        super(saturation(0f));
    }
}
