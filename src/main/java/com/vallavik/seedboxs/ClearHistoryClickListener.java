/*
 * Click handler for the clear-history text that only opens the confirmation dialog, so nothing is
 * deleted yet.
 */
package com.vallavik.seedboxs;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    ClearHistoryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showClearHistoryDialog();
    }
}
