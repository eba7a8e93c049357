package com.zenvelia.android.widget.dismisslist;

/**
 * Told which rows were dismissed, highest position first.
 */
public interface DismissCallback {

    void onDismiss(int[] reverseSortedPositions);
}
