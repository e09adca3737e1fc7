/*
 * Negative-button handler of the red packet dialog; it only dismisses the dialog it was given and
 * leaves the adapter untouched.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class DismissDialogListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;
    private final ConfirmDialog dialog;

    DismissDialogListener(HomeHotAdapter adapter, ConfirmDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
