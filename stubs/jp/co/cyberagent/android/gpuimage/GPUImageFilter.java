/*
 * Stand-in for the GPUImage renderer's filter base class (an OpenGL shader filter), which cannot
 * be had here. A filter is a 4x5 colour matrix over ARGB pixels, applied by GPUImage in plain
 * Java; without a matrix the pixels are left as they are. Filters hold no state besides the
 * matrix, so one instance may be shared between threads.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    /** Row-major 4x5 colour matrix (R, G, B, A rows; the fifth column is an offset in 0..255). */
    final float[] matrix;

    public GPUImageFilter() {
        this(null);
    }

    protected GPUImageFilter(float[] matrix) {
        this.matrix = matrix;
    }

    /** A matrix that scales each channel and adds an offset. */
    protected static float[] scale(float r, float g, float b, float offR, float offG, float offB) {
        return new float[]{
                r, 0, 0, 0, offR,
                0, g, 0, 0, offG,
                0, 0, b, 0, offB,
                0, 0, 0, 1, 0};
    }

    /** A matrix that mixes each channel with the pixel's luminance: 0 is grey, 1 unchanged. */
    protected static float[] saturation(float s) {
        float lr = 0.299f * (1 - s);
        float lg = 0.587f * (1 - s);
        float lb = 0.114f * (1 - s);
        return new float[]{
                lr + s, lg, lb, 0, 0,
                lr, lg + s, lb, 0, 0,
                lr, lg, lb + s, 0, 0,
                0, 0, 0, 1, 0};
    }

    /** a applied after b. */
    protected static float[] concat(float[] a, float[] b) {
        float[] out = new float[20];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 5; col++) {
                float v = col == 4 ? a[row * 5 + 4] : 0;
                for (int k = 0; k < 4; k++) {
                    v += a[row * 5 + k] * b[k * 5 + col];
                }
                out[row * 5 + col] = v;
            }
        }
        return out;
    }

    final void apply(int[] pixels) {
        if (matrix == null) {
            return;
        }
        float[] m = matrix;
        for (int n = 0; n < pixels.length; n++) {
            int c = pixels[n];
            int a = c >>> 24;
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[n] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
