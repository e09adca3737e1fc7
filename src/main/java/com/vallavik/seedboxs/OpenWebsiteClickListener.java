/*
 * Click handler for the bulletin dialog's website button. It opens a fixed web address through
 * ActivityNavigator and then closes the dialog.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class OpenWebsiteClickListener implements View.OnClickListener {

    final MainActivity.MyLuoboBulletinView view;
    final ConfirmDialog dialog;

    OpenWebsiteClickListener(MainActivity.MyLuoboBulletinView view,
                             ConfirmDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openUrl(
                "https://site.example");
        // The dialog is dismissed after the URL is handed off, so it closes whether or not a
        // browser opened.
        dialog.dismiss();
    }
}
