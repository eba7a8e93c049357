/*
 * Lists areas in an expandable list and opens ChooseFilterActivity for the chosen area or
 * sub-area. newInstance stores a holder type, and initData passes it to the adapter. loadAreas
 * uses it to pick listAreas for 0 or listAllAreas for 1, and message 3 reloads the same way.
 * Clicks resolve positions against the areas field, which is also the list last given to the
 * adapter.
 */
package com.zenvelia.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.ChooseFilterActivity;
import com.zenvelia.android.adapter.AreaAdapter;
import com.zenvelia.android.adapter.OnChildClickListener;
import com.zenvelia.android.app.App;
import com.zenvelia.android.base.BaseAnalyticFragment;
import com.zenvelia.android.model.AreaResponse;
import com.zenvelia.android.widget.slideexpandable.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FindDetailFragment extends BaseAnalyticFragment implements OnChildClickListener {

    private int holderType;

    /**
     * Starts empty; a holderType other than 0 or 1 leaves it empty, or unchanged on a reload.
     */
    private List<AreaResponse> areas = new ArrayList<AreaResponse>();
    private ActionSlideExpandableListView listView;
    private AreaAdapter adapter;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_find_list, container, false);
    }

    @Override
    protected final void initViews() {
        listView = (ActionSlideExpandableListView) findView(R.id.area_list);
        adapter = new AreaAdapter(getActivity());
        listView.setAdapter(adapter);

        adapter.setItemClickListener(this);
    }

    public static FindDetailFragment newInstance(int which) {
        FindDetailFragment fragment = new FindDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra:holderType", which);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected final void initData() {
        // Expects the arguments that newInstance sets.
        holderType = getArguments().getInt("extra:holderType");
        adapter.setDisplayMode(holderType);
        loadAreas();
    }

    @Override
    protected final void onMessage(int what) {
        super.onMessage(what);
        switch (what) {
            case 3:
                loadAreas();
                break;
        }
    }

    private void loadAreas() {
        switch (holderType) {
            case 0:
                areas = App.getService().listAreas();
                break;
            case 1:
                areas = App.getService().listAllAreas();
                break;
        }

        // The adapter and the areas field hold the same list, so onChildClick positions match the
        // rows shown.
        adapter.setItems(areas);
    }

    @Override
    public final void onChildClick(int pPosition, int cPosition) {
        Bundle bundle = new Bundle();

        App.getService().saveUserCity("发现-列表", "点击筛选条排列");

        // A cPosition of -1 means the parent row was clicked: its id goes in as the pid and the
        // filter is -1. Otherwise the child's own id and pid are sent. input_type is 1 for
        // holderType 0 and 2 for any other, so holderType 1 sends 2.
        AreaResponse area = areas.get(pPosition);
        if (cPosition != -1) {
            AreaResponse subArea = area.sub_list.get(cPosition);
            bundle.putInt("extra:choose_filter", subArea.id);
            bundle.putInt("extra:choose_filter_pid", subArea.pid);
        } else {
            bundle.putInt("extra:choose_filter_pid", area.id);
            bundle.putInt("extra:choose_filter", -1);
        }

        bundle.putInt("extra:input_type", holderType == 0 ? 1 : 2);
        openActivity(ChooseFilterActivity.class, bundle);
    }
}
