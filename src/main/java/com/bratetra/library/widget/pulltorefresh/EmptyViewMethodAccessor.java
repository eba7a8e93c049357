/*
 * Declares package-private hooks for attaching a view to show when a list is empty, either
 * publicly or internally.
 */
package com.bratetra.library.widget.pulltorefresh;

import android.view.View;

interface EmptyViewMethodAccessor {

    public void setEmptyView(View mEmptyView);

    public void setEmptyViewInternal(View mEmptyView);

}
