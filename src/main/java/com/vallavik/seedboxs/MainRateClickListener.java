/*
 * Handles the rate button of the main screen's ConfirmDialog. It closes the dialog, opens the app
 * store page and then writes IS_CLICK_EVALUATE as true to preferences.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.common.widget.dialog.ConfirmDialog;

class MainRateClickListener implements View.OnClickListener {
    final MainActivity activity;
    final ConfirmDialog dialog;

    MainRateClickListener(MainActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        ActivityNavigator.openAppStore();
        // MainDialogDismissListener closes the same dialog without writing this flag.
        PreferenceUtils.putBoolean("IS_CLICK_EVALUATE", true);
    }
}
