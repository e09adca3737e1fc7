/*
 * Removes a swiped favorite from the adapter's list and then asks deleteLoader to delete it by
 * info hash. When it was the only entry, the list view is hidden and the status view shows its
 * empty state. Otherwise only that row's removal is reported to the RecyclerView.
 */
package com.vallavik.seedboxs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.model.MagneticAdItemModel;
import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.resource.callback.DragSwipeCallback;

import java.util.List;

class UserFavSwipeCallback implements DragSwipeCallback.OnItemTouchCallbackListener {
    final UserFavActivity activity;

    UserFavSwipeCallback(UserFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        List data = activity.adapter.getData();
        if (data == null && data != null && data.size() == 0) {
            return;
        }
        // Indices run from 0 to size - 1, so a layout position equal to the list size is past the
        // last data item and the swipe is ignored.
        if (data.size() == viewHolder.getLayoutPosition()) {
            return;
        }
        // Reads the hash before the row is removed because the delete call needs it afterwards.
        MagneticHashinfoModel magnetic = ((MagneticAdItemModel) data.get(viewHolder.getAdapterPosition())).getUserFavModel().getMagnetic();
        if (data.size() == 1) {
            data.remove(viewHolder.getAdapterPosition());
            activity.recyclerView.setVisibility(View.GONE);
            activity.statusView.showEmpty();
        } else {
            data.remove(viewHolder.getAdapterPosition());
            activity.adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
        }
        activity.deleteLoader.deleteFavorite(magnetic.getInfo_hash());
    }

    /**
     * Returns true for every drag, but no reordering is done here.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }
}
