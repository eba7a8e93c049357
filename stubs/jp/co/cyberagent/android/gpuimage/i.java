/*
 * Stand-in for one of the GPUImage renderer's filters, which cannot be had here: a strong contrast,
 * as a colour matrix that the GPUImage stand-in applies.
 */
package jp.co.cyberagent.android.gpuimage;

public class i extends GPUImageFilter {

    public i() {
        super(scale(1.35f, 1.35f, 1.35f, -45, -45, -45));
    }
}
