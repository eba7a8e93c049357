package com.zenvelia.android.widget.slideexpandable;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import com.zenvelia.android.R;

/**
 * ListView whose rows can open and close a part of themselves: in a row that holds views with the
 * ids expandable_toggle_button and expandable, a tap on the first shows or hides the second. One
 * row is open at a time. Rows without those ids behave as in a plain list.
 */
public class ActionSlideExpandableListView extends ListView {

    public ActionSlideExpandableListView(Context context) {
        super(context);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionSlideExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new ExpandableAdapter(adapter));
    }

    private static final class ExpandableAdapter implements WrapperListAdapter {

        private final ListAdapter wrapped;
        private final SparseBooleanArray open = new SparseBooleanArray();

        ExpandableAdapter(ListAdapter wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = wrapped.getView(position, convertView, parent);
            View toggle = row.findViewById(R.id.expandable_toggle_button);
            final View expandable = row.findViewById(R.id.expandable);
            if (toggle != null && expandable != null) {
                expandable.setVisibility(open.get(position) ? View.VISIBLE : View.GONE);
                toggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean show = !open.get(position);
                        open.clear();
                        if (show) {
                            open.put(position, true);
                        }
                        expandable.setVisibility(show ? View.VISIBLE : View.GONE);
                        notifyObservers();
                    }
                });
            }
            return row;
        }

        private final java.util.List<DataSetObserver> observers = new java.util.ArrayList<DataSetObserver>();

        void notifyObservers() {
            for (DataSetObserver observer : new java.util.ArrayList<DataSetObserver>(observers)) {
                observer.onChanged();
            }
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return wrapped;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return wrapped.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return wrapped.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observers.add(observer);
            wrapped.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observers.remove(observer);
            wrapped.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return wrapped.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wrapped.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return wrapped.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return wrapped.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return wrapped.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return wrapped.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return wrapped.isEmpty();
        }
    }
}
