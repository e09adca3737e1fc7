/*
 * Copies the history switch into historyEnabled; the value reaches preferences only when the
 * settings screen's onBackPressed runs.
 */
package com.vallavik.seedboxs;

import android.widget.CompoundButton;

class HistoryCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    HistoryCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.historyEnabled = isChecked;
    }
}
