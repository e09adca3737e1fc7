package com.vallavik.seedboxs;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh: clears the list and reloads from page 1.
 */
class UserFavRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserFavActivity activity;

    UserFavRefreshListener(UserFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Must run before loadPage, because it resets pageNum to 1.
        activity.resetList();
        activity.listLoader.loadPage(activity.pageNum);
    }
}
