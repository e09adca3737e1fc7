/*
 * Dismisses the main screen's ConfirmDialog on click. The MainActivity reference is kept but not
 * used here.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class MainDialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    final ConfirmDialog dialog;

    MainDialogDismissListener(MainActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
