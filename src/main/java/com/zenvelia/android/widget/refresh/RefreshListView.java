/*
 * Adds pull-down-to-refresh to ScrollLoadListView. onTouchEvent drives a state machine: IDLE
 * passes touches to the list; a downward drag at the top switches to UNLOCKED, where the whole
 * list scrolls by half the finger travel and the header shows progress. On release animateBack
 * scrolls home in SCROLLING_BACK, and computeScroll then ends in UNDER, which isRefreshing
 * reports, or IDLE, chosen by thresholdReached. Item click, long-click and selection listeners are
 * stored in fields while a RefreshItemClickListener is registered with the list instead.
 */
package com.zenvelia.android.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.zenvelia.android.R;

public class RefreshListView extends ScrollLoadListView {
  private static final int STATE_IDLE = 0;
  private static final int STATE_UNLOCKED = 1;
  private static final int STATE_SCROLLING_BACK = 2;
  private static final int STATE_UNDER = 3;

  /**
   * Stored instead of registered; the list's own listeners are all clickDispatcher.
   */
  AdapterView.OnItemClickListener itemClickListener;
  AdapterView.OnItemLongClickListener itemLongClickListener;
  AdapterView.OnItemSelectedListener itemSelectedListener;
  private RefreshStateListener refreshCallback;
  private RefreshItemClickListener clickDispatcher;
  private Scroller scroller2;
  private Context context;
  /**
   * thresholdReached reuses STATE_IDLE (0) for a pull shorter than headerHeight and STATE_UNLOCKED
   * (1) for one that reached it.
   */
  private int headerMode = 1, headerHeight, thresholdReached;
  private float lastY, touchDownY, dragStartY;

  public RefreshListView(Context context) {
    super(context);
    init(context, null);
  }

  public RefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private int state;
  private RefreshHeaderView headerView;

