package com.zenvelia.android;

/**
 * Resource arrays.  Accessed by resource arrays id. Meant as read-only.
 */
public final class R$array {
    /**
     * @array/sort_arrays
     */
    public static final int sort_arrays = 0x7f080000;
}
