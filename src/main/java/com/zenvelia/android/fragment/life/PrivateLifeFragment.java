/*
 * Shows a pinned-section list filled through HomeAdapter with the default toggle items. The
 * fragment registers itself as the list's load-more and refresh callback, yet startLoading and
 * startRefresh do nothing, and isLoading and isRefreshing always return false, so the list never
 * sees a load or refresh in progress. initViews must run before initData, which uses the list.
 */
package com.zenvelia.android.fragment.life;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.HomeAdapter;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.PinnedSectionListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;

public class PrivateLifeFragment extends BaseAnalyticFragment implements RefreshStateListener, LoadMoreCallback {

    private PinnedSectionListView listView;
    private HomeAdapter adapter;

    public PrivateLifeFragment() {

    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_private_life, container, false);
    }

    @Override
    protected final void initViews() {
        listView = (PinnedSectionListView) findView(R.id.private_life_listview);
        listView.setLoadMoreCallback((LoadMoreCallback) this);
        listView.setRefreshStateListener((RefreshStateListener) this);
        listView.prepare();
    }

    @Override
    protected final void initData() {
        adapter = new HomeAdapter(getActivity());
        listView.setAdapter(adapter);
        // Items are set only after the adapter is attached to the list. They come only from
        // DefaultData, and nothing in this class loads more.
        adapter.setItems(DefaultData.createToggleItems());
    }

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
