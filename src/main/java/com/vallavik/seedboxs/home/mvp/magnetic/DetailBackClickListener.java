/*
 * Sends a tap on the detail screen's back control to the activity's onBackPressed, so it acts like
 * the system back key.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class DetailBackClickListener implements View.OnClickListener {

    final MagneticDetailActivity activity;

    DetailBackClickListener(MagneticDetailActivity magneticDetailActivity) {
        this.activity = magneticDetailActivity;
    }

    @Override
    
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
