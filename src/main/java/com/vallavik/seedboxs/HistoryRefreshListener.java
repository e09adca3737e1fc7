package com.vallavik.seedboxs;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh: clears the list, then reloads history.
 */
class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HistoryActivity activity;

    HistoryRefreshListener(HistoryActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {
        activity.resetList();
        activity.loadHistory();
    }
}
