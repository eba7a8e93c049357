/*
 * Shows a refreshable movie list filled with placeholder items, where tapping any row opens the
 * cinema chooser. initViews registers this activity as the refresh, load-more and item-click
 * callback, and loadData attaches the adapter and fills it. The refresh and loading hooks are
 * stubs that always report idle.
 */
package com.zenvelia.android.activity.movie;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.PlaceholderAdapter;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.RefreshListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;

public class MovieListActivity extends BaseAnalyticActivity implements
        AdapterView.OnItemClickListener, RefreshStateListener, LoadMoreCallback {

    private RefreshListView listView;
    private PlaceholderAdapter movieAdapter;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_list);
    }

    @Override
    protected final void initViews() {
        listView = (RefreshListView) findViewById(R.id.listView);
        listView.setRefreshCallback(this);
        listView.setOnItemClickListener(this);
        listView.setLoadMoreCallback(this);
    }

    @Override
    protected final void loadData() {
        movieAdapter = new PlaceholderAdapter(this);
        listView.setAdapter(movieAdapter);
        movieAdapter.setItems(DefaultData.createPlaceholders());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position is not used, so every row leads to the same screen.
        openActivity(MovieChooseCinemaActivity.class);
    }

    /**
     * Returning false from isLoading and isRefreshing tells the list neither operation is in
     * progress; startLoading and startRefresh start nothing.
     */
    @Override
    public final void startLoading() {

    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void startRefresh() {

    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }

}
