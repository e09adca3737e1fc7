/*
 * Confirm handler for the download-app chooser: it closes the dialog, then stores the adapter's
 * selected app under the preference key that the settings and splash screens read, then refreshes
 * the row's name and icon.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.android.model.DefaultDownloadModel;
import com.vallavik.seedboxs.adapter.DefaultDownloadAdapter;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.dialog.BaseDialog;
import com.vallavik.seedboxs.magnet.MagnetClients;

class DownloadChooseListener implements View.OnClickListener {

    final SettingsActivity activity;
    final BaseDialog dialog;
    final DefaultDownloadAdapter adapter;

    DownloadChooseListener(SettingsActivity activity, BaseDialog dialog, DefaultDownloadAdapter adapter) {
        this.activity = activity;
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DefaultDownloadModel selected = adapter.getSelectedModel();
        PreferenceUtils.putObject("SAVE_DEFAULT_MAGNETIC_DOWNLOAD_APP", selected);
        // The preference is written before this check, so only the visible label and icon depend
        // on a selection existing.
        if (selected != null) {
            activity.downloadNameView.setText(selected.getName());
            activity.downloadIconView.setImageDrawable(MagnetClients.getAppIcon(selected.getPackageName()));
        }
    }
}
