/*
 * Handles the save button on the lock screen. It stores activity.secondPattern under the
 * saved-pattern preference key, shows a saved toast, sets result code 20 and closes through
 * onBackPressed.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;

class LockSaveClickListener implements View.OnClickListener {
    final LockActivity activity;

    LockSaveClickListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PreferenceUtils.putString("SAVE_LOCKPATTERN_PASSWORD_KEY", activity.secondPattern);
        ToastUtils.show(ResUtils.getString(R.string.lockpattern_saved_tip));
        // The result is set before onBackPressed so that it is delivered when the activity
        // finishes.
        this.activity.setResult(20);
        this.activity.onBackPressed();
    }
}
