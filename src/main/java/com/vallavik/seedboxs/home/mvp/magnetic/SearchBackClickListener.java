/*
 * Routes a tap on the search navigation screen's back control to the activity's onBackPressed, so
 * it matches the system back key.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {

    final MagneticSearchNavigationActivity activity;

    SearchBackClickListener(MagneticSearchNavigationActivity magneticSearchNavigationActivity) {
        this.activity = magneticSearchNavigationActivity;
    }

    @Override
    
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
