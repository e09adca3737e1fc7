/*
 * Completion callback for the asynchronous delete of all saved search keywords. It shows the same
 * success toast whatever rowsAffected is, including zero.
 */
package com.vallavik.seedboxs;

import com.vallavik.seedboxs.common.util.ui.ToastUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

class ClearHistoryFinishCallback implements UpdateOrDeleteCallback {

    final SettingsActivity activity;

    ClearHistoryFinishCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(int rowsAffected) {
        ToastUtils.show(ResUtils.getString(R.string.clear_keywords_success));
    }
}
