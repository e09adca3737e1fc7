/*
 * Sends a click on the history screen's back control to HistoryActivity.onBackPressed, like the
 * system back key.
 */
package com.vallavik.seedboxs;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener {
    final HistoryActivity activity;

    HistoryBackClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
