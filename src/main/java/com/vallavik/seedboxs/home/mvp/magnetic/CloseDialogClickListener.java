/*
 * Dismisses the given dialog when clicked; the fragment is stored as well, but the click only
 * closes the dialog.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.vallavik.seedboxs.dialog.BaseDialog;

class CloseDialogClickListener implements View.OnClickListener {
    final MagneticSourceFragment fragment;
    final BaseDialog dialog;

    CloseDialogClickListener(final MagneticSourceFragment magneticSourceFragment, final BaseDialog baseDialog) {
        this.fragment = magneticSourceFragment;
        this.dialog = baseDialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
