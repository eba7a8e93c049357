/*
 * Hosts the find tabs: a ViewPager of child fragments filled by FindPagerAdapter, a tab strip
 * bound to that pager, and a search button that opens SearchActivity. initData refreshes the
 * inherited city name.
 */
package com.zenvelia.android.fragment;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.SearchActivity;
import com.zenvelia.android.base.BaseCityFragment;
import com.zenvelia.android.widget.PagerSlidingTabStrip;

@TargetApi(11)
public class FindFragment extends BaseCityFragment implements View.OnClickListener {

    private MainActivity mainActivity;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager pager;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_find, container, false);
    }

    @Override
    protected final void initViews() {
        // The BaseCityFragment setup runs before this class looks up its own views.
        super.initViews();

        tabStrip = (PagerSlidingTabStrip) findView(R.id.tabs);
        pager = (ViewPager) findView(R.id.pager);
        mainActivity = (MainActivity) getActivity();

        findView(R.id.search_button).setOnClickListener(this);

        // The pager uses this fragment's child fragment manager. The adapter is set
        // before the tab strip is bound to the pager.
        pager.setAdapter(new FindPagerAdapter(this, getChildFragmentManager()));
        tabStrip.setViewPager(pager);
    }

    @Override
    public void onResume() {
        // Only defers to the base class.
        super.onResume();
    }

    @Override
    protected final void initData() {
        refreshCityName();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored once the fragment is detached.
        if (isAdded()) {
            switch (v.getId()) {
                case R.id.search_button:
                    openActivity(SearchActivity.class);
                    break;
            }
        }
    }
}
