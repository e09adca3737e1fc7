package com.vallavik.seedboxs;

import com.vallavik.seedboxs.resource.callback.ReloadCallback;

/**
 * Reload hook for the favorites screen; it starts the list again from page 1.
 */
class UserFavReloadCallback implements ReloadCallback {
    final UserFavActivity activity;

    UserFavReloadCallback(UserFavActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        // Drop the old dialog reference so a new one is created for this load.
        activity.loadingDialog = null;
        // Reset first, so the page loaded is page 1.
        activity.resetList();
        activity.listLoader.loadPage(activity.pageNum);
    }
}
