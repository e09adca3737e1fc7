/*
 * Re-enables the six other sort buttons on the fragment and then passes the click on to the
 * fragment's onFabClicked.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import android.view.View;

class RelevanceSortClickListener implements View.OnClickListener {
    final MagneticSourceFragment fragment;

    RelevanceSortClickListener(final MagneticSourceFragment magneticSourceFragment) {
        this.fragment = magneticSourceFragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.fab_home_search_sort_hot.setEnabled(true);
        this.fragment.fab_home_search_sort_createtime.setEnabled(true);
        this.fragment.fab_home_search_sort_filesize.setEnabled(true);
        this.fragment.fab_home_search_sort_seeders.setEnabled(true);
        this.fragment.fab_home_search_sort_leechers.setEnabled(true);
        this.fragment.fab_home_search_sort_best.setEnabled(true);
        // The other buttons are enabled first, so onFabClicked runs with all of them usable.
        this.fragment.onFabClicked(view);
    }
}
