/*
 * Passes the item's magnet source URL and the activity's defaultDownload setting to
 * ShareUtils.downloadMagnet, with the activity as context.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.vallavik.seedboxs.magnet.ShareUtils;

class DetailMoreClickListener implements View.OnClickListener {

    final MagneticDetailActivity activity;

    DetailMoreClickListener(MagneticDetailActivity magneticDetailActivity) {
        this.activity = magneticDetailActivity;
    }

    @Override
    
    public void onClick(View v) {
        // hashinfo is read at click time, so it must be set before this control can be tapped.
        ShareUtils.downloadMagnet(activity, activity.hashinfo.getMagnetic_source_url(), activity.defaultDownload);
    }

}
