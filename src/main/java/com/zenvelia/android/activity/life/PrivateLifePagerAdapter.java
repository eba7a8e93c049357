/*
 * Supplies a two-page fragment pager. The page count comes from the title list, and getItem builds
 * the fragment for each position.
 */
package com.zenvelia.android.activity.life;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.fragment.MeAttentionFragment;
import com.zenvelia.android.fragment.life.PrivateLifeFragment;

import java.util.List;

final class PrivateLifePagerAdapter extends FragmentStatePagerAdapter {

    final PrivateLifeActivity activity;
    public List<String> titles;

    /**
     * The title list is kept as passed and decides the page count. A null list gives zero pages.
     */
    public PrivateLifePagerAdapter(PrivateLifeActivity activity, FragmentManager fragmentManager, List titles) {
        super(fragmentManager);
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public final int getCount() {
        return titles == null ? 0 : titles.size();
    }

    /**
     * Position 0 yields a PrivateLifeFragment and position 1 a MeAttentionFragment. Each call
     * creates a new instance, which FragmentStatePagerAdapter requests whenever it instantiates a
     * page.
     */
    @Override
    public final Fragment getItem(int position) {
        BaseAnalyticFragment tab = null;
        switch (position) {
            case 0:
                tab = new PrivateLifeFragment();
                break;
            case 1:
                tab = new MeAttentionFragment();
                break;
        }
        return tab;
    }
}
