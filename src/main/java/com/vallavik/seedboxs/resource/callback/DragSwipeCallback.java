/*
 * Adapts ItemTouchHelper's callback to a two-method listener. Every row may be dragged up or down
 * and swiped left or right. The helper's onMove and onSwiped go straight to the listener, which
 * makes the actual data change. setDragEnabled turns long-press dragging off or on again at
 * runtime, while the swipe flags stay set.
 */
package com.vallavik.seedboxs.resource.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 列表行的拖动与侧滑: 把移动和滑出交给 {@link OnItemTouchCallbackListener}.
 */
public class DragSwipeCallback extends ItemTouchHelper.Callback {

    /**
     * 行被拖到另一行的位置, 或被滑出列表.
     */
    public interface OnItemTouchCallbackListener {
        boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    private final OnItemTouchCallbackListener listener;
    /**
     * Starts true, so long-press drag works until setDragEnabled(false) is called.
     */
    private boolean dragEnabled = true;

    public DragSwipeCallback(OnItemTouchCallbackListener listener) {
        this.listener = listener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The same flags are returned for every row; no row is exempt from dragging or swiping.
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipe = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, swipe);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The listener's boolean tells ItemTouchHelper whether the row really moved to the
        // target's position.
        return listener.onMove(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction);
    }
}
