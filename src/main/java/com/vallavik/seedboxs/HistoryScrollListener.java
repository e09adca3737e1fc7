/*
 * Hides the history screen's floating menu on downward scrolls and shows it on upward ones,
 * reacting only when the vertical movement is larger than scrollThreshold.
 */
package com.vallavik.seedboxs;

import android.support.v7.widget.RecyclerView;

class HistoryScrollListener extends RecyclerView.OnScrollListener {
    final HistoryActivity activity;
    int scrollThreshold;

    HistoryScrollListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Uses the absolute delta, so a threshold of 5 ignores both dy = 3 and dy = -3.
        if (Math.abs(dy) > this.scrollThreshold) {
            if (dy > 0) {
                // Hiding needs currentPage to be set, but showing has no such check.
                if (activity.currentPage != null) {
                    activity.menu.hideMenu(true);
                }
            } else {
                activity.menu.showMenu(true);
            }
        }
    }
}
