/*
 * Cancel button handler for a SettingsActivity input dialog. It only dismisses the dialog, so
 * whatever was typed is not saved.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.InputDialog;

class SettingsCancelClickListener implements View.OnClickListener {
    final SettingsActivity activity;
    final InputDialog dialog;

    SettingsCancelClickListener(SettingsActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
