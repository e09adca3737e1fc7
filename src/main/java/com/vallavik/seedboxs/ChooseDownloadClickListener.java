/*
 * Click handler for the download-app row that opens the settings screen's chooser dialog of
 * download apps.
 */
package com.vallavik.seedboxs;

import android.view.View;

class ChooseDownloadClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    ChooseDownloadClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDownloadChooser();
    }
}
