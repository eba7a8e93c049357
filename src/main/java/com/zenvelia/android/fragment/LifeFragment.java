/*
 * Shows a list under the main activity's top bar, a count text based on the city, and a camera
 * button that opens CameraActivity. initViews fills the list from DefaultData.createToggleItems
 * with adapter mode 0. initData attaches MainActivity.topBar as header and bottom_button_container
 * as footer. The list's state callback slides the camera button down by the top bar's height in
 * state 1 and back in state 2. The load-more and refresh callbacks do nothing and always report
 * idle.
 */
package com.zenvelia.android.fragment;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvelia.android.R;
import com.zenvelia.android.activity.MainActivity;
import com.zenvelia.android.activity.life.CameraActivity;
import com.zenvelia.android.adapter.BannerAdapter;
import com.zenvelia.android.auth.DefaultData;
import com.zenvelia.android.base.BaseCityFragment;
import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.QuickReturnCallback;
import com.zenvelia.android.widget.refresh.QuickReturnList;
import com.zenvelia.android.widget.refresh.RefreshStateListener;

public class LifeFragment extends BaseCityFragment implements View.OnClickListener, QuickReturnCallback,
        RefreshStateListener, LoadMoreCallback {

    private QuickReturnList listView;
    private BannerAdapter adapter;

    private TextView countText;
    private ImageButton cameraButton;

    /**
     * Top bar height, captured on the first state-1 change and fixed inside hideAnimator from then
     * on.
     */
    private int navBarHeight;

    /**
     * Both animators are built on first use and reused, each running 300 ms.
     */
    private ObjectAnimator hideAnimator;
    private ObjectAnimator showAnimator;

    @Override
    protected final View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.act_life, container, false);
    }

    @Override
    protected final void initViews() {
        super.initViews();

        cameraButton = (ImageButton) findView(R.id.camera_button);
        cameraButton.setOnClickListener(this);

        adapter = new BannerAdapter(getActivity());
        adapter.setMode(0);

        listView = (QuickReturnList) findView(R.id.list_view);
        listView.setLoadMoreCallback((LoadMoreCallback) this);
        listView.setRefreshCallback((RefreshStateListener) this);
        listView.setReturnListener((QuickReturnCallback) this);
        listView.setAdapter(adapter);

        adapter.setItems(DefaultData.createToggleItems());

        countText = (TextView) findView(R.id.count_text);
    }

    @Override
    protected final void initData() {
        refreshCount();

        // Header and footer are attached here, after initViews has already set the adapter.
        listView.setHeaderView(((MainActivity) getActivity()).topBar);
        listView.setFooterView(findView(R.id.bottom_button_container));
    }

    private void refreshCount() {
        // The count text is formatted with the current city name; message 3 calls this again.
        countText.setText(String.format(getString(R.string.count_text), getCityName()));
    }

    @Override
    protected final void onMessage(int what) {
        super.onMessage(what);
        switch (what) {
            case 3:
                refreshCount();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_button:
                openActivity(CameraActivity.class);
                break;
        }
    }

    @Override
    public final void startLoading() {
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final void startRefresh() {
    }

    @Override
    public final boolean isRefreshing() {
        return false;
    }

    @Override
    public final void onStateChanged(int state) {
        switch (state) {
            case 1:
                if (hideAnimator == null) {
                    // Read here rather than in initData, where the top bar may not be laid out yet.
                    navBarHeight = ((MainActivity) getActivity()).topBar.getHeight();
                    // Animates from the current position to translationY equal to the bar height;
                    // with a 150 px bar, the button ends 150 px lower. A later change in bar
                    // height is not picked up.
                    hideAnimator = ObjectAnimator.ofFloat(cameraButton, "translationY", navBarHeight);
                    hideAnimator.setDuration(300);
                }
                hideAnimator.start();
                break;
            case 2:
                if (showAnimator == null) {
                    // Returns translationY to 0, undoing the hide.
                    showAnimator = ObjectAnimator.ofFloat(cameraButton, "translationY", 0);
                    showAnimator.setDuration(300);
                }
                showAnimator.start();
                break;
        }
    }
}
