package com.vallavik.seedboxs.resource.callback;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 挂到 RecyclerView 上的拖拽/侧滑助手, 由 DragSwipeCallback 决定行为.
 */
public class DragItemTouchHelper extends ItemTouchHelper {

    public DragItemTouchHelper(DragSwipeCallback callback) {
        super(callback);
    }
}
