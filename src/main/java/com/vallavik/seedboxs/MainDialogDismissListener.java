package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

/**
 * Closes the confirm dialog and does nothing else.
 */
class MainDialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    final ConfirmDialog dialog;

    MainDialogDismissListener(MainActivity a, ConfirmDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
