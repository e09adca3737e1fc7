/*
 * Toolbar navigation click handler that sends the tap to the settings screen's onBackPressed,
 * which saves the toggles.
 */
package com.vallavik.seedboxs;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    BackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
