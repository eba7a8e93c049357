/*
 * Copies a compound button's checked state into the Tag this listener was built for, so the tag's
 * checked field follows the button each time it toggles.
 */
package com.zenvelia.android.widget.tag;

import android.widget.CompoundButton;

final class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TagListView listView;
    final Tag tag;

    TagCheckListener(TagListView listView, Tag tag) {
        this.listView = listView;
        this.tag = tag;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.tag.checked = isChecked;
    }
}
