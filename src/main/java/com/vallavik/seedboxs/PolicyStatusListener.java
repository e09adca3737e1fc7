/*
 * Reload callback for PolicyActivity's status view that starts the policy fetch again.
 */
package com.vallavik.seedboxs;

import com.vallavik.seedboxs.resource.callback.ReloadCallback;

class PolicyStatusListener implements ReloadCallback {
    final PolicyActivity activity;

    PolicyStatusListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        this.activity.loadProtocolContent();
    }
}