  @Override
  public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
    itemClickListener = onItemClickListener;
  }

  @Override
  public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener onItemLongClickListener) {
    itemLongClickListener = onItemLongClickListener;
  }

  @Override
  public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
    this.itemSelectedListener = onItemSelectedListener;
  }

  private void init(Context context, AttributeSet attrs) {
    // Float.MAX_VALUE makes rawY - lastY hugely negative, so no drag can unlock until one real
    // previous position is recorded.
    lastY = Float.MAX_VALUE;
    dragStartY = Float.MAX_VALUE;
    clickDispatcher = new RefreshItemClickListener(this);
    super.setOnItemClickListener(clickDispatcher);
    super.setOnItemLongClickListener(clickDispatcher);
    super.setOnItemSelectedListener(clickDispatcher);
    setClipChildren(false);
    thresholdReached = 0;
    this.context = context;

    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RefreshListView);
      // Index 0 of the RefreshListView styleable, default 1; only value 2 changes behaviour below.
      headerMode = typedArray.getInt(0, 1);
      typedArray.recycle();
    }
    // Mode 2 puts a coloured spacer header, sized by a dimension resource, above the refresh
    // header.
    if (headerMode == 2) {
      LinearLayout layout = new LinearLayout(context);
      layout.setBackgroundColor(context.getResources().getColor(R.color.color_12));
      int spacerHeight = (int) getResources().getDimension(R.dimen.header_bg_circle_height);
      layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacerHeight));
      addHeaderView(layout);
    }
    headerView = new RefreshHeaderView(context);
    headerHeight = headerView.getHeaderHeight();
    // Added as not selectable, so the refresh header is never a clickable item.
    addHeaderView(headerView.getView(), null, false);
    scroller2 = new Scroller(context, new DecelerateInterpolator());
    setDividerHeight(0);
    setVerticalScrollBarEnabled(true);
  }

  public final void setRefreshCallback(RefreshStateListener listener) {
    refreshCallback = listener;
  }

  public final void setRefreshStateListener(RefreshStateListener listener) {
    setRefreshCallback(listener);
  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    super.setAdapter(adapter);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      touchDownY = ev.getRawY();
    }
    switch (ev.getAction()) {
      case MotionEvent.ACTION_CANCEL:
        lastY = Float.MAX_VALUE;
        dragStartY = Float.MAX_VALUE;
        animateBack();
        break;
      // No break: a down event also goes through the state handling below.
      case MotionEvent.ACTION_DOWN:
        touchDownY = ev.getRawY();
      default:
        if (state == STATE_UNDER) {
          ev.setLocation(ev.getX(), ev.getY() - headerHeight);
        } else if (ev.getAction() != MotionEvent.ACTION_UP) {
          switch (state) {
            case STATE_IDLE:
              // At the top means only the header child exists, or position 0 is first with its top
              // not above the list edge.
              boolean top = getChildCount() <= 1 || getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0;
              if (top && ev.getRawY() - lastY > 1) {
                state = STATE_UNLOCKED;
                // The list is sent a cancel so it drops its own touch tracking before the pull
                // takes over; the changed action then skips the UNLOCKED move handling for this
                // event.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                dragStartY = ev.getRawY();
                super.onTouchEvent(ev);
              }
              break;
            case STATE_UNLOCKED:
              // Dragging back above the start point returns to IDLE and feeds the list a synthetic
              // down so normal scrolling resumes mid-gesture.
              if (ev.getRawY() < dragStartY) {
                scrollTo(0, 0);
                state = STATE_IDLE;
                MotionEvent event = MotionEvent.obtain(ev);
                event.setAction(MotionEvent.ACTION_DOWN);
                event.offsetLocation(-event.getX(), touchDownY - event.getRawY());
                super.onTouchEvent(event);
                // Recycled because obtain takes the copy from the event pool.
                event.recycle();
              }
              break;
          }
        }
        switch (state) {
          case STATE_UNDER:
            // Falls through so the event still reaches the list.
            ev.offsetLocation(0, headerHeight);

          case STATE_IDLE:
            super.onTouchEvent(ev);
            break;

          case STATE_UNLOCKED:
            switch (ev.getAction()) {
              case MotionEvent.ACTION_MOVE:
                // The pull moves at half the finger distance and is negative when dragging down.
                // For dragStartY 100 and rawY 300, offset = (int) -99.5 = -99.
                int offset = (int) (0.5 + ((dragStartY - ev.getRawY()) / 2.0F));
                scrollTo(0, offset);
                // Progress shows only after 30 px of finger travel, i.e. about 15 px of list
                // offset.
                if (Math.abs(dragStartY - ev.getRawY()) > 30.0F) {
                  headerView.setProgress(Math.abs(offset));
                }
                switch (thresholdReached) {
                  case STATE_IDLE:
                    // Example: headerHeight 150 needs 301 px of travel, since 300 px gives (int)
                    // -149.5 = -149.
                    if (offset <= -headerHeight) {
                      thresholdReached = STATE_UNLOCKED;
                    }
                    break;
                  case STATE_UNLOCKED:
                    if (offset > -headerHeight) {
                      thresholdReached = STATE_IDLE;
                      headerView.setHeaderOffset(Math.abs(offset));
                    }
                    break;
                  default:
                    break;
                }
                break;
              case MotionEvent.ACTION_UP:
                switch (thresholdReached) {
                  case STATE_UNLOCKED:
                    scrollBy(0, headerHeight);
                    headerView.showHeader();
                    // Refresh starts only when a callback exists and reports isRefreshing true;
                    // otherwise resetFooter undoes the threshold and starts its own scroll back.
                    if (refreshCallback != null && refreshCallback.isRefreshing()) {
                      refreshCallback.startRefresh();
                      break;
                    }
                    resetFooter();
                    break;
                }
                // Reached on every up in UNLOCKED, past the threshold or not, so the list always
                // scrolls home.
                animateBack();
            }
            break;
        }
        // lastY feeds the next event's direction test; on up both marks reset so the next gesture
        // cannot unlock from a stale position.
        if (ev.getAction() != MotionEvent.ACTION_UP) {
          lastY = ev.getRawY();
          break;
        } else {
          lastY = Float.MAX_VALUE;
          dragStartY = Float.MAX_VALUE;
        }
    }
    // Every event is consumed, whichever state handled it.
    return true;
  }

  @Override
  public final void resetFooter() {
    super.resetFooter();
    // Only a pulled or refreshing list with loading not complete is reset; IDLE keeps its
    // position.
    if (state != STATE_IDLE && !isLoadComplete()) {
      headerView.reset();
      scrollBy(0, -headerHeight);
      thresholdReached = 0;
      animateBack();
    }
  }

  public final void startRefresh() {
    // Ignored while already in UNDER, so repeated calls do not stack header offsets.
    if (refreshCallback != null && refreshCallback.isRefreshing() && state != STATE_UNDER) {
      thresholdReached = STATE_UNLOCKED;
      scrollBy(0, headerHeight);
      headerView.showHeader();
      refreshCallback.startRefresh();
      // Once the list is past its first item it jumps to the top and scrolls home; otherwise it
      // enters UNDER at once.
      if (getLastVisiblePosition() > 0) {
        setSelection(0);
        animateBack();
      } else {
        setScrollY(-headerHeight);
        scrollTo(0, scroller2.getCurrY());
        state = STATE_UNDER;
      }
    }
  }

  public final void refresh() {
    startRefresh();
  }

  public final boolean isRefreshing() {
    // True only in UNDER, independent of what refreshCallback reports.
    return state == STATE_UNDER;
  }

  @Override
  public void computeScroll() {
    super.computeScroll();
    // Each frame in SCROLLING_BACK applies the scroller position; when it finishes,
    // thresholdReached 1 leaves the list in UNDER and 0 returns it to IDLE.
    if (state == STATE_SCROLLING_BACK && !isLoadComplete()) {
      if (scroller2.computeScrollOffset()) {
        scrollTo(0, scroller2.getCurrY());
        postInvalidate();
      } else {
        switch (thresholdReached) {
          case STATE_IDLE:
            state = STATE_IDLE;
            break;
          case STATE_UNLOCKED:
            state = STATE_UNDER;
            break;
        }
      }
    }
  }

  private void animateBack() {
    // Scrolls from the current y by -y, ending at 0; for scrollY -150 it runs from -150 to 0 over
    // 300 ms.
    scroller2.startScroll(getScrollX(), getScrollY(), 0, -getScrollY(), 300);
    state = STATE_SCROLLING_BACK;
    postInvalidate();
  }

  @Override
  public void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }
}
