package com.vallavik.seedboxs;

import android.view.View;

class ToggleHistoryClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    ToggleHistoryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only flips the switch; HistoryCheckListener then updates the flag.
        activity.historySwitch.setChecked(!activity.historyEnabled);
    }
}
