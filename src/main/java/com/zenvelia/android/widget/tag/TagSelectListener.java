/*
 * Callback contract for receiving the Tag the user selected.
 */
package com.zenvelia.android.widget.tag;

public interface TagSelectListener {
    void onTagSelected(Tag tag);
}
