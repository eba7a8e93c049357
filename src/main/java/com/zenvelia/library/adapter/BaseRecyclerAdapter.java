/*
 * RecyclerView adapter base that owns a copied item list and leaves holder creation and binding to
 * subclasses. On each bind it stores the position as the row view's tag. It attaches shared click
 * and long-click listeners when an AdapterMarker or LongClickChecker is set and clears them
 * otherwise, then calls onBindItem.
 */
package com.zenvelia.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected ArrayList<T> items = new ArrayList<T>();

    protected LayoutInflater inflater;
    protected Context context;

    private AdapterMarker adapterMarker;
    /**
     * Package-visible so ItemLongClickListener can ask it whether a long click is consumed.
     */
    LongClickChecker longClickChecker;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public final void setItems(List<T> items) {
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same kind of holder from onCreateItemHolder.
        return onCreateItemHolder();
    }

    @Override
    public final void onBindViewHolder(VH vHolder, int position) {
        // bind event / reset tag
        if (this.adapterMarker != null) {
            // Each listener is created once and shared by all rows; it reads the row from the
            // view's tag.
            if (clickListener == null)
                clickListener = new ItemClickListener(this);
            // The tag is rewritten on every bind because recycled views move to new positions; a
            // view first bound at 2 and rebound at 7 reports 7.
            vHolder.itemView.setTag(position);
            vHolder.itemView.setOnClickListener(clickListener);
        } else {
            // Clearing the listener stops a recycled view from keeping one set in an earlier bind.
            vHolder.itemView.setOnClickListener(null);
        }
        if (this.longClickChecker != null) {
            if (longClickListener == null)
                longClickListener = new ItemLongClickListener(this);
            vHolder.itemView.setTag(position);
            vHolder.itemView.setOnLongClickListener(longClickListener);
        } else {
            vHolder.itemView.setOnLongClickListener(null);
        }

        // Throws IndexOutOfBoundsException when position is past the list, before onBindItem runs.
        items.get(position);
        onBindItem(vHolder, position);

    }

    public abstract VH onCreateItemHolder();

    public abstract void onBindItem(VH vHolder, int position);
}
