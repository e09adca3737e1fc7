/*
 * Click handler that dismisses a BaseDialog shown by SettingsActivity and does nothing else.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.dialog.BaseDialog;

class SettingsDismissClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    final BaseDialog dialog;

    SettingsDismissClickListener(SettingsActivity activity, BaseDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
