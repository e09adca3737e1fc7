/*
 * Reload action for the source list: discards the cached items, empties the list and asks the
 * presenter again from page 1 with the fragment's current search type, text, sort key and file
 * type.
 */
package com.vallavik.seedboxs.home.mvp.magnetic;

import com.vallavik.seedboxs.resource.callback.ReloadCallback;

class RetryLoadListener implements ReloadCallback {
    final MagneticSourceFragment fragment;

    RetryLoadListener(MagneticSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.items = null;
        fragment.clearList();
        fragment.presenter.loadMagnet(
                fragment.agentWebBuilder,
                fragment.searchType,
                fragment.searchText,
                1,
                fragment.sortKey, fragment.fileType);
    }
}
