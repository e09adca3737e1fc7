/*
 * Click handler for the about entry of the home buttons row; each click opens AboutActivity
 * through ActivityNavigator.openActivity.
 */
package com.vallavik.seedboxs.adapter;

import android.view.View;

import com.vallavik.seedboxs.AboutActivity;
import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;

class AboutClickListener implements View.OnClickListener {
    private final HomeHotAdapter adapter;

    AboutClickListener(HomeHotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openActivity(AboutActivity.class);
    }
}
