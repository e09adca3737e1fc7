/*
 * Positive-button handler of the confirm dialog built by ShowDialogClickListener: it dismisses the
 * dialog first, then calls ActivityNavigator.exitApp.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class ConfirmListener implements View.OnClickListener {
    private final ShowDialogClickListener owner;
    private final ConfirmDialog dialog;

    ConfirmListener(ShowDialogClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the dialog window from outliving its activity.
        dialog.dismiss();
        ActivityNavigator.exitApp();
    }
}
