/*
 * Stand-in for one of the GPUImage renderer's filters, which cannot be had here: a faded amber tone,
 * as a colour matrix that the GPUImage stand-in applies.
 */
package jp.co.cyberagent.android.gpuimage;

public class h extends GPUImageFilter {

    public h() {
        super(concat(scale(1.0f, 0.9f, 0.65f, 30, 22, 10), saturation(0.6f)));
    }
}
