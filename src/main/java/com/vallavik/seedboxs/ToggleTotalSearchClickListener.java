package com.vallavik.seedboxs;

import android.view.View;

/**
 * 显示总搜结果
 */
class ToggleTotalSearchClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    ToggleTotalSearchClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only flips the switch; TotalSearchCheckListener then updates the flag.
     */
    @Override
    public void onClick(View v) {
        activity.totalSearchSwitch.setChecked(!activity.totalSearchEnabled);
    }
}
