/*
 * Re-exports three R.id view ids that the base activity and fragment classes look up for their
 * loading indicators.
 */
package com.zenvelia.library;

public final class ViewIds {
    public static final int progressBarId = R.id.progressBar;
    public static final int gifViewId = R.id.gifView;
    public static final int imageViewId = R.id.imageView;

    public ViewIds() {
    }
}
