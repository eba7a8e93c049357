package com.zenvelia.library.adapter;

import android.content.Context;
import android.support.v7.widget.ai;
import android.support.v7.widget.bb;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends bb> extends ai<VH> {
    protected ArrayList<T> items = new ArrayList<T>();

    protected LayoutInflater inflater;
    protected Context context;

    private AdapterMarker adapterMarker;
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
        this.d();
    }

    @Override
    public final int b() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void a(VH vHolder, int position) {
        // bind event / reset tag
        if (this.adapterMarker != null) {
            if (clickListener == null)
                clickListener = new ItemClickListener(this);
            vHolder.a.setTag(position);
            vHolder.a.setOnClickListener(clickListener);
        } else {
            vHolder.a.setOnClickListener(null);
        }
        if (this.longClickChecker != null) {
            if (longClickListener == null)
                longClickListener = new ItemLongClickListener(this);
            vHolder.a.setTag(position);
            vHolder.a.setOnLongClickListener(longClickListener);
        } else {
            vHolder.a.setOnLongClickListener(null);
        }

        items.get(position);
        onBindItem(vHolder, position);

    }

    public abstract void onBindItem(VH vHolder, int position);
}
