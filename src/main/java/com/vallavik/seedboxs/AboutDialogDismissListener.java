/*
 * Closes the given AboutDialog when the bound view is clicked. The AboutActivity reference is
 * stored but this click does not use it.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.AboutDialog;

class AboutDialogDismissListener implements View.OnClickListener {
    final AboutActivity activity;
    final AboutDialog dialog;

    AboutDialogDismissListener(AboutActivity activity, AboutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
