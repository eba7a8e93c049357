/*
 * Stand-in for one of the GPUImage renderer's filters, which cannot be had here: a fresh green tone,
 * as a colour matrix that the GPUImage stand-in applies.
 */
package jp.co.cyberagent.android.gpuimage;

public class o extends GPUImageFilter {

    public o() {
        super(scale(0.95f, 1.08f, 0.95f, 0, 10, 4));
    }
}
