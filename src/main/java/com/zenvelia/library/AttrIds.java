/*
 * Holds fixed attribute-id arrays and integer flag constants; flagNone and flagDefault share the
 * value 0.
 */
package com.zenvelia.library;

public final class AttrIds {
    public static final int[] styleableSingle = new int[]{2130771978};
    public static final int[] styleablePair = new int[]{2130771986, 2130771987};
    public static final int flagNone = 0;
    public static final int flagDefault = 0;
    public static final int flagEnabled = 1;

    public AttrIds() {
    }
}
