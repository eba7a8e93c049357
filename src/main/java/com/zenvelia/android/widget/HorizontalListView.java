package com.zenvelia.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling list: rows side by side, dragged and flung sideways, tapped as items.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /** Views by position: a position keeps its view, so late content set on it stays in its row. */
    private final SparseArray<View> recycled = new SparseArray<View>();
    private final List<Integer> widths = new ArrayList<Integer>();
    private final List<Integer> childPositions = new ArrayList<Integer>();
    private int scrollXPos;
    private int maxX = Integer.MAX_VALUE;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            widths.clear();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollXPos += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scroller.fling(scrollXPos, 0, (int) -velocityX, 0, 0, Math.max(maxX, 0), 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = childPositions.get(i);
                        OnItemClickListener listener = getOnItemClickListener();
                        if (listener != null) {
                            playSoundEffect(0);
                            listener.onItemClick(HorizontalListView.this, child, position,
                                    adapter.getItemId(position));
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollXPos = 0;
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        recycled.clear();
        widths.clear();
        requestLayout();
    }

    public void setListAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    public void bindAdapter(ListAdapter adapter) {
        setAdapter(adapter);
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null
                && adapter.getCount() > 0) {
            View first = adapter.getView(0, null, this);
            measureItem(first, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), first.getMeasuredHeight());
        }
    }

    private void measureItem(View child, int heightSpec) {
        LayoutParams params = child.getLayoutParams();
        int widthSpec = params != null && params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycle(childPositions.get(i), getChildAt(i));
        }
        removeAllViewsInLayout();
        childPositions.clear();
        if (adapter == null) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollXPos = scroller.getCurrX();
        }
        if (scrollXPos > maxX) {
            scrollXPos = maxX;
        }
        if (scrollXPos < 0) {
            scrollXPos = 0;
        }
        int width = getWidth();
        int height = getHeight();
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int count = adapter.getCount();
        int x = 0;
        for (int position = 0; position < count; position++) {
            Integer known = position < widths.size() ? widths.get(position) : null;
            int itemLeft = x - scrollXPos;
            if (known != null && (itemLeft + known <= 0 || itemLeft >= width)) {
                x += known;
                continue;
            }
            View child = adapter.getView(position, recycled.get(position), this);
            measureItem(child, heightSpec);
            int childWidth = child.getMeasuredWidth();
            if (position < widths.size()) {
                widths.set(position, childWidth);
            } else {
                widths.add(childWidth);
            }
            if (itemLeft + childWidth > 0 && itemLeft < width) {
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
                child.layout(itemLeft, 0, itemLeft + childWidth, child.getMeasuredHeight());
                childPositions.add(position);
            } else {
                recycle(position, child);
            }
            x += childWidth;
        }
        maxX = Math.max(0, x - width);
        if (!scroller.isFinished()) {
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private void recycle(int position, View child) {
        recycled.put(position, child);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev) || handled;
    }
}
