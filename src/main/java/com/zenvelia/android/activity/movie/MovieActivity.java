/*
 * Runs the movie screen: a list with a horizontal gallery header, plus area and sort tabs that
 * open one shared filter panel in mode 1 or mode 3. loadData fills the tab labels from intent
 * extras or the filter's current sort, reads the saved location, sets up a request listener and
 * then opens the cinema chooser. The tab handler, MovieFilterCallback and the filter panel share
 * selectedTab, the arrow views and the label views. These are package-private so the helper
 * listeners can reach them.
 */
package com.zenvelia.android.activity.movie;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.RatingAdapter;
import com.zenvelia.android.adapter.ShadowImageAdapter;
import com.zenvelia.android.api.PlainApi;
import com.zenvelia.android.base.BaseAnalyticActivity;
import com.zenvelia.android.database.AppPrefs;
import com.zenvelia.android.update.ToastUtils;
import com.zenvelia.android.widget.HorizontalListView;
import com.zenvelia.android.widget.filter.ChooseFilterView;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.RefreshListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;
import com.zenvelia.library.listener.OnDataLoadListener;

@SuppressLint("InflateParams")
public class MovieActivity extends BaseAnalyticActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, RefreshStateListener, LoadMoreCallback, OnDataLoadListener {

    private RefreshListView listView;
    private ChooseFilterView filterView;
    TextView sortText;
    private RatingAdapter cinemaAdapter;
    /**
     * Mirrors the filter mode last opened from a tab, 1 for area or 3 for sort. It starts at 0, so
     * the first tap on either tab always opens the panel.
     */
    private int selectedTab;
    private double latitude;
    private double longitude;
    private View headerView;
    /**
     * Package-private so MovieAreaItemClickListener can read its item count.
     */
    ShadowImageAdapter areaAdapter;
    private PlainApi tracker;
    TextView areaText;
    ImageView areaArrow;
    ImageView sortArrow;

    @Override
    protected final void initArgs(Bundle savedInstanceState) {
        setContentView(R.layout.activity_movies);
    }

    @Override
    protected final void initViews() {
        filterView = (ChooseFilterView) findViewById(R.id.choose_filter_view);
        filterView.setCallback(new MovieFilterCallback(this));
        areaText = (TextView) findViewById(R.id.choose_area_text);
        areaArrow = (ImageView) findViewById(R.id.choose_area_arrow);
        sortArrow = (ImageView) findViewById(R.id.choose_sort_arrow);
        findViewById(R.id.choose_area_tab).setOnClickListener(this);
        findViewById(R.id.choose_sort_tab).setOnClickListener(this);
        // The sort label is clickable on its own and shares the sort tab's case in onClick.
        findViewById(R.id.choose_sort_text).setOnClickListener(this);
        sortText = (TextView) findViewById(R.id.choose_sort_text);
        sortText.setOnClickListener(this);
        listView = (RefreshListView) findViewById(R.id.listView);
        listView.setRefreshCallback(this);
        listView.setOnItemClickListener(this);
        listView.setLoadMoreCallback(this);
    }

    @Override
    protected final void loadData() {
        // Inflated with a null parent, which the InflateParams suppression on the class allows.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_movie_detail_header_gallery, null);
        HorizontalListView headerListView = (HorizontalListView) headerView.findViewById(R.id.header_movie_details_gallery);
        areaAdapter = new ShadowImageAdapter(this);
        headerListView.setAdapter(areaAdapter);
        headerListView.setOnItemClickListener(new MovieAreaItemClickListener(this));
        cinemaAdapter = new RatingAdapter(this);
        listView.addHeaderView(headerView);
        listView.setAdapter(cinemaAdapter);
        Bundle bundle = getIntent().getExtras();
        // Extras choose the starting labels. The filter is switched to mode 1 to resolve the area
        // name, then to mode 3 for the sort name, so every path leaves the panel in mode 3.
        if (bundle != null) {
            filterView.setMode(1);
            // Bundle.getInt returns 0 for a missing key, so absent area extras resolve indices 0
            // and 0. The area label changes only when a non-empty name comes back.
            String areaName = filterView.resolveNameIfSet(bundle.getInt("extra:area_parent_index"), bundle.getInt("extra:area_index"));
            if (!TextUtils.isEmpty(areaName)) {
                areaText.setText(areaName);
            }
            filterView.setMode(3);
            // Example: a sort index of 2 in the extras shows getTypeName(2); without that key, the
            // filter's current type index is used.
            if (bundle.containsKey("extra:sort_index")) {
                String sortName = filterView.getTypeName(bundle.getInt("extra:sort_index"));
                sortText.setText(sortName);
            } else {
                sortText.setText(filterView.getTypeName(filterView.getTypeIndex()));
            }
        } else {
            filterView.setMode(3);
            sortText.setText(filterView.getTypeName(filterView.getTypeIndex()));
        }
        // onSuccess and onFailure receive this tracker's results; only failures give feedback, as
        // a toast of the message.
        tracker = new PlainApi();
        tracker.setListener(this);
        latitude = AppPrefs.getInstance().getLatitude();
        longitude = AppPrefs.getInstance().getLongitude();
        // The cinema chooser is opened at the very end of loadData, before any user input.
        openActivity(MovieChooseCinemaActivity.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_area_tab:
                // Tapping the tab whose mode is already open hides the panel; any other tap shows
                // only that tab's arrow and switches the panel to its mode. Example: with the area
                // filter open, a sort tap moves the panel to mode 3 instead of closing it.
                if (filterView.isOpen() && selectedTab == 1) {
                    filterView.setVisibility(View.INVISIBLE);
                } else {
                    areaArrow.setVisibility(View.VISIBLE);
                    sortArrow.setVisibility(View.GONE);
                    selectedTab = 1;
                    filterView.setMode(1);
                    filterView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.choose_sort_tab:
            case R.id.choose_sort_text:
                if (filterView.isOpen() && selectedTab == 3) {
                    filterView.setVisibility(View.INVISIBLE);
                } else {
                    sortArrow.setVisibility(View.VISIBLE);
                    areaArrow.setVisibility(View.GONE);
                    selectedTab = 3;
                    filterView.setMode(3);
                    filterView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The refresh and load-more hooks do nothing and always report idle.
     */
    @Override
    public final void startRefresh() {

    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }

    @Override
    public final void startLoading() {

    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    /**
     * Any row opens CinemaDetailActivity; the position is not used.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        openActivity(CinemaDetailActivity.class);
    }

    @Override
    public final void onSuccess(Object data, int tag, int statusCode) {

    }

    @Override
    public final void onFailure(String message, int tag, int statusCode) {
        ToastUtils.showToast(this, message);
    }

}
