/*
 * Redraws the nearby list each time a favorite is toggled by telling the fragment's adapter that
 * its data changed; the adapter must already exist.
 */
package com.zenvelia.android.fragment;

import com.zenvelia.android.auth.FavoriteActionListener;

final class NearbyDataListener implements FavoriteActionListener {

    final NearbyFragment fragment;

    NearbyDataListener(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFavoriteToggled() {
        fragment.adapter.notifyDataSetChanged();
    }
}
