/*
 * ListView adapter base that keeps its own item list; setItems replaces the contents and notifies
 * the view, and subclasses supply getView.
 */
package com.zenvelia.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public Context context;
    protected LayoutInflater inflater;

    /**
     * Owned list: setItems copies into it rather than keeping the caller's list, so later changes
     * to that list do not appear here.
     */
    protected ArrayList<T> items = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions past the end give null instead of throwing; negative positions still reach
        // ArrayList.get and throw.
        return items.size() <= position ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    protected final String getString2(int resId) {
        return this.context.getResources().getString(resId);
    }

    public final List<T> getItems() {
        // Returns the live internal list, so changes made through it do not call
        // notifyDataSetChanged.
        return items;
    }

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        this.notifyDataSetChanged();
    }

}
