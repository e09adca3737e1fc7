/* Stand-in for Hongyang's FlowLayout (com.zhy.view.flowlayout), written for this app. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Supplies a {@link TagFlowLayout} with one view per item. */
public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Builds the view of the item at position; the layout adds it. */
    public abstract View getView(FlowLayout parent, int position, T t);
}
