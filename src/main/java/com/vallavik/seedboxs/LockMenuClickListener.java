/*
 * Handles the lock screen toolbar. The delete item overwrites the saved-pattern preference with an
 * empty string, shows a confirmation toast, sets result code 20 and leaves through onBackPressed.
 * Other items do nothing, yet true is returned for all of them.
 */
package com.vallavik.seedboxs;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;

class LockMenuClickListener implements Toolbar.OnMenuItemClickListener {
    final LockActivity activity;

    LockMenuClickListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.setting_menu_delete_area) {
            PreferenceUtils.putString("SAVE_LOCKPATTERN_PASSWORD_KEY", "");
            ToastUtils.show(ResUtils.getString(R.string.lockpattern_delete_succeed_tip));
            // setResult must come before onBackPressed finishes the activity, or the caller would
            // not receive code 20.
            activity.setResult(20);
            activity.onBackPressed();
        }
        return true;
    }
}
