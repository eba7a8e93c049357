package com.zenvelia.library.adapter;

import android.view.View;

public interface AdapterMarker {
    void onItemClick(View view, int position);
}
