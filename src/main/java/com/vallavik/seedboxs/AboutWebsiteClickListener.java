/*
 * Opens the fixed homepage URL through ActivityNavigator when the bound view is clicked. The
 * stored AboutActivity is not used by this click.
 */
package com.vallavik.seedboxs;

import android.view.View;

import com.vallavik.seedboxs.common.util.ui.ActivityNavigator;

class AboutWebsiteClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutWebsiteClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.openUrl("https://homepage.example");
    }
}
