/*
 * Removes a swiped history entry from the adapter's list and then asks the delete presenter to
 * delete its info hash for the year, month and day held in the activity's calendar. When the entry
 * was the only one, the list view is hidden and the status view shows its empty state instead of
 * animating a single-row removal.
 */
package com.vallavik.seedboxs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticItemModel;
import com.vallavik.seedboxs.resource.callback.DragSwipeCallback;

import java.util.Calendar;
import java.util.List;

class HistorySwipeCallback implements DragSwipeCallback.OnItemTouchCallbackListener {
    final HistoryActivity activity;

    HistorySwipeCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        List data = activity.adapter.getData();
        if (data == null && data != null && data.size() == 0) {
            return;
        }
        // Indices run from 0 to size - 1, so a row whose layout position equals the list size is
        // past the last data item and its swipe is ignored.
        if (data.size() == viewHolder.getLayoutPosition()) {
            return;
        }
        // Reads the model before removal because its hash is still needed after the row leaves the
        // list.
        MagneticItemModel magneticItem = ((MagneticAdItemModel) data.get(viewHolder.getAdapterPosition())).getMagneticItem();
        if (data.size() == 1) {
            data.remove(viewHolder.getAdapterPosition());
            activity.recyclerView.setVisibility(View.GONE);
            activity.statusView.showEmpty();
        } else {
            // Removes the item from the backing list first, and then notifyItemRemoved animates
            // that one position.
            data.remove(viewHolder.getAdapterPosition());
            activity.adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
        }
        // MONTH starts at 0, so a day in March sends "2".
        activity.deletePresenter.deleteHashinfo(magneticItem.getInfo_hash(), String.valueOf(activity.calendar.get(Calendar.YEAR)), String.valueOf(activity.calendar.get(Calendar.MONTH)), String.valueOf(activity.calendar.get(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }
}
