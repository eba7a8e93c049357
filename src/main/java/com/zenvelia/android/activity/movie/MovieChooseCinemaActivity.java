/*
 * Shows a pinned-section cinema list with a tappable header and a shared filter panel. Its view,
 * adapter and scroll-state fields are package-private so CinemaFilterCallback,
 * CinemaFilterSelectListener and CinemaListScrollListener can read and change them. The scroll
 * listener keeps firstVisibleItem current, the card's tab taps open the panel, and panel events
 * update the card. loadData fills the adapter with sample items and uses mode 3's current name as
 * placeholder text.
 */
package com.zenvelia.android.activity.movie;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.CardListAdapter;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.widget.filter.ChooseFilterView;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.PinnedSectionListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;

@SuppressLint("InflateParams")
public class MovieChooseCinemaActivity extends BaseAnalyticActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RefreshStateListener, LoadMoreCallback {

    PinnedSectionListView listView;
    ChooseFilterView filterView;
    CardListAdapter cinemaAdapter;
    /**
     * Last mode opened from the card's tabs; a second tap on the same mode while the panel is open
     * closes it.
     */
    int selectedFilterIndex;
    int firstVisibleItem;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cinemas);
    }

    @Override
    protected final void initViews() {
        filterView = (ChooseFilterView) findViewById(R.id.choose_filter_view);
        filterView.setCallback(new CinemaFilterCallback(this));
        listView = (PinnedSectionListView) findViewById(R.id.listView);
        listView.setRefreshCallback(this);
        listView.setOnItemClickListener(this);
        listView.setLoadMoreCallback(this);
        listView.initPinnedSection();
        listView.setOnScrollListener(new CinemaListScrollListener(this));
    }

    @Override
    protected final void loadData() {
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_header_cinema, null);
        layout.findViewById(R.id.cinema_header).setOnClickListener(this);
        layout.findViewById(R.id.cinema_header_logo).setOnClickListener(this);
        listView.addHeaderView(layout);
        cinemaAdapter = new CardListAdapter(this);
        // Switching to mode 3 first makes getTypeIndex and getTypeName refer to mode 3's choices,
        // whose current name becomes the card's placeholder text.
        filterView.setMode(3);
        cinemaAdapter.setPlaceholderText(filterView.getTypeName(filterView.getTypeIndex()));
        cinemaAdapter.setActionListener(new CinemaFilterSelectListener(this));
        listView.setAdapter(cinemaAdapter);
        cinemaAdapter.setItems(CardListAdapter.createSampleItems());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The load-more and refresh hooks are empty and always report idle.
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cinema_header_logo:
            case R.id.cinema_header:
                // A header tap while the panel is open only closes the panel; otherwise it opens
                // MovieDetailActivity.
                if (filterView.isOpen()) {
                    filterView.setVisibility(View.INVISIBLE);
                    return;
                }
                openActivity(MovieDetailActivity.class);
                break;
        }
    }

}
