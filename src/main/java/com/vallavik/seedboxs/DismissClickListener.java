/*
 * Click handler that closes the ConfirmDialog it was built with. The view it also stores is never
 * read here.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {

    final MainActivity.MyLuoboBulletinView view;
    final ConfirmDialog dialog;

    DismissClickListener(MainActivity.MyLuoboBulletinView view,
                         ConfirmDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
