package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.AboutDialog;

/**
 * Closes the about dialog and does nothing else.
 */
class AboutDialogDismissListener implements View.OnClickListener {
    final AboutActivity activity;
    final AboutDialog dialog;

    AboutDialogDismissListener(AboutActivity a, AboutDialog d) {
        this.activity = a;
        this.dialog = d;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
