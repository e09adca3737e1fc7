package com.vallavik.seedboxs;

import android.widget.CompoundButton;

/**
 * Only writer of totalSearchEnabled after loading, for both row taps and direct toggles.
 */
class TotalSearchCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsActivity activity;

    TotalSearchCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.totalSearchEnabled = isChecked;
    }
}
