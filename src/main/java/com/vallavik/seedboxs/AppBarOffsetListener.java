/*
 * Keeps MainActivity's floating search view moving with the app bar as the bar collapses or
 * expands.
 */
package com.vallavik.seedboxs;

import android.support.design.widget.AppBarLayout;

class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    final MainActivity activity;

    AppBarOffsetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses. An
        // offset of -120 shifts the search view up by 120 pixels.
        activity.searchView.setTranslationY(verticalOffset);
    }
}
