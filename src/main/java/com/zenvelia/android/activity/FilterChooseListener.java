/*
 * Reacts to choices in the filter widget of the choose-filter screen. Each selection first resets
 * paging. Levels 1 and 2 then update the filter text and level 3 updates the sort label, each
 * followed by a list refresh. Hiding the widget hides all three filter arrows.
 */
package com.zenvelia.android.activity;

import android.util.Log;
import android.view.View;

import com.zenvelia.android.widget.filter.FilterCallback;

final class FilterChooseListener implements FilterCallback {
    final ChooseFilterActivity activity;

    FilterChooseListener(ChooseFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int hierarchy, String text) {
        // This runs even for unknown levels, so paging is reset there although no refresh follows.
        this.activity.resetPage();
        switch (hierarchy) {
            case 1:
            case 2:
                Log.d("", "onChoose text = " + text);
                this.activity.setFilterText(hierarchy, text);
                this.activity.listView.refresh();
                return;
            case 3:
                this.activity.sortText.setText(text);
                this.activity.listView.refresh();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onHidden() {
        this.activity.filterArrow1.setVisibility(View.GONE);
        this.activity.filterArrow2.setVisibility(View.GONE);
        this.activity.filterArrow3.setVisibility(View.GONE);
    }
}
