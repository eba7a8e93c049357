/*
 * Drives a two-page pager: each page is a fresh FindDetailFragment built from its position, and
 * each tab title is read from string resources through the owning FindFragment.
 */
package com.zenvelia.android.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenvelia.android.R;

final class FindPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Never changed in the shown code, so the pager always has pages 0 and 1, the only positions
     * getPageTitle knows.
     */
    private int pageCount = 2;
    final FindFragment fragment;

    public FindPagerAdapter(FindFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final Fragment getItem(int position) {
        return FindDetailFragment.newInstance(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Any position other than 0 or 1 leaves the title null, and null is returned.
        String title = null;
        switch (position) {
            case 0: {
                title = fragment.getString(R.string.title_hot_like_good_find);
                break;
            }
            case 1: {
                title = fragment.getString(R.string.title_good_find_rank);
                break;
            }
        }
        return title;
    }

}
