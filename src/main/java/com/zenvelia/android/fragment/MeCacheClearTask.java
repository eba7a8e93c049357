package com.zenvelia.android.fragment;

import com.e.a.a.a.b.f_2;
import com.zenvelia.android.app.App;

/**
 * Clears the f_2 cache, then the stored search history. Neither step touches the fragment.
 */
final class MeCacheClearTask implements Runnable {

    final MeFragment fragment;

    MeCacheClearTask(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        f_2.a().c();
        App.getService().clearSearchHistory();
    }
}
