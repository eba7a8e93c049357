package com.zenvelia.android.widget.dismisslist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvelia.library.adapter.BaseListAdapter;

/**
 * Removes rows of a list with an animation: the row slides out and collapses, then the callback
 * gets its position.
 */
public class DismissListController<T> {

    private static final long DURATION = 250L;

    private final BaseListAdapter<T> adapter;
    private final DismissCallback callback;
    private ListView listView;

    public DismissListController(BaseListAdapter<T> adapter, DismissCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Position of the adapter row. A row out of view is reported at once.
     */
    public void dismiss(final int position) {
        View row = null;
        if (listView != null) {
            int listPosition = position + listView.getHeaderViewsCount();
            int index = listPosition - listView.getFirstVisiblePosition();
            if (index >= 0 && index < listView.getChildCount()) {
                row = listView.getChildAt(index);
            }
        }
        if (row == null) {
            callback.onDismiss(new int[]{position});
            adapter.notifyDataSetChanged();
            return;
        }
        final View view = row;
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int originalHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                view.setTranslationX(view.getWidth() * fraction);
                params.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onDismiss(new int[]{position});
                // The row view is reused for other items, so it gets its size and place back.
                view.setTranslationX(0);
                params.height = originalHeight;
                view.setLayoutParams(params);
                adapter.notifyDataSetChanged();
            }
        });
        animator.start();
    }
}
