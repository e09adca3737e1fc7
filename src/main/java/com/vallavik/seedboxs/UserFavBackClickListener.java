/*
 * Sends a click on the favorites screen's back control to UserFavActivity.onBackPressed, like the
 * system back key.
 */
package com.vallavik.seedboxs;

import android.view.View;

class UserFavBackClickListener implements View.OnClickListener {
    final UserFavActivity activity;

    UserFavBackClickListener(UserFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
