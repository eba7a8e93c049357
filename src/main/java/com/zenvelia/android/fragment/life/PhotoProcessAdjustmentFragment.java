/*
 * Shows a horizontal icon-and-text list of adjustment options and reports the chosen option index
 * to the processor inherited from the base fragment. Only positions 0 and 2 react. A tap on any
 * other position leaves the selection unchanged and sends nothing. The views are wired in
 * initViews, and initData loads nothing.
 */
package com.zenvelia.android.fragment.life;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvelia.android.R;
import com.zenvelia.android.adapter.IconTextAdapter;
import com.zenvelia.android.camera.PhotoProcessBaseFragment;
import com.zenvelia.android.widget.HorizontalListView;

public class PhotoProcessAdjustmentFragment extends PhotoProcessBaseFragment implements AdapterView.OnItemClickListener {

    private HorizontalListView listView;
    /**
     * Holds the last index reported to the processor; it starts at 0 and only ever holds 0 or 2.
     */
    private int selectedIndex = 0;

    public PhotoProcessAdjustmentFragment() {
    }

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_photo_process_adjustment, container, false);
    }

    @Override
    protected final void initViews() {
        listView = (HorizontalListView) findView(R.id.photo_process_horizontal_listview);
        listView.setListAdapter(new IconTextAdapter(getActivity()));
        listView.setOnItemClickListener(this);
    }

    @Override
    protected final void initData() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            case 0: {
                selectedIndex = 0;
                // The processor may be null, in which case the selection is still recorded but
                // nothing is notified.
                if (processor != null) {
                    processor.onValueChanged(this, selectedIndex);
                }
                break;
            }
            case 2: {
                selectedIndex = 2;
                if (processor != null) {
                    processor.onValueChanged(this, selectedIndex);
                }
                break;
            }
        }
    }
}
