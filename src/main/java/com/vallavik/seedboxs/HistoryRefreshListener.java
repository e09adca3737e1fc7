/*
 * Handles pull-to-refresh on the history screen. resetList is called before loadHistory, so
 * loading starts only after the activity's list has been reset.
 */
package com.vallavik.seedboxs;

import android.support.v4.widget.SwipeRefreshLayout;

class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HistoryActivity activity;

    HistoryRefreshListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.resetList();
        activity.loadHistory();
    }
}
