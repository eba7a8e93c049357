/*
 * Wraps the inflated load-more footer row of ScrollLoadListView. show and hide switch the whole
 * row and its animated progress view together between VISIBLE and GONE, so a hidden footer takes
 * no space in the list.
 */
package com.zenvelia.android.widget.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvelia.android.R;
import com.zenvelia.library.widget.GifView;

final class LoadMoreFooter {
    final ScrollLoadListView listView;
    /*
     * Variables
     */
    private Context context;
    private GifView progressView;
    private View view;

    /**
     * The layout is inflated without a parent, so the caller adds getView() to the list itself;
     * ScrollLoadListView adds it as a non-selectable footer.
     */
    public LoadMoreFooter(ScrollLoadListView listView, Context context) {
        this.listView = listView;
        this.context = context;
        this.view = LayoutInflater.from(this.context).inflate(
                R.layout.refresh_footer, null);
        this.progressView = (GifView) this.view
                .findViewById(R.id.refresh_footer_progress);
    }

    public final void show() {
        this.progressView.setVisibility(View.VISIBLE);
        this.view.setVisibility(View.VISIBLE);
    }

    public final View getView() {
        return this.view;
    }

    /**
     * GONE rather than INVISIBLE, so the footer row collapses to no height between loads.
     */
    public final void hide() {
        this.progressView.setVisibility(View.GONE);
        this.view.setVisibility(View.GONE);
    }
}
