package com.zenvelia.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvelia.android.widget.refresh.LoadMoreCallback;
import com.zenvelia.android.widget.refresh.PinnedItemInfo;
import com.zenvelia.android.widget.refresh.PinnedSectionAdapter;
import com.zenvelia.android.widget.refresh.PinnedSectionListView;
import com.zenvelia.android.widget.refresh.RefreshListView;
import com.zenvelia.android.widget.refresh.RefreshStateListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shared lists: refresh and load-more callbacks, item positions, the pinned section. */
@RunWith(RobolectricTestRunner.class)
public class RefreshListTest {

    /** Row 3 is a section row (type 1), all others plain rows 100 px high. */
    static final class Rows extends BaseAdapter implements PinnedSectionAdapter {
        @Override
        public int getCount() {
            return 30;
        }

        @Override
        public Object getItem(int position) {
            return "row " + position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 3 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText((String) getItem(position));
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return view;
        }

        @Override
        public boolean isItemPinned(int viewType) {
            return viewType == 1;
        }
    }

    static final class Callbacks implements RefreshStateListener, LoadMoreCallback {
        int refreshes, loads;
        boolean allowRefresh = true;

        @Override
        public void startRefresh() {
            refreshes++;
        }

        @Override
        public boolean isRefreshing() {
            return allowRefresh;
        }

        @Override
        public void startLoading() {
            loads++;
        }

        @Override
        public boolean isLoading() {
            return false;
        }
    }

    private static <T extends RefreshListView> T host(T list) {
        Activity activity = (Activity) list.getContext();
        activity.setContentView(list, new FrameLayout.LayoutParams(480, 800));
        relayout(list);
        return list;
    }

    /** Lets the header animation end: time passes and the list takes its next frames. */
    private static void settle(RefreshListView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        list.computeScroll();
        list.computeScroll();
    }

    private static void relayout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void refreshAndLoadMoreReachTheCallbacksAndRowsKeepTheirPositions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshListView list = host(new RefreshListView(activity));
        Callbacks callbacks = new Callbacks();
        list.setRefreshCallback(callbacks);
        list.setLoadMoreCallback(callbacks);
        list.setAutoLoadEnabled(true);
        list.setAdapter(new Rows());
        final int[] clicked = {-1};
        list.setOnItemClickListener((parent, view, position, id) -> clicked[0] = position);
        relayout(list);

        list.startRefresh();
        assertEquals(1, callbacks.refreshes);
        settle(list);
        assertTrue(list.isRefreshing());
        // a second start while the header shows does nothing
        list.startRefresh();
        assertEquals(1, callbacks.refreshes);
        list.resetFooter();
        settle(list);
        assertFalse(list.isRefreshing());

        // placeholder screens refuse refreshes
        callbacks.allowRefresh = false;
        list.refresh();
        assertEquals(1, callbacks.refreshes);

        // a click on the first adapter row reports position 0, whatever the headers
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        assertEquals(0, clicked[0]);

        // coming to rest near the end starts one load until the footer is reset
        list.setSelection(list.getCount() - 1);
        relayout(list);
        shadowOf(list).getOnScrollListener().onScroll(list, list.getCount() - 5, 5, list.getCount());
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, callbacks.loads);
        assertTrue(list.isLoadComplete());
        list.resetFooter();
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, callbacks.loads);
    }

    @Test
    public void sectionRowIsPinnedOnceScrolledPastAndTheCallerStillHearsScrolls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinnedSectionListView list = host(new PinnedSectionListView(activity));
        list.initPinnedSection();
        final int[] firstSeen = {-1};
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                firstSeen[0] = first;
            }
        });
        list.setAdapter(new Rows());
        relayout(list);
        int section = list.getHeaderViewsCount() + 3;

        list.setSelectionFromTop(section + 4, 0);
        relayout(list);
        shadowOf(list).getOnScrollListener().onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
        PinnedItemInfo pinned = list.findPinnedItem();
        assertNotNull(pinned);
        assertEquals(section, pinned.viewType);
        assertEquals("row 3", ((TextView) pinned.view).getText().toString());
        assertEquals(section + 4, firstSeen[0]);

        // back above the section row: nothing is pinned
        list.setSelectionFromTop(0, 0);
        relayout(list);
        shadowOf(list).getOnScrollListener().onScroll(list, 0, list.getChildCount(), list.getCount());
        assertNull(list.findPinnedItem());
    }
}
