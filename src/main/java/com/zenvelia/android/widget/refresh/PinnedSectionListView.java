package com.zenvelia.android.widget.refresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

/**
 * Refresh list that keeps a copy (the shadow) of the current section row drawn at the top once
 * that row scrolled away. Rows whose view type the adapter reports as pinned start a section; the
 * next section row pushes the shadow up.
 */
public class PinnedSectionListView extends RefreshListView {

    /**
     * The caller's scroll listener, called by PinnedSectionScrollListener first.
     */
    AbsListView.OnScrollListener delegateOnScrollListener;

    private final PinnedSectionScrollListener pinnedScrollListener = new PinnedSectionScrollListener(this);
    private final DataSetObserver dataObserver = new PinnedSectionDataObserver(this);
    private final Rect touchRect = new Rect();
    private ListAdapter observedAdapter;
    /**
     * The current shadow. Its viewType holds the list position of the pinned row.
     */
    private PinnedItemInfo pinnedShadow;
    private int translateY;
    private View touchTarget;
    private float touchDownX, touchDownY;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Installs the scroll listener that places the shadow.
     */
    public final void initPinnedSection() {
        super.setOnScrollListener(pinnedScrollListener);
    }

    public final void prepare() {
        initPinnedSection();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        delegateOnScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        destroyPinnedShadow();
        super.setAdapter(adapter);
    }

    public final PinnedItemInfo findPinnedItem() {
        return pinnedShadow;
    }

    /**
     * Header and footer rows (type -2) are never pinned.
     */
    static boolean isPinnedViewType(ListAdapter adapter, int viewType) {
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (viewType == AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
            return false;
        }
        return adapter instanceof PinnedSectionAdapter
                && ((PinnedSectionAdapter) adapter).isItemPinned(viewType);
    }

    /**
     * The nearest section row at or above this list position, or -1.
     */
    int findSectionPosition(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return -1;
        }
        for (int i = Math.min(position, adapter.getCount() - 1); i >= 0; i--) {
            if (isPinnedViewType(adapter, adapter.getItemViewType(i))) {
                return i;
            }
        }
        return -1;
    }

    void ensurePinnedShadow(int sectionPosition, int firstVisible, int visibleCount) {
        if (pinnedShadow == null || pinnedShadow.viewType != sectionPosition) {
            createPinnedShadow(sectionPosition);
        }
        if (pinnedShadow == null) {
            return;
        }
        // The next section row in view pushes the shadow up.
        translateY = 0;
        ListAdapter adapter = getAdapter();
        int last = Math.min(firstVisible + visibleCount, adapter.getCount());
        for (int i = sectionPosition + 1; i < last; i++) {
            if (i > firstVisible && isPinnedViewType(adapter, adapter.getItemViewType(i))) {
                View next = getChildAt(i - firstVisible);
                int bottom = pinnedShadow.view.getHeight() + getPaddingTop();
                if (next != null && next.getTop() < bottom) {
                    translateY = next.getTop() - bottom;
                }
                break;
            }
        }
        invalidate();
    }

    private void createPinnedShadow(int position) {
        View recycled = pinnedShadow == null ? null : pinnedShadow.view;
        View view = getAdapter().getView(position, recycled, this);
        if (view == null) {
            destroyPinnedShadow();
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, MeasureSpec.EXACTLY);
        }
        view.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        PinnedItemInfo info = new PinnedItemInfo();
        info.view = view;
        info.viewType = position;
        info.itemId = getAdapter().getItemId(position);
        pinnedShadow = info;
        translateY = 0;
    }

    void destroyPinnedShadow() {
        if (pinnedShadow != null) {
            pinnedShadow = null;
            touchTarget = null;
            invalidate();
        }
    }

    /**
     * Rebuilds the shadow for the rows now in view.
     */
    void recreatePinnedShadow() {
        destroyPinnedShadow();
        ListAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() == 0 || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        int section = findSectionPosition(first);
        if (section < 0) {
            return;
        }
        // A section row sitting right at the top needs no shadow.
        if (section == first && getChildAt(0).getTop() == getPaddingTop()) {
            return;
        }
        ensurePinnedShadow(section, first, getLastVisiblePosition() - first + 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pinnedShadow != null && w != oldw) {
            post(new PinnedSectionUpdater(this));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedShadow != null) {
            View view = pinnedShadow.view;
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getScrollY() + getPaddingTop() + translateY);
            canvas.clipRect(0, 0, view.getWidth(), view.getHeight());
            drawChild(canvas, view, getDrawingTime());
            canvas.restoreToCount(save);
        }
    }

    /**
     * Touches on the shadow go to the shadow's own views (for example the card's tap targets); a
     * plain tap on it counts as a click on the pinned row.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && touchTarget == null && pinnedShadow != null
                && isInShadow(ev.getX(), ev.getY())) {
            touchTarget = pinnedShadow.view;
            touchDownX = ev.getX();
            touchDownY = ev.getY();
        }
        if (touchTarget == null) {
            return super.dispatchTouchEvent(ev);
        }
        MotionEvent shifted = MotionEvent.obtain(ev);
        shifted.offsetLocation(-getPaddingLeft(), -(getPaddingTop() + translateY));
        boolean handled = touchTarget.dispatchTouchEvent(shifted);
        shifted.recycle();
        if (action == MotionEvent.ACTION_UP) {
            if (!handled && pinnedShadow != null && isInShadow(ev.getX(), ev.getY())) {
                performItemClick(pinnedShadow.view, pinnedShadow.viewType, pinnedShadow.itemId);
            }
            touchTarget = null;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            touchTarget = null;
        } else if (action == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getY() - touchDownY) + Math.abs(ev.getX() - touchDownX) > 20) {
            // A drag that starts on the shadow scrolls the list instead.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            touchTarget.dispatchTouchEvent(cancel);
            cancel.recycle();
            touchTarget = null;
            MotionEvent down = MotionEvent.obtain(ev);
            down.setAction(MotionEvent.ACTION_DOWN);
            super.dispatchTouchEvent(down);
            down.recycle();
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }

    private boolean isInShadow(float x, float y) {
        View view = pinnedShadow.view;
        int top = getPaddingTop() + translateY;
        touchRect.set(getPaddingLeft(), top, getPaddingLeft() + view.getWidth(), top + view.getHeight());
        return touchRect.contains((int) x, (int) y);
    }
}
