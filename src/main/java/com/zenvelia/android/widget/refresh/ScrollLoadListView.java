/*
 * ListView that appends a hidden load-more footer and routes its scroll events through an internal
 * ScrollLoadScrollListener. On each scroll that listener recomputes nearBottom. When scrolling
 * goes idle with nearBottom set and loadState STATE_NONE, it sets STATE_LOAD_COMPLETE, starts a
 * 20-pixel scroller run, shows the footer and calls startLoading. resetFooter hides the footer and
 * returns loadState to STATE_NONE, which is what allows the next automatic load.
 */
package com.zenvelia.android.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Scroller;

public class ScrollLoadListView extends ListView {

    static final int STATE_LOAD_COMPLETE = 1;
    static final int STATE_NONE = 2;
    LoadMoreCallback loadMoreCallback;
    AbsListView.OnScrollListener scrollListener;
    LoadMoreFooter footer;
    Scroller scroller;
    /**
     * While false, nearBottom is always false, so no automatic load happens until
     * setAutoLoadEnabled(true).
     */
    boolean autoLoadEnabled = false;
    /**
     * STATE_NONE lets the next idle scroll start a load. The scroll listener sets
     * STATE_LOAD_COMPLETE just before it calls startLoading.
     */
    int loadState = STATE_NONE;
    /**
     * Recomputed by the internal listener on every onScroll; only read when the scroll state
     * becomes idle.
     */
    boolean nearBottom = false;

    public ScrollLoadListView(Context context) {
        super(context);
        initView(context);
    }

    public ScrollLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScrollLoadListView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * The footer is added hidden, with null data and not selectable, so it takes no space and
     * cannot be clicked until a load shows it.
     */
    private void initView(Context context) {
        // 加载图标
        footer = new LoadMoreFooter(this, context);
        footer.hide();
        this.addFooterView(footer.getView(), null, false);
        // 对加载图标添加滚动效果
        scroller = new Scroller(context, new DecelerateInterpolator());
        // 内部滚动监听；外部设置的监听由它转发
        super.setOnScrollListener(new ScrollLoadScrollListener(this));
    }


    public final void setLoadMoreCallback(LoadMoreCallback callback) {
        this.loadMoreCallback = callback;
    }

    /**
     * Each frame while the scroller runs, the whole view scrolls to its current Y and a new
     * invalidate is posted, so the decelerating 20-pixel move continues until computeScrollOffset
     * returns false.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(0, this.scroller.getCurrY());
            this.postInvalidate();
        }
    }

    public void resetFooter() {
        // A no-op when already in STATE_NONE; otherwise the footer is hidden and the next idle
        // scroll near the bottom may load again.
        if (this.loadState != STATE_NONE) {
            // 隐藏加载图标
            footer.hide();
            this.loadState = STATE_NONE;
        }
    }


    public final boolean isLoadComplete() {
        return this.loadState == STATE_LOAD_COMPLETE;
    }

    public final void setAutoLoadEnabled(boolean enabled) {
        this.autoLoadEnabled = enabled;
    }

    /**
     * Only stores the listener: the internal listener set through super in initView stays attached
     * and forwards events to it.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }


}
