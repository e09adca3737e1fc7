/*
 * Handles the rate button inside an AboutDialog. It dismisses the dialog first and then opens the
 * app store page through ActivityNavigator. The stored activity is not used by the click.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.common.widget.dialog.AboutDialog;

class AboutDialogRateListener implements View.OnClickListener {
    final AboutActivity activity;
    final AboutDialog dialog;

    AboutDialogRateListener(AboutActivity activity, AboutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        ActivityNavigator.openAppStore();
    }
}
