/*
 * Sends a click on the lock screen's back control to LockActivity.onBackPressed, like the system
 * back key.
 */
package com.vallavik.seedboxs;

import android.view.View;

class LockBackClickListener implements View.OnClickListener {
    final LockActivity activity;

    LockBackClickListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
