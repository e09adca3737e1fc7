/*
 * Reload hook for the main screen: each reload calls MainActivity.requestProtocol again.
 */
package com.vallavik.seedboxs;

import com.vallavik.seedboxs.resource.callback.ReloadCallback;

class MainRefreshCallback implements ReloadCallback {
    final MainActivity activity;

    MainRefreshCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.requestProtocol();
    }
}
