/*
 * Opens the detail view for a tapped history row. It records the row's position on HistoryActivity
 * and then passes the adapter and position to openMagneticDetail.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallavik.seedboxs.home.adapter.MagneticAdapter;

class HistoryItemClickListener implements MagneticAdapter.OnItemClickListener {
    final HistoryActivity activity;

    HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Set first, so openMagneticDetail and later result handling can read it.
        activity.changedPosition = position;
        activity.openMagneticDetail(baseQuickAdapter, position);
    }
}
