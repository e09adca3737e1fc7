/*
 * Cancel handler of the confirm dialog opened by ShowDialogClickListener; it closes that dialog
 * and takes no other action.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class DismissListener implements View.OnClickListener {
    private final ShowDialogClickListener owner;
    private final ConfirmDialog dialog;

    DismissListener(ShowDialogClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
