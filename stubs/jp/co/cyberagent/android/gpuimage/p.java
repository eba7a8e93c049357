/*
 * Stand-in for one of the GPUImage renderer's filters, which cannot be had here: a warm tone,
 * as a colour matrix that the GPUImage stand-in applies.
 */
package jp.co.cyberagent.android.gpuimage;

public class p extends GPUImageFilter {

    public p() {
        super(scale(1.1f, 1.02f, 0.88f, 12, 4, 0));
    }
}
