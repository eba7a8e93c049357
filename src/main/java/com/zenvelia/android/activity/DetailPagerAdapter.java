/*
 * Pager adapter that builds one DetailItemFragment per id in detailIds. Each fragment gets its id,
 * the activity's shopId and its position as arguments, and a null list gives an empty pager.
 */
package com.zenvelia.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zenvelia.android.fragment.DetailItemFragment;

import java.util.List;

final class DetailPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Public and read on every getCount and getItem call, so later calls see whatever list is
     * assigned here.
     */
    public List<String> detailIds;
    final DetailActivity activity;

    public DetailPagerAdapter(DetailActivity activity, FragmentManager fragmentManager, List list) {
        super(fragmentManager);
        this.activity = activity;
        this.detailIds = list;
    }

    @Override
    public final int getCount() {
        return this.detailIds == null ? 0 : this.detailIds.size();
    }

    @Override
    public final Fragment getItem(int position) {
        DetailItemFragment detailItemFragment = new DetailItemFragment();
        Bundle bundle = new Bundle();
        // The pager asks only for positions below getCount, so a null list is never indexed here.
        bundle.putString("extra:detail_id", this.detailIds.get(position));
        bundle.putString("extra:tuan_detail", this.activity.shopId);
        bundle.putInt("extra:tuan_index", position);
        detailItemFragment.setArguments(bundle);
        return detailItemFragment;
    }
}
