/*
 * Shares the detail item through ShareUtils. It passes the title and the magnet source URL, both
 * read from the activity's hashinfo at click time.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.vallavik.seedboxs.magnet.ShareUtils;

class DetailShareClickListener implements View.OnClickListener {

    final MagneticDetailActivity activity;

    DetailShareClickListener(MagneticDetailActivity magneticDetailActivity) {
        this.activity = magneticDetailActivity;
    }

    @Override
    
    public void onClick(View v) {
        ShareUtils.share(activity.hashinfo.getTitle(), activity.hashinfo.getMagnetic_source_url());
    }

}
