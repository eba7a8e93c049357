/*
 * Inflates the filter layout and looks up its horizontal list, but sets no adapter or listener on
 * it. Its click and data hooks do nothing.
 */
package com.zenvelia.android.fragment.life;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;
import com.zenvelia.android.camera.PhotoProcessBaseFragment;
import com.zenvelia.android.widget.HorizontalListView;

public class PhotoProcessTemplateFragment extends PhotoProcessBaseFragment implements View.OnClickListener {

    /**
     * Assigned in initViews and not read anywhere else in the class.
     */
    private HorizontalListView listView;

    public PhotoProcessTemplateFragment() {
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_photo_process_filter, container, false);
    }

    @Override
    protected final void initViews() {
        listView = (HorizontalListView) findView(R.id.photo_process_horizontal_listview);
    }

    @Override
    protected final void initData() {
    }

    @Override
    public void onClick(View view) {
    }
}
