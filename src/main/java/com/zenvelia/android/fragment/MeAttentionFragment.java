/*
 * Shows a refreshable list filled from DefaultData.createToggleItems through a BannerAdapter in
 * mode 1. The list and its callbacks are wired in initViews, while the adapter is made and set in
 * initData, which needs listView from initViews. The load-more and refresh callbacks are no-ops
 * that always report idle.
 */
package com.zenvelia.android.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.BannerAdapter;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.RefreshListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;

/**
 * 我的关注界面
 */
public class MeAttentionFragment extends BaseAnalyticFragment implements RefreshStateListener, LoadMoreCallback {

    private RefreshListView listView;
    /**
     * Created in initData, not initViews, so it is null until initData runs.
     */
    private BannerAdapter adapter;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_me_attention_list, container, false);
    }

    @Override
    protected final void initViews() {

        listView = (RefreshListView) findView(R.id.list_view);
        listView.setLoadMoreCallback((LoadMoreCallback) this);
        listView.setRefreshCallback((RefreshStateListener) this);

    }

    @Override
    protected final void initData() {
        adapter = new BannerAdapter(getActivity());
        adapter.setMode(1);

        listView.setAdapter(adapter);

        // The same placeholder item set that LifeFragment uses, shown here in mode 1.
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
