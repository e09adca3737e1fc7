/*
 * Opens the detail item's page URL through ActivityNavigator when tapped. It uses hashinfo.getUrl
 * rather than the magnet link, read at click time.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;

class DetailOpenBrowserClickListener implements View.OnClickListener {

    final MagneticDetailActivity activity;

    DetailOpenBrowserClickListener(MagneticDetailActivity magneticDetailActivity) {
        this.activity = magneticDetailActivity;
    }

    @Override
    
    public void onClick(View v) {
        ActivityNavigator.openUrl(activity.hashinfo.getUrl());
    }

}
