/*
 * Lets the user reorder the activity's site list by dragging. Each move swaps the two entries in
 * the adapter's backing list and tells the adapter the row moved. Swipes are ignored.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.support.v7.widget.RecyclerView;

import com.vallavik.seedboxs.resource.callback.DragSwipeCallback;

import java.util.Collections;

class SearchItemTouchCallback implements DragSwipeCallback.OnItemTouchCallbackListener {

    final MagneticSearchNavigationActivity activity;

    SearchItemTouchCallback(MagneticSearchNavigationActivity magneticSearchNavigationActivity) {
        this.activity = magneticSearchNavigationActivity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                     RecyclerView.ViewHolder srcHolder,
                     RecyclerView.ViewHolder targetHolder) {
        if (activity.adapter.getData() == null) {
            return false;
        }
        // The backing list is swapped before notifyItemMoved so the data matches what is drawn.
        // Example: a move from position 2 to 1 swaps entries 2 and 1 and returns true to accept
        // the move. With null data it returns false and nothing moves.
        Collections.swap(activity.adapter.getData(), srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        activity.adapter.notifyItemMoved(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        // swiping is ignored
    }

}
