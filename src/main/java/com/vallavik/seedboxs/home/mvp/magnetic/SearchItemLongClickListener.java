package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Starts dragging the long-pressed row through the activity's itemTouchHelper, so the list is
 * sorted by hand.
 */
class SearchItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {

    final MagneticSearchNavigationActivity activity;

    SearchItemLongClickListener(MagneticSearchNavigationActivity magneticSearchNavigationActivity) {
        this.activity = magneticSearchNavigationActivity;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        activity.itemTouchHelper.startDrag(activity.rv_my_search_source.getChildViewHolder(view));
        return true;
    }
}
