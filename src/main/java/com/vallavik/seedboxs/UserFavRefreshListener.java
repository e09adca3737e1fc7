package com.vallavik.seedboxs;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh: clears the list and reloads from currentPage.
 */
class UserFavRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserFavActivity activity;

    UserFavRefreshListener(UserFavActivity a) {
        this.activity = a;
    }

    @Override
    public void onRefresh() {
        // Must run before loadPage, which reads currentPage afterwards.
        activity.resetList();
        activity.listPresenter.loadPage(activity.currentPage);
    }
}
